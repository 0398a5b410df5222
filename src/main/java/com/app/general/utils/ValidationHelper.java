/*
 * Validates user-entered form fields and collects localized error messages for them. The public
 * check methods take a list owned by the caller, append a message built from string resources when
 * a value fails, and return false, so several checks can share one list that is then passed to
 * joinErrorMessages for display. Messages come from the private helpers, which fill a template
 * resource with a field-name resource. Minimum lengths are read from integer resources on each
 * call. Minimum-length, emoji, email and phone tests are delegated to the shared Validator
 * instance.
 */
package com.app.general.utils;

import android.content.Context;
import android.support.annotation.StringRes;

import com.app.general.R;

import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.joda.time.DateTime;
import org.json.JSONArray;

/**
 * The only mutable member is the string builder reused by joinErrorMessages; the check methods
 * keep no state between calls and write only into the list they are given.
 */
public class ValidationHelper {

    /**
     * Obtained once from Validator.getInstance() when the helper is created, and every length,
     * emoji, email and phone test below goes through it. In this class a true result from
     * isMinLength or checkEmail counts as a failure, whereas checkPhone must return true for the
     * value to pass.
     */
    private Validator mValidator = Validator.getInstance();

    /**
     * Application context used both to resolve message strings and to read the minimum-length
     * integers from resources.
     */
    private Context mAppContext;

    /**
     * Reused by every joinErrorMessages call instead of allocating a new builder, which is why
     * that method clears it first.
     */
    private StringBuilder mErrorStringBuilder = new StringBuilder();

    /**
     * The context is supplied through javax.inject constructor injection; nothing else has to be
     * set before the check methods are called.
     */
    @Inject
    public ValidationHelper(Context appContext) {
        mAppContext = appContext;
    }

    /**
     * A null array and an empty array are treated the same, so an array that was never built and
     * one built with no items both produce the selection error.
     */
    private boolean isBlankArray(JSONArray array) {
        return array == null || array.length() == 0;
    }


    /**
     * Concatenates the messages in list order with no separator, so each message has to carry its
     * own punctuation or spacing; for example ["Name is required.", "Email is invalid."] yields
     * "Name is required.Email is invalid." An empty list returns an empty string.
     */
    public String joinErrorMessages(List<String> errors) {
        // The builder is a field shared across calls, so it is reset first; without this, text
        // from an earlier call would be prefixed to the result.
        mErrorStringBuilder.setLength(0);
        for (String err : errors) {
            mErrorStringBuilder.append(err);
        }
        String erroMessage = mErrorStringBuilder.toString();
        return erroMessage;
    }


    /**
     * This is helper method for Error message, If it's Mandatory field
     */
    private String getRequiredValidationMsg(Context context, @StringRes int fieldRes) {
        // All the message helpers follow this shape: the field label is resolved from its own
        // resource, substituted into the template's format arguments, and the first character of
        // the result is capitalized, so a template that starts with the field placeholder still
        // gives a sentence-cased message.
        return StringUtils.capitalize(context.getString(R.string.validation_required_field, context.getString(fieldRes)));
    }

    /**
     * This is helper method for Error message,for Atleast one field Validation
     */
    private String getLeastOneValidationMsg(Context context, @StringRes int fieldRes) {
        return StringUtils.capitalize(context.getString(R.string.validation_least_one, context.getString(fieldRes)));
    }

    /**
     * This is helper method for Error message, if field is not valid
     */
    private String getInvalidValidationMsg(Context context, @StringRes int fieldRes) {
        return StringUtils.capitalize(context.getString(R.string.validation_invalid_field, context.getString(fieldRes)));
    }

    /**
     * This is helper method for Error message,If provided input length is lesser than value.
     */
    private String getMinLengthValidationMsg(Context context, @StringRes int fieldRes, int length) {
        // The length is passed as a second format argument after the field label, so the
        // template's placeholders must appear in that order or use explicit positional indexes.
        return StringUtils.capitalize(context.getString(R.string.validation_min_length, context.getString(fieldRes), length));
    }

    /**
     * This is helper method for Error message,If provided input length is greater than value.
     */
    private String getMaxLengthValidationMsg(Context context, @StringRes int fieldRes, int length) {
        return StringUtils.capitalize(context.getString(R.string.validation_max_length, context.getString(fieldRes), length));
    }

    /**
     * This is helper method for Error Message, If check box is not selected.
     */
    private String getAgreementValidationMsg(Context context, @StringRes int fieldRes) {
        return StringUtils.capitalize(context.getString(R.string.validation_agreement, context.getString(fieldRes)));
    }

