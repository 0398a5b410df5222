/*
 * Shows the about screen: the layout is inflated and its views bound in onCreateView, then
 * onActivityCreated sets the title, wires the back icon and fills two text views with styled text.
 * Taps on the three contact icons go to onClick. The view fields are only valid between
 * ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView.
 */
package sample.bpositive.sparkleappz.frags.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.general.helpers.SpannableHelper;
import com.app.general.utils.CustomTextView;

import sample.bpositive.sparkleappz.R;
import sample.bpositive.sparkleappz.frags.main.base.MainBase;
import sample.bpositive.sparkleappz_.app.RecipeLogic;

public class Fragment_About extends MainBase {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    CustomTextView txtTitle;
    @Bind(R.id.tv_about)
    CustomTextView tvAbout;
    @Bind(R.id.tv_regurd)
    CustomTextView tvRegurd;
    @Bind(R.id.img_call)
    ImageView imgCall;
    @Bind(R.id.img_email)
    ImageView imgEmail;
    @Bind(R.id.img_web)
    ImageView imgWeb;
    @Bind(R.id.tv_about_2)
    CustomTextView tvAbout2;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView;
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        mView = inflater.inflate(R.layout.about, container, false);
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txtTitle.setText("About Us");
        imgBack.setVisibility(View.VISIBLE);

        imgBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPress();
            }
        });

        // The helper comes from the app-wide injector. Each call below passes two string resources
        // and a color resource to it and sets the result as the view's text.
        SpannableHelper spannableHelper = RecipeLogic.getInstance().getInjector().provideMeSpannableHelper();
        tvAbout.setText(spannableHelper.getSpannableString(getString(R.string.about_author), getString(R.string.author_name), R.color.btn_primary_color));
        tvRegurd.setText(spannableHelper.getSpannableString(getString(R.string.regards_nauthror_g), getString(R.string.regards_author), R.color.btn_primary_color));
    }

    @Override
    public void onPermissionResult(boolean tag) {

    }

    @Override
    public void setTitleForFragment() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the fragment, which can outlive its views, does not keep
        // the destroyed hierarchy reachable.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.img_call, R.id.img_email, R.id.img_web})
    public void onClick(View view) {
        // The tapped view's id picks the action; an id not listed here matches no case and nothing
        // happens.
        switch (view.getId()) {
            case R.id.img_call:
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + "+15550100000"));
                startActivity(intent);
                break;
            case R.id.img_email:
                // ACTION_SENDTO with a mailto URI limits the chooser to apps that can send email.
                Intent email = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "contact@mail.example", null));
                startActivity(Intent.createChooser(email, "Send email..."));

                break;
            case R.id.img_web:
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/sampleapp/"));
                startActivity(i);

                break;
        }
    }
}
