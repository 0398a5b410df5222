package com.app.general.helpers;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.app.general.R;
import com.app.general.utils.DebugLog;

import javax.inject.Inject;

public class SpannableHelper {
    private static final String TAG = SpannableHelper.class.getSimpleName();

    private Context context;

    @Inject
    public SpannableHelper(Context context) {
        // Holding the application context rather than the caller's keeps this helper from pinning
        // an activity in memory for as long as it lives.
        this.context = context.getApplicationContext();
    }

    /**
     * method to return SpannableString, by making partToSpan into colorRes in label
     *
     * @param label      String lable
     * @param partToSpan String will be colored
     * @param colorRes   colorRes representaion of color in int
     * @return formatted SpannableString
     */
    public SpannableString getSpannableString(String label, String partToSpan, @ColorRes int colorRes) {
        // The log line itself calls label.indexOf and partToSpan.length, so a null label or
        // partToSpan throws here before any span is built.
        DebugLog.d("getSpannableString() called with: label = [" + label + "], partToSpan = [" + partToSpan + "], colorRes = [" + colorRes + "]........index....." + label.indexOf(partToSpan) + "......last index....." + (label.indexOf(partToSpan) + partToSpan.length()));
        SpannableString content = new SpannableString(label);
        // Only the first occurrence of partToSpan is styled; if it is missing, the plain label is
        // returned and an error is only logged, never thrown.
        if (!label.contains(partToSpan))
            DebugLog.e("getSpannableString: Error" + new Throwable("label " + label + " does not contain partToSpan : " + partToSpan));
        else
            content.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), label.indexOf(partToSpan), (label.indexOf(partToSpan) + partToSpan.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return content;
    }

    /**
     * method to return SpannableString, by making partToSpan bold in label
     *
     * @param label      String lable
     * @param partToSpan String will be made bold
     * @return formatted SpannableString
     */
    public SpannableString getBoldSpannedString(String label, String partToSpan) {
        DebugLog.d("getBoldSpannedString() called with: label = [" + label + "], partToSpan = [" + partToSpan + "]");
        SpannableString content = new SpannableString(label);
        // Same rule as the colored variant: first occurrence only, and a missing part leaves the
        // label unstyled.
        if (!label.contains(partToSpan))
            DebugLog.e("getSpannableString: Error" + new Throwable("label " + label + " does not contain partToSpan : " + partToSpan));
        else
            content.setSpan(new StyleSpan(Typeface.BOLD), label.indexOf(partToSpan), (label.indexOf(partToSpan) + partToSpan.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return content;
    }

    /**
     * Method to get a formatted spannable string from the given event attributes.
     *
     * @param organizer    name of the event organizer
     * @param noOfAttendees total number of attendees of the event
     * @param mTextSize small text size for the organzier and attendee.
     * @return it will return {@link SpannableString}.
     */
    public SpannableString getHostedBySpannableWithAttendees(@NonNull String organizer, @NonNull String noOfAttendees, int mTextSize) {
        DebugLog.d("getHostedBySpannableWithAttendees() called with: organizer = [" + organizer + "], noOfAttendees = [" + noOfAttendees + "]");
        // The organizer and attendee count are formatted into the string resource, then found
        // again by indexOf, so the same text appearing earlier in the template would get the span
        // instead.
        String rawHostedByString = context.getResources().getString(R.string.lbl_hosted_by, organizer, noOfAttendees);
        SpannableString spannableString = new SpannableString(rawHostedByString);
        // Color and size are separate spans over the same range, so both apply at once; removing
        // one leaves the other intact.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.background_black)), rawHostedByString.indexOf(organizer), rawHostedByString.indexOf(organizer) + organizer.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimaryDark2)), rawHostedByString.indexOf(noOfAttendees), rawHostedByString.indexOf(noOfAttendees) + noOfAttendees.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The true flag makes mTextSize density-independent, so 12 is drawn as 12dp, which is 24px
        // on a 2.0 density screen.
        spannableString.setSpan(new AbsoluteSizeSpan(mTextSize, true), rawHostedByString.indexOf(organizer), rawHostedByString.indexOf(organizer) + organizer.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // If noOfAttendees also occurs inside the organizer name or earlier in the template,
        // indexOf lands on that first match.
        spannableString.setSpan(new AbsoluteSizeSpan(mTextSize, true), rawHostedByString.indexOf(noOfAttendees), rawHostedByString.indexOf(noOfAttendees) + noOfAttendees.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Method to get a formatted spannable string from the given organizer name.
     *
     * @param organizer name of the event organizer
     * @param mTextSize small text size for the organzier.
     * @return it will return {@link SpannableString}.
     */
    public SpannableString getHostedBySpannable(@NonNull String organizer, @ColorRes int textColor, int mTextSize) {
        DebugLog.d("getHostedBySpannable() called with: organizer = [" + organizer + "], colorRes = [" + textColor + "]");
        // Unlike the attendees variant, the color comes from the caller rather than a fixed
        // resource.
        String rawHostedByString = context.getString(R.string.lbl_owner, organizer);
        SpannableString rawHostedBySpannable = new SpannableString(rawHostedByString);
        rawHostedBySpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, textColor)), rawHostedByString.indexOf(organizer), rawHostedByString.indexOf(organizer) + organizer.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        rawHostedBySpannable.setSpan(new AbsoluteSizeSpan(mTextSize, true), rawHostedByString.indexOf(organizer), rawHostedByString.indexOf(organizer) + organizer.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return rawHostedBySpannable;
    }

    public SpannableString getInvitationStatusSpannable(int attending, long total, @ColorRes int textColor, int mTextSize) {
        DebugLog.d("getInvitationStatusSpannable() called with: attending = [" + attending + "], total = [" + total + "], colorRes = [" + textColor + "]");
        // The status text is built first and then embedded in a second resource, so it can be
        // located as one substring for styling; for 3 of 10 the spans cover whatever
        // lbl_invitation_status renders for those numbers.
        String invitationStatusString = context.getString(R.string.lbl_invitation_status, attending, total);
        String rawStatusAccept = context.getString(R.string.lbl_invitation_accepted, invitationStatusString);
        SpannableString statusAcceptSpannable = new SpannableString(rawStatusAccept);
        statusAcceptSpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, textColor)), rawStatusAccept.indexOf(invitationStatusString), rawStatusAccept.indexOf(invitationStatusString) + invitationStatusString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        statusAcceptSpannable.setSpan(new AbsoluteSizeSpan(mTextSize, true), rawStatusAccept.indexOf(invitationStatusString), rawStatusAccept.indexOf(invitationStatusString) + invitationStatusString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return statusAcceptSpannable;
    }
}