    /**
     * This is helper method for Error Message, If array is not selected.
     */
    private String getSelectionValidationMsg(Context context, @StringRes int fieldRes) {
        return StringUtils.capitalize(context.getString(R.string.validation_selection, context.getString(fieldRes)));
    }

    /**
     * This is helper method for Error Message, if first field does not match with second one ,
     */
    private String getMisMatchValidationMsg(Context context, @StringRes int fieldRes, @StringRes int otherFieldRes) {
        // The first label is the field being checked and the second the field it is compared with;
        // checkPasswordAndRePassword, for instance, passes the password label first and the repeat
        // label second.
        return StringUtils.capitalize(context.getString(R.string.validation_mis_match, context.getString(fieldRes), context.getString(otherFieldRes)));
    }

    /**
     * This is helper method for Error Message, if first field is Equal to the second field.
     */
    private String getMatchValidationMsg(Context context, @StringRes int fieldRes, @StringRes int otherFieldRes) {
        return StringUtils.capitalize(context.getString(R.string.validation_match, context.getString(fieldRes), context.getString(otherFieldRes)));
    }


    /**
     * Fails only when the checkbox flag is false, adding the agreement message for the terms and
     * conditions field.
     */
    public boolean checkIsAgree(List<String> errors, boolean isAgree) {
        boolean valid = true;

        if (!isAgree) {
            valid = false;

            errors.add(getAgreementValidationMsg(mAppContext, R.string.field_terms_and_conditions));
        }

        return valid;
    }

    /**
     * Runs up to three tests and stops at the first failure, so at most one message is added: null
     * or blank input gives the required message; then, only when checkMySecuritySettings is true,
     * a value that fails the min_password length test gives the min-length message; otherwise the
     * emoji test can give the invalid message.
     */
    public boolean checkPassword(List<String> errors, String value, boolean checkMySecuritySettings) {
        boolean valid = true;

        if (StringUtils.isBlank(value)) {
            valid = false;

            errors.add(getRequiredValidationMsg(mAppContext, R.string.field_password));
        } else {
            if (checkMySecuritySettings) {
                // The minimum is re-read from the integer resource on every call rather than
                // cached.
                int min = mAppContext.getResources().getInteger(R.integer.min_password);

                if (mValidator.isMinLength(value, min)) {
                    valid = false;

                    errors.add(getMinLengthValidationMsg(mAppContext, R.string.field_password, min));
                    // Returning here skips the emoji test, so a value that is both too short and
                    // contains an emoji reports only the length problem.
                    return valid;
                }
            }
            // Reached when security settings are off or the length passed; the emoji test sees the
            // untrimmed value.
            if (mValidator.isEmoji(value)) {
                valid = false;

                errors.add(getInvalidValidationMsg(mAppContext, R.string.field_password));
            }
        }

        return valid;
    }

    /**
     * Same sequence and early return as checkPassword, with messages labeled for the old password.
     */
    public boolean checkOldPassword(List<String> errors, String value, boolean checkMySecuritySettings) {
        boolean valid = true;

        if (StringUtils.isBlank(value)) {
            valid = false;

            errors.add(getRequiredValidationMsg(mAppContext, R.string.field_old_password));
        } else {
            if (checkMySecuritySettings) {
                int min = mAppContext.getResources().getInteger(R.integer.min_password);

                if (mValidator.isMinLength(value, min)) {
                    valid = false;

                    errors.add(getMinLengthValidationMsg(mAppContext, R.string.field_old_password, min));
                    return valid;
                }
            }
            if (mValidator.isEmoji(value)) {
                valid = false;

                errors.add(getInvalidValidationMsg(mAppContext, R.string.field_old_password));
            }
        }

        return valid;
    }

    /**
     * Same sequence and early return as checkPassword, with messages labeled for the new password.
     */
    public boolean checkNewPassword(List<String> errors, String value, boolean checkMySecuritySettings) {
        boolean valid = true;

        if (StringUtils.isBlank(value)) {
            valid = false;

            errors.add(getRequiredValidationMsg(mAppContext, R.string.field_new_password));
        } else {
            if (checkMySecuritySettings) {
                int min = mAppContext.getResources().getInteger(R.integer.min_password);

                if (mValidator.isMinLength(value, min)) {
                    valid = false;

                    errors.add(getMinLengthValidationMsg(mAppContext, R.string.field_new_password, min));
                    return valid;
                }
            }
            if (mValidator.isEmoji(value)) {
                valid = false;

                errors.add(getInvalidValidationMsg(mAppContext, R.string.field_new_password));
            }
        }

        return valid;
    }

