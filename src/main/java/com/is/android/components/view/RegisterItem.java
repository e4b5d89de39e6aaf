/*
 * A form field made of an upper-case label and an EditText inside a TextInputLayout, inflated from
 * a layout and set up from hint, inputType, focusable and drawableRight attributes. isValid picks
 * a rule from the stored input type, and each rule both returns a result and sets or clears the
 * error on the layout. Error text is mostly shown only once displayError is true, which happens
 * after the user first types something or when setDisplayError is called. Text changes are
 * forwarded to one optional external watcher, and the label is shown while the field has text or
 * focus.
 */
package com.is.android.components.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.calberio.log.Timber;
import com.is.android.Parameters;
import com.is.android.R;
import com.is.android.domain.network.NetworkIds;
import com.is.android.tools.FormTools;
import com.is.android.tools.date.DateTools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Pattern;

public class RegisterItem extends LinearLayout {

    public Context context;
    public EditText editText;

    /**
     * Read from android:hint; an absent hint becomes "" so toUpperCase cannot fail.
     */
    String hint;

    TextView label;
    /**
     * Kept apart from the EditText's own type; isValid switches on this value, and setInputType
     * updates both.
     */
    int inputType;
    int errorMessage;
    /**
     * Gates most error messages; the password and confirmation checks and showError set errors
     * regardless.
     */
    boolean displayError;
    TextInputLayout inputLayout;

    /**
     * Only one external watcher is kept; setWatcher replaces the previous one.
     */
    TextWatcher watcher;

    public RegisterItem(Context context) {
        this(context, null);
    }

    public RegisterItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        displayError = false;

