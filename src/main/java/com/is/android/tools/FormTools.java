/*
 * Static checks on form fields before they are sent: email and phone use the Android Patterns
 * expressions, the community code a letters-and-digits rule, and null always gives false.
 */
package com.is.android.tools;

import android.util.Patterns;

import androidx.annotation.Nullable;

import java.util.regex.Pattern;

/**
 * Checks of what the user typed in forms.
 */
public final class FormTools {

    /**
     * A community code: letters and digits only.
     */
    private static final Pattern CODE = Pattern.compile("[A-Za-z0-9]+");

    private FormTools() {
    }

    public static boolean isEmailValid(@Nullable String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isPhoneValid(@Nullable String phone) {
        return phone != null && Patterns.PHONE.matcher(phone).matches();
    }

    public static boolean isCodeValid(@Nullable String code) {
        // matches() needs the whole text to fit and + needs at least one character, so an empty
        // code or one with a space is rejected.
        return code != null && CODE.matcher(code).matches();
    }
}