    /**
     * Validates the primary password first through checkPassword; if that fails, its message is
     * already in the list and the repeat field is not examined, so at most one message is added
     * overall.
     */
    public boolean checkPasswordAndRePassword(List<String> errors, String password, String rePassword, boolean checkMySecuritySettings) {
        boolean valid = true;

        if (checkPassword(errors, password, checkMySecuritySettings)) {
            // Reaching here means checkPassword passed, so password is neither null nor blank and
            // the equals call below has a non-null receiver.
            if (StringUtils.isBlank(rePassword)) {
                valid = false;

                errors.add(getRequiredValidationMsg(mAppContext, R.string.field_repeat_password));
            } else {
                if (checkMySecuritySettings) {
                    int min = mAppContext.getResources().getInteger(R.integer.min_password);

                    if (mValidator.isMinLength(rePassword, min)) {
                        valid = false;

                        errors.add(getMinLengthValidationMsg(mAppContext, R.string.field_repeat_password, min));
                        return valid;
                    }
                }
                if (mValidator.isEmoji(rePassword)) {
                    valid = false;

                    errors.add(getInvalidValidationMsg(mAppContext, R.string.field_repeat_password));
                } else if (!password.equals(rePassword)) {
                    valid = false;

                    errors.add(getMisMatchValidationMsg(mAppContext, R.string.field_password, R.string.field_repeat_password));
                }
            }
        } else {
            valid = false;
        }

        return valid;
    }


    /**
     * The length rule applies to the trimmed value, so surrounding spaces never count toward
     * min_business_name, while the emoji test sees the original text; a name that fails the length
     * test reports only the length message.
     */
    public boolean checkBusinessName(List<String> errors, String value) {
        boolean valid = true;

        if (StringUtils.isBlank(value)) {
            valid = false;

            errors.add(getRequiredValidationMsg(mAppContext, R.string.field_business_name));
        } else {
            int min = mAppContext.getResources().getInteger(R.integer.min_business_name);

            if (mValidator.isMinLength(value.trim(), min)) {
                valid = false;

                errors.add(getMinLengthValidationMsg(mAppContext, R.string.field_business_name, min));
            }
            else if (mValidator.isEmoji(value)) {
                valid = false;

                errors.add(getInvalidValidationMsg(mAppContext, R.string.field_business_name));
            }
        }

        return valid;
    }

    /**
     * StringUtils.isBlank catches null, empty and whitespace-only input first, so value.trim()
     * below is never called on null. A true result from mValidator.checkEmail is treated as
     * invalid, emoji are checked only after that passes, and both failures use the same
     * invalid-address message.
     */
    public boolean checkEmail(List<String> errors, String value) {
        boolean valid = true;

        if (StringUtils.isBlank(value)) {
            valid = false;

            errors.add(getRequiredValidationMsg(mAppContext, R.string.field_email_address));
        } else {
            if (mValidator.checkEmail(value.trim())) {
                valid = false;

                errors.add(getInvalidValidationMsg(mAppContext, R.string.field_email_address));
            }
            else if (mValidator.isEmoji(value.trim())) {
                valid = false;

                errors.add(getInvalidValidationMsg(mAppContext, R.string.field_email_address));
            }
        }

        return valid;
    }

    /**
     * Unlike checkEmail, the required test uses isEmpty, so a whitespace-only value such as "   "
     * is not reported as missing; it is trimmed to "" and handed to the email test, which then
     * decides the result.
     */
    public boolean checkPaypalEmail(List<String> errors, String value) {
        boolean valid = true;

        if (StringUtils.isEmpty(value)) {
            valid = false;

            errors.add(getRequiredValidationMsg(mAppContext, R.string.field_paypal_email_address));
        } else {
            if (mValidator.checkEmail(value.trim())) {
                valid = false;

                errors.add(getInvalidValidationMsg(mAppContext, R.string.field_paypal_email_address));
            }
            else if (mValidator.isEmoji(value.trim())) {
                valid = false;

                errors.add(getInvalidValidationMsg(mAppContext, R.string.field_paypal_email_address));
            }
        }

        return valid;
    }

    /**
     * Uses isEmpty, so only null or "" fails; a whitespace-only value is accepted as present and
     * no other rule is applied.
     */
    public boolean checkAlternateAddress(List<String> errors, String value) {
        boolean valid = true;

        if (StringUtils.isEmpty(value)) {
            valid = false;

            errors.add(getRequiredValidationMsg(mAppContext, R.string.field_alternate_address));
        }

        return valid;
    }