        setOrientation(LinearLayout.VERTICAL);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RegistrationItem, 0, 0);

        View view = getLayout();

        label = view.findViewById(R.id.label);
        // Inflating with this as root returns this view, so each child id becomes abs(child id +
        // this item's id), which gives children different ids in items with different ids.
        label.setId(Math.abs(label.getId() + view.getId()));

        editText = view.findViewById(R.id.editText);
        editText.setId(Math.abs(editText.getId() + view.getId()));

        inputLayout = view.findViewById(R.id.layout);
        inputLayout.setId(Math.abs(inputLayout.getId() + view.getId()));
        // TextInputLayout turns error display back on by itself when setError gets a non-empty
        // message.
        inputLayout.setHintEnabled(false);
        inputLayout.setErrorEnabled(false);

        try {
            hint = typedArray.getString(R.styleable.RegistrationItem_android_hint);
            if (hint == null) {
                hint = "";
            }

            label.setText(hint.toUpperCase());
            editText.setHint(hint);

            // Defaults to 0 when the attribute is absent, and 0 is validated as a date in isValid.
            inputType = typedArray.getInt(R.styleable.RegistrationItem_android_inputType, 0);
            editText.setInputType(inputType);

            boolean focusable = typedArray.getBoolean(R.styleable.RegistrationItem_android_focusableInTouchMode, true);
            editText.setFocusable(focusable);

            // A null drawable leaves the field with no right-hand icon.
            Drawable drawable = typedArray.getDrawable(R.styleable.RegistrationItem_android_drawableRight);
            editText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

        } finally {
            typedArray.recycle();
        }

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (watcher != null) {
                    watcher.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setHintAppearance();
                if (watcher != null) {
                    watcher.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (watcher != null) {
                    watcher.afterTextChanged(s);
                }
                // The first non-empty text switches errors on for good and validates at once;
                // clearing the field later does not run validation here.
                if (!s.toString().isEmpty()) {
                    displayError = true;
                    isValid();
                }
            }
        });
        editText.setOnFocusChangeListener(new FocusChangedHandler());
    }

    /**
     * Subclasses may supply another layout, but it must contain views with ids label, editText and
     * layout.
     */
    protected View getLayout() {
        return inflate(context, R.layout.registration_item, this);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        editText.setEnabled(enabled);
    }

    public void setErrorMessage(int error) {
        this.errorMessage = error;
    }

    public void setInputType(int type) {
        this.inputType = type;
        editText.setInputType(inputType);
    }

    public int getInputType() {
        return this.inputType;
    }

    public void setText(String text) {
        editText.setText(text);
        setHintAppearance();
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(int res) {
        editText.setText(res);
    }

    public void setHint(int res) {
        editText.setHint(res);
        label.setText(getContext().getString(res).toUpperCase());
    }

    public boolean isOfType(int inputtype) {
        return inputtype == inputType;
    }

    //region Validation

    public void setDisplayError(boolean displayError) {
        this.displayError = displayError;
    }

    /**
     * Matching is exact on the stored type: 0x21 (text class with email variation) accepts email
     * or phone, while 0x20 (email variation alone) accepts email only, or anything when
     * NetworkIds.isGiro is true. Types with no case, such as plain text 0x01, only need to be
     * non-empty.
     */
    public boolean isValid() {
        switch (inputType) {
            case InputType.TYPE_TEXT_VARIATION_PERSON_NAME: {
                return !isEmpty();
            }
            case InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS: {
                if (NetworkIds.isGiro()) return true;
                else return isValidEmail();
            }
            case InputType.TYPE_CLASS_PHONE: {
                // Whitespace-only input returns false here without touching the error text, since
                // isValidPhone is not reached.
                return (editText.getText().toString().trim().isEmpty()) ? false : isValidPhone();
            }
            case InputType.TYPE_CLASS_DATETIME:
            case InputType.TYPE_DATETIME_VARIATION_DATE:
            case InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE:
            case 0: {
                return isValideDate();
            }
            case InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD: {
                return isPasswordValid();
            }
            case InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS: {
                return isValidEmailOrPhone();
            }
            default: {
                return !isEmpty();
            }
        }
    }

    /**
     * The error is shown on register2, the confirmation field, whatever its displayError flag.
     */
    public boolean isPasswordConfirmationValid(RegisterItem register2) {
        if (!(this.getText().equals(register2.getText()))) {
            register2.inputLayout.setError(context.getString(R.string.signup_password_confirm_different));
            return false;
        }

        register2.inputLayout.setErrorEnabled(false);
        return true;
    }

    public boolean isPasswordValid() {
        // A non-empty configured regex must match the whole text; otherwise only the length rule
        // applies, e.g. with length 8, "abc1234" fails and "abc12345" passes. The error message
        // always quotes the length, even in regex mode.
        String regex = Parameters.getPasswordRegex(context);
        int length = context.getResources().getInteger(R.integer.password_length);

        boolean isValid = false;
        if (regex != null && !regex.isEmpty()) {
            Pattern pattern = Pattern.compile(regex);
            isValid = !TextUtils.isEmpty(getText()) && pattern.matcher(getText()).matches();
        } else {
            if (getText().length() >= length) {
                isValid = true;
            }
        }

        if (isValid) {
            inputLayout.setErrorEnabled(false);
            return true;
        }

        inputLayout.setError(context.getString(R.string.signup_password_min_char_error, length));
        return false;
    }

    /**
     * Does not trim, so spaces count as content; non-empty text clears the error, letting callers
     * set their own message afterwards.
     */
    public boolean isEmpty() {
        boolean errorEmpty = TextUtils.isEmpty(editText.getText());
        if (errorEmpty && displayError) {
            this.errorMessage = R.string.error_field_required_format;
            String message = context.getString(this.errorMessage, editText.getHint());
            inputLayout.setError(message);
        } else {
            inputLayout.setError(null);
        }
        return errorEmpty;
    }

    public boolean isValidPhone() {
        if (isEmpty()) return false;

        boolean valid = FormTools.isPhoneValid(editText.getText().toString().trim());
        // A null error clears any message; invalid input shows one only when displayError is set.
        inputLayout.setError(!valid && displayError ? context.getString(R.string.error_invalid_number_phone) : null);
        return valid;
    }

    public boolean isValidEmail() {
        if (isEmpty()) return false;

        boolean valid = FormTools.isEmailValid(editText.getText().toString().trim());
        inputLayout.setError(!valid && displayError ? context.getString(R.string.error_invalid_email) : null);
        return valid;
    }

    public boolean isValidEmailOrPhone() {
        if (isEmpty()) return false;

        String string = editText.getText().toString().trim();
        // Valid if the trimmed text passes either the email or the phone check.
        boolean valid = FormTools.isEmailValid(string)
                || FormTools.isPhoneValid(string);
        inputLayout.setError(!valid && displayError ? context.getString(R.string.error_invalid_phone_email) : null);

        return valid;
    }

    public boolean isValideDate() {
        int age = context.getResources().getInteger(R.integer.age_registration_allowed);
        if (isEmpty()) return false;

        String string = editText.getText().toString();
        SimpleDateFormat simpleFormat = new SimpleDateFormat("dd-MM-yyyy");
        // Strict parsing rejects impossible dates such as "31-02-2000" and text that does not fit
        // dd-MM-yyyy.
        simpleFormat.setLenient(false);
        try {
            Date date = simpleFormat.parse(string);
            // Valid when DateTools.getDiffYears from the parsed date to now is at least the
            // configured age.
            boolean isBefore = DateTools.getDiffYears(date, new java.util.Date()) >= age;

            if (displayError) {
                // Error display is toggled only when displayError is set, so a failing date stays
                // silent before the user has typed.
                inputLayout.setErrorEnabled(!isBefore);
                inputLayout.setError(!isBefore ? getResources().getString(R.string.user_must_be_over, age) : null);
            }
            return isBefore;
        } catch (ParseException e) {
            Timber.d(e);
            if (displayError) {
                inputLayout.setError(context.getString(R.string.error_format_date));
            }
            return false;
        }
    }
    //endregion

    protected class FocusChangedHandler implements OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Only focus changes of this item's own EditText are handled.
            if (!(v instanceof EditText) || !(editText.equals(v))) {
                return;
            }

            // Focus always shows the label; losing focus hides it only when the field is empty.
            if (hasFocus) {
                label.setVisibility(View.VISIBLE);
            } else if (editText.getText().length() > 0) {
                label.setVisibility(View.VISIBLE);
            } else {
                label.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Replaces any earlier click listener on the EditText, including the one set by
     * manageDateTime.
     */
    public void observe(View.OnClickListener callback) {
        editText.setClickable(true);
        editText.setOnClickListener(callback);
    }

    public void setHintAppearance() {
        if (getText().length() > 0) {
            label.setVisibility(View.VISIBLE);
        } else { //If there's no text hide the label
            label.setVisibility(View.GONE);
        }
    }

    public boolean isDate() {
        return editText.getInputType() == (InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE);
    }

    /**
     * The age limit is applied once, when this is called; each click then shows a toast about the
     * minimum age and opens the date picker with that limit date, now minus age years.
     */
    public void manageDateTime(Fragment fm) {
        int age = getResources().getInteger(R.integer.age_registration_allowed);

        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -age);
        java.util.Date maxDate = c.getTime();

        editText.setClickable(true);
        editText.setOnClickListener((view) -> {
            Toast.makeText(context, context.getString(R.string.birthday_age_error, age), Toast.LENGTH_SHORT).show();
            DateTools.showDatePicker(fm, maxDate, null, maxDate);
        });
    }

    /**
     * A null message clears the error and disables error display; a non-null one enables and shows
     * it.
     */
    public void showError(final String message) {
        inputLayout.setErrorEnabled(message != null);
        inputLayout.setError(message);
    }

    public void setWatcher(TextWatcher watcher) {
        this.watcher = watcher;
    }
}