    /**
     * Tests run in the order length, emoji, format, each on the trimmed value, and the first
     * failure wins. The length limit comes from min_phone; emoji and format failures both produce
     * the same invalid phone message, so the text alone does not tell them apart.
     */
    public boolean checkPhone(List<String> errors, String value) {
        boolean valid = true;

        if (StringUtils.isBlank(value)) {
            valid = false;

            errors.add(getRequiredValidationMsg(mAppContext, R.string.field_phone_number));
        } else {
            int min = mAppContext.getResources().getInteger(R.integer.min_phone);

            if (mValidator.isMinLength(value.trim(), min)) {
                valid = false;

                errors.add(getMinLengthValidationMsg(mAppContext, R.string.field_phone_number, min));
            } else {
                if (mValidator.isEmoji(value.trim())) {
                    valid = false;

                    errors.add(getInvalidValidationMsg(mAppContext, R.string.field_phone_number));
                }
                else if (!mValidator.checkPhone(value.trim())) {
                    valid = false;

                    errors.add(getInvalidValidationMsg(mAppContext, R.string.field_phone_number));
                }
            }
        }

        return valid;
    }


    /**
     * Same trimmed-length-then-emoji order as checkBusinessName, with min_full_name as the limit
     * and the full name label in messages.
     */
    public boolean checkName(List<String> errors, String value) {
        boolean valid = true;

        if (StringUtils.isBlank(value)) {
            valid = false;

            errors.add(getRequiredValidationMsg(mAppContext, R.string.field_full_name));
        } else {
            int min = mAppContext.getResources().getInteger(R.integer.min_full_name);

            if (mValidator.isMinLength(value.trim(), min)) {
                valid = false;

                errors.add(getMinLengthValidationMsg(mAppContext, R.string.field_full_name, min));
            }
            else if (mValidator.isEmoji(value.trim())) {
                valid = false;

                errors.add(getInvalidValidationMsg(mAppContext, R.string.field_full_name));
            }
        }

        return valid;
    }

    /**
     * Both fields are validated with security settings forced on, so the min_password length rule
     * always applies here whatever the caller's settings are.
     */
    public boolean checkOldAndNewPassword(List<String> errors, String oldPassword, String newPassword) {
        boolean valid = true;

        // Non-short-circuit so both fields report their errors
        if (!checkOldPassword(errors, oldPassword, true) | !checkNewPassword(errors, newPassword, true)) {
            valid = false;
        } else {
            // Only reached when both checks passed, so neither string is null; identical old and
            // new values are rejected with the match message naming the new password first.
            if (newPassword.equals(oldPassword)) {
                valid = false;

                errors.add(getMatchValidationMsg(mAppContext, R.string.field_new_password, R.string.field_old_password));
            }
        }

        return valid;
    }

    /**
     * Validates only the repeat value against the new one and always enforces min_password, with
     * no flag to turn it off. newPassword is not checked for blank here, so the caller must pass a
     * non-null newPassword; a null one makes the equals call throw NullPointerException once the
     * repeat value passes the earlier tests.
     */
    public boolean checkNewPasswordAndRepeatPassword(List<String> errors, String newPassword, String repeatPassword) {
        boolean valid = true;

        if (StringUtils.isBlank(repeatPassword)) {
            valid = false;

            errors.add(getRequiredValidationMsg(mAppContext, R.string.field_repeat_password));
        } else {
            int min = mAppContext.getResources().getInteger(R.integer.min_password);

            if (mValidator.isMinLength(repeatPassword, min)) {
                valid = false;

                errors.add(getMinLengthValidationMsg(mAppContext, R.string.field_repeat_password, min));
            }
            else if (mValidator.isEmoji(repeatPassword)) {
                valid = false;

                errors.add(getInvalidValidationMsg(mAppContext, R.string.field_repeat_password));
            }
            else if (!newPassword.equals(repeatPassword)) {
                valid = false;

                errors.add(getMisMatchValidationMsg(mAppContext, R.string.field_new_password, R.string.field_repeat_password));
            }
        }

        return valid;
    }


    /**
     * Only presence is checked, with isEmpty; the string is not parsed, so any non-empty text,
     * whitespace included, passes.
     */
    public boolean checkdateofbirth(List<String> errors, String datetime) {
        boolean valid = true;

        if (StringUtils.isEmpty(datetime)) {
            valid = false;
            errors.add(getRequiredValidationMsg(mAppContext, R.string.field_date_of_birth));
        }
        return valid;
    }

    /**
     * Fails when categories is null or has no elements; the elements themselves are not inspected.
     */
    public boolean checkCategories(List<String> errors, JSONArray categories) {
        boolean valid = true;

        if (isBlankArray(categories)) {
            valid = false;

            errors.add(getSelectionValidationMsg(mAppContext, R.string.field_category));
        }

        return valid;
    }

    /**
     * Same null-or-empty rule as checkCategories, reported with the service label.
     */
    public boolean checkServices(List<String> errors, JSONArray services) {
        boolean valid = true;

        if (isBlankArray(services)) {
            valid = false;

            errors.add(getSelectionValidationMsg(mAppContext, R.string.field_service));
        }

        return valid;
    }

    /**
     * Same null-or-empty rule, but the message uses the at-least-one template instead of the
     * selection template.
     */
    public boolean checkBuisnessAddressesArray(List<String> errors, JSONArray businessAddress) {
        boolean valid = true;

        if (isBlankArray(businessAddress)) {
            valid = false;

            errors.add(getLeastOneValidationMsg(mAppContext, R.string.field_business_address));
        }

        return valid;
    }
    /**
     * Presence check only; no length or emoji test is applied to this address.
     */
    public boolean checkAddresss(List<String> errors, String value) {
        boolean valid = true;

        if (StringUtils.isBlank(value)) {
            valid = false;

            errors.add(getRequiredValidationMsg(mAppContext, R.string.field_address));
        }

        return valid;
    }

    /**
     * Runs only the emoji test, with no blank check, so the outcome rests entirely on what
     * mValidator.isEmoji returns for the given value.
     */
    public boolean checkUserAddresss(List<String> errors, String value) {
        boolean valid = true;

        if (mValidator.isEmoji(value)) {
            valid = false;

            errors.add(getInvalidValidationMsg(mAppContext, R.string.field_address));
        }

        return valid;
    }

    /**
     * Blank input gives the required message; otherwise only the emoji test runs, on the untrimmed
     * value.
     */
    public boolean checkState(List<String> errors, String value) {
        boolean valid = true;

        if (StringUtils.isBlank(value)) {
            valid = false;

            errors.add(getRequiredValidationMsg(mAppContext, R.string.field_state));
        } else {
            if (mValidator.isEmoji(value)) {
                valid = false;

                errors.add(getInvalidValidationMsg(mAppContext, R.string.field_state));
            }
        }

        return valid;
    }

    /**
     * Applies the same rules and messages as checkState.
     */
    public boolean checkUserState(List<String> errors, String value) {
        boolean valid = true;

        if (StringUtils.isBlank(value)) {
            valid = false;

            errors.add(getRequiredValidationMsg(mAppContext, R.string.field_state));
        } else {
            if (mValidator.isEmoji(value)) {
                valid = false;

                errors.add(getInvalidValidationMsg(mAppContext, R.string.field_state));
            }
        }

        return valid;
    }

    /**
     * After the blank check, length is measured on the trimmed value against min_zip_code; no
     * emoji or format test is applied.
     */
    public boolean checkZipCode(List<String> errors, String value) {
        boolean valid = true;

        if (StringUtils.isBlank(value)) {
            valid = false;
            errors.add(getRequiredValidationMsg(mAppContext, R.string.field_zip_code));
        }
        else {
            int min = mAppContext.getResources().getInteger(R.integer.min_zip_code);
            if (mValidator.isMinLength(value.trim(), min)) {
                valid = false;
                errors.add(getMinLengthValidationMsg(mAppContext, R.string.field_zip_code, min));
            }
        }

        return valid;
    }

    /**
     * Emoji test only, like checkUserAddresss, so a blank zip code is accepted whenever isEmoji
     * returns false for it.
     */
    public boolean checkUserZipCode(List<String> errors, String value) {
        boolean valid = true;

        if (mValidator.isEmoji(value)) {
            valid = false;

            errors.add(getInvalidValidationMsg(mAppContext, R.string.field_zip_code));
        }

        return valid;
    }


    /**
     * value is the sub-user email being validated and email is the address it must differ from.
     * Blank, format and emoji tests use the trimmed value, but the final comparison is exact on
     * the untrimmed strings.
     */
    public boolean checkSubUserEmail(List<String> errors, String email, String value) {
        boolean valid = true;

        if (StringUtils.isBlank(value)) {
            valid = false;

            errors.add(getRequiredValidationMsg(mAppContext, R.string.field_sub_user_email_address));
        } else {
            if (mValidator.checkEmail(value.trim())) {
                valid = false;

                errors.add(getInvalidValidationMsg(mAppContext, R.string.field_sub_user_email_address));
            }
            else if (mValidator.isEmoji(value.trim())) {
                valid = false;

                errors.add(getInvalidValidationMsg(mAppContext, R.string.field_sub_user_email_address));
            }
            else if (email.equals(value)) {
                valid = false;

                errors.add(getMatchValidationMsg(mAppContext, R.string.field_email_address, R.string.field_sub_user_email_address));
            }
        }

        return valid;
    }

    /**
     * Mirrors checkPassword step for step, including the early return after a length failure, with
     * the sub-user password label in messages.
     */
    public boolean checkSubUserPassword(List<String> errors, String value, boolean checkMySecuritySettings) {
        boolean valid = true;

        if (StringUtils.isBlank(value)) {
            valid = false;

            errors.add(getRequiredValidationMsg(mAppContext, R.string.field_sub_user_password));
        } else {
            if (checkMySecuritySettings) {
                int min = mAppContext.getResources().getInteger(R.integer.min_password);

                if (mValidator.isMinLength(value, min)) {
                    valid = false;

                    errors.add(getMinLengthValidationMsg(mAppContext, R.string.field_sub_user_password, min));
                    return valid;
                }
            }
            if (mValidator.isEmoji(value)) {
                valid = false;

                errors.add(getInvalidValidationMsg(mAppContext, R.string.field_sub_user_password));
            }
        }

        return valid;
    }

    /**
     * Mirrors checkPasswordAndRePassword for sub-user fields: the repeat value is examined only
     * when checkSubUserPassword passes, so password is non-null at the equals call and at most one
     * message is added.
     */
    public boolean checkSubUserPasswordAndRePassword(List<String> errors, String password, String rePassword, boolean checkMySecuritySettings) {
        boolean valid = true;

        if (checkSubUserPassword(errors, password, checkMySecuritySettings)) {
            if (StringUtils.isBlank(rePassword)) {
                valid = false;

                errors.add(getRequiredValidationMsg(mAppContext, R.string.field_sub_user_repeat_password));
            } else {
                if (checkMySecuritySettings) {
                    int min = mAppContext.getResources().getInteger(R.integer.min_password);

                    if (mValidator.isMinLength(rePassword, min)) {
                        valid = false;

                        errors.add(getMinLengthValidationMsg(mAppContext, R.string.field_sub_user_repeat_password, min));
                        return valid;
                    }
                }
                if (mValidator.isEmoji(rePassword)) {
                    valid = false;

                    errors.add(getInvalidValidationMsg(mAppContext, R.string.field_sub_user_repeat_password));
                } else if (!password.equals(rePassword)) {
                    valid = false;

                    errors.add(getMisMatchValidationMsg(mAppContext, R.string.field_sub_user_password, R.string.field_sub_user_repeat_password));
                }
            }
        } else {
            valid = false;
        }

        return valid;
    }

    /**
     * Presence check with isBlank, so null, empty and whitespace-only names fail and nothing else
     * is validated; the pricing, content, description, deal, message and accommodation checks
     * below follow the same rule with their own labels.
     */
    public boolean checkOfferName(List<String> errors, String value) {
        boolean valid = true;

        if (StringUtils.isBlank(value)) {
            valid = false;
            errors.add(getRequiredValidationMsg(mAppContext, R.string.field_offer_name));
        }

        return valid;
    }

    public boolean checkPricing(List<String> errors, String value) {
        boolean valid = true;

        if (StringUtils.isBlank(value)) {
            valid = false;
            errors.add(getRequiredValidationMsg(mAppContext, R.string.field_pricing));
        }

        return valid;
    }

    public boolean checkSupportedContent(List<String> errors, String value) {
        boolean valid = true;

        if (StringUtils.isBlank(value)) {
            valid = false;
            errors.add(getRequiredValidationMsg(mAppContext, R.string.field_supported_content));
        }

        return valid;
    }

    public boolean checkBriefDescription(List<String> errors, String value) {
        boolean valid = true;

        if (StringUtils.isBlank(value)) {
            valid = false;
            errors.add(getRequiredValidationMsg(mAppContext, R.string.field_bried_description));
        }

        return valid;
    }

    public boolean checkFreeDeal(List<String> errors, String value) {
        boolean valid = true;

        if (StringUtils.isBlank(value)) {
            valid = false;
            errors.add(getRequiredValidationMsg(mAppContext, R.string.field_free_deal));
        }

        return valid;
    }

    public boolean checkPackageDeal(List<String> errors, String value) {
        boolean valid = true;

        if (StringUtils.isBlank(value)) {
            valid = false;
            errors.add(getRequiredValidationMsg(mAppContext, R.string.field_package_deal));
        }

        return valid;
    }

    public boolean checkOfferMessage(List<String> errors, String value) {
        boolean valid = true;

        if (StringUtils.isBlank(value)) {
            valid = false;
            errors.add(getRequiredValidationMsg(mAppContext, R.string.field_message));
        }

        return valid;
    }

    public boolean checkAccommodation(List<String> errors, String value) {
        boolean valid = true;

        if (StringUtils.isBlank(value)) {
            valid = false;
            errors.add(getRequiredValidationMsg(mAppContext, R.string.field_accomodation));
        }

        return valid;
    }

    /**
     * A non-blank value must pass NumberUtils.isParsable before Double.parseDouble is called,
     * which keeps parseDouble from throwing NumberFormatException on text like "abc". A parsed
     * zero is reported with the required message rather than the invalid one: "0", "0.00" and "-0"
     * all compare equal to 0d, so each counts as missing, while negative non-zero values pass.
     */
    public boolean checkThreshold(List<String> errors, String value) {
        boolean valid = true;

        if (StringUtils.isBlank(value)) {
            valid = false;
            errors.add(getRequiredValidationMsg(mAppContext, R.string.field_promotion_threshold));
        } else {
            if (!NumberUtils.isParsable(value)) {
                valid = false;
                errors.add(getInvalidValidationMsg(mAppContext, R.string.field_promotion_threshold));
            } else if (Double.parseDouble(value) == 0d) {
                valid = false;

                errors.add(getRequiredValidationMsg(mAppContext, R.string.field_promotion_threshold));
            }
        }

        return valid;
    }

    /**
     * Same three-step rule as checkThreshold: blank gives required, unparsable gives invalid, and
     * zero is treated as missing.
     */
    public boolean checkMinAmount(List<String> errors, String value) {
        boolean valid = true;

        if (StringUtils.isBlank(value)) {
            valid = false;
            errors.add(getRequiredValidationMsg(mAppContext, R.string.field_promotion_min_amount));
        } else {
            if (!NumberUtils.isParsable(value)) {
                valid = false;
                errors.add(getInvalidValidationMsg(mAppContext, R.string.field_promotion_min_amount));
            } else if (Double.parseDouble(value) == 0.0) {
                valid = false;

                errors.add(getRequiredValidationMsg(mAppContext, R.string.field_promotion_min_amount));
            }
        }

        return valid;
    }

    /**
     * Presence check only, with the event name label.
     */
    public boolean checkEventName(List<String> errors, String value) {
        boolean valid = true;

        if (StringUtils.isBlank(value)) {
            valid = false;
            errors.add(getRequiredValidationMsg(mAppContext, R.string.field_event_name));
        }

        return valid;
    }

    public boolean checkEventStartTimeAndEndTime(List<String> errors, DateTime startTime, DateTime endTime) {
        boolean valid = true;

        if (startTime.getMillis() > endTime.getMillis()) {
        }

        return valid;
    }

    /**
     * Presence check only, with the event description label.
     */
    public boolean checkEventDescription(List<String> errors, String value) {
        boolean valid = true;

        if (StringUtils.isBlank(value)) {
            valid = false;
            errors.add(getRequiredValidationMsg(mAppContext, R.string.field_event_description));
        }

        return valid;
    }

    /**
     * After the blank check, the trimmed length is tested against the min_account_name resource;
     * characters are not otherwise restricted.
     */
    public boolean checkAccountName(List<String> errors, String value) {
        boolean valid = true;

        if (StringUtils.isBlank(value)) {
            valid = false;
            errors.add(getRequiredValidationMsg(mAppContext, R.string.field_account_name));
        }
        else {
            int min = mAppContext.getResources().getInteger(R.integer.min_account_name);
            if (mValidator.isMinLength(value.trim(), min)) {
                valid = false;
                errors.add(getMinLengthValidationMsg(mAppContext, R.string.field_account_name, min));
            }
        }

        return valid;
    }

    /**
     * After the blank check, the trimmed length is tested against the min_bank_name resource.
     */
    public boolean checkBankName(List<String> errors, String value) {
        boolean valid = true;

        if (StringUtils.isBlank(value)) {
            valid = false;
            errors.add(getRequiredValidationMsg(mAppContext, R.string.field_bank_name));
        }
        else {
            int min = mAppContext.getResources().getInteger(R.integer.min_bank_name);
            if (mValidator.isMinLength(value.trim(), min)) {
                valid = false;
                errors.add(getMinLengthValidationMsg(mAppContext, R.string.field_bank_name, min));
            }
        }

        return valid;
    }

    /**
     * The trimmed length must be exactly 8 or 11; for example an 11-character code passes while 9
     * or 10 characters fail. The characters themselves are not checked.
     */
    public boolean checkISFCNumber(List<String> errors, String value) {
        boolean valid = true;

        if (StringUtils.isBlank(value)) {
            valid = false;
            errors.add(getRequiredValidationMsg(mAppContext, R.string.field_isfc_number));
        }
        else {
            if(!((value.trim().length()==8) || (value.trim().length()==11))) {
                valid = false;
                // This message comes straight from its own resource, without field-label
                // formatting or capitalization, unlike the other failures in this class.
                errors.add(mAppContext.getString(R.string.bank_ifsc_should_contain_8_or_11_characters));
            }
        }

        return valid;
    }


    /**
     * Presence only; no length or format rule applies to the routing number.
     */
    public boolean checkRoutingNumber(List<String> errors, String value) {
        boolean valid = true;

        if (StringUtils.isBlank(value)) {
            valid = false;
            errors.add(getRequiredValidationMsg(mAppContext, R.string.field_routingNo));
        }

        return valid;
    }

    /**
     * After the blank check, the trimmed length is tested against the min_account_number resource.
     */
    public boolean checkAccountNumber(List<String> errors, String value) {
        boolean valid = true;

        if (StringUtils.isBlank(value)) {
            valid = false;
            errors.add(getRequiredValidationMsg(mAppContext, R.string.field_account_number));
        }
        else {
            int min = mAppContext.getResources().getInteger(R.integer.min_account_number);
            if (mValidator.isMinLength(value.trim(), min)) {
                valid = false;
                errors.add(getMinLengthValidationMsg(mAppContext, R.string.field_account_number, min));
            }
        }

        return valid;
    }
    /**
     * Presence check only, with the card name label.
     */
    public boolean checkCardName(List<String> errors, String value) {
        boolean valid = true;

        if (StringUtils.isBlank(value)) {
            valid = false;
            errors.add(getRequiredValidationMsg(mAppContext, R.string.card_name));
        }

        return valid;
    }
    /**
     * The minimum of 15 is fixed in code rather than read from resources, and the same 15 is
     * passed to the message so the text matches the rule; digits are not otherwise verified.
     */
    public boolean checkCardNumber(List<String> errors, String value) {
        boolean valid = true;

        if (StringUtils.isBlank(value)) {
            valid = false;
            errors.add(getRequiredValidationMsg(mAppContext, R.string.card_number));
        }
        else {
            if (mValidator.isMinLength(value.trim(), 15)) {
                valid = false;
                errors.add(getMinLengthValidationMsg(mAppContext, R.string.card_number, 15));
            }
        }

        return valid;
    }


    /**
     * The minimum of 3 is fixed in code and applied to the trimmed value; there is no maximum or
     * digit check here.
     */
    public boolean checkCCVNumber(List<String> errors, String value) {
        boolean valid = true;

        if (StringUtils.isBlank(value)) {
            valid = false;
            errors.add(getRequiredValidationMsg(mAppContext, R.string.card_ccv_number));
        }
        else {
            if (mValidator.isMinLength(value.trim(), 3)) {
                valid = false;
                errors.add(getMinLengthValidationMsg(mAppContext, R.string.card_ccv_number, 3));
            }
        }

        return valid;
    }

    /**
     * Presence only; the month's range is not checked.
     */
    public boolean checkCardExpMonth(List<String> errors, String value) {
        boolean valid = true;

        if (StringUtils.isBlank(value)) {
            valid = false;
            errors.add(getRequiredValidationMsg(mAppContext, R.string.card_exp_month));
        }

        return valid;
    }

    /**
     * Presence only; the year is not compared with any date.
     */
    public boolean checkCardExpYear(List<String> errors, String value) {
        boolean valid = true;

        if (StringUtils.isBlank(value)) {
            valid = false;
            errors.add(getRequiredValidationMsg(mAppContext, R.string.card_exp_year));
        }

        return valid;
    }
    /**
     * Presence check only, with the promotion label.
     */
    public boolean checkPromotion(List<String> errors, String value) {
        boolean valid = true;

        if (StringUtils.isBlank(value)) {
            valid = false;
            errors.add(getRequiredValidationMsg(mAppContext, R.string.field_promotion));
        }

        return valid;
    }

    /**
     * Same blank, parse and zero rules as checkMinAmount with the billed amount label; for example
     * "12.50" passes while "0.0" gets the required message.
     */
    public boolean checkBilledAmount(List<String> errors, String value) {
        boolean valid = true;

        if (StringUtils.isBlank(value)) {
            valid = false;
            errors.add(getRequiredValidationMsg(mAppContext, R.string.field_billed_amount));
        } else {
            if (!NumberUtils.isParsable(value)) {
                valid = false;
                errors.add(getInvalidValidationMsg(mAppContext, R.string.field_billed_amount));
            } else if (Double.parseDouble(value) == 0.0) {
                valid = false;

                errors.add(getRequiredValidationMsg(mAppContext, R.string.field_billed_amount));
            }
        }

        return valid;
    }

}
