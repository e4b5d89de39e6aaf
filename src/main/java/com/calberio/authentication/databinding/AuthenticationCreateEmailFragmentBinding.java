/*
 * Declares the binding for the create-email form: typed view fields that a subclass fills from the
 * inflated layout, plus a bindable RegistrationViewModel that the subclass sets through
 * setViewModel. Every inflate overload inflates authentication_create_email_fragment through
 * ViewDataBinding.inflateInternal, while bind attaches to a view already inflated from that
 * layout. The overloads that take no component pass DataBindingUtil's default component.
 */
package com.calberio.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calberio.authentication.R;
import com.calberio.authentication.ui.register.RegistrationViewModel;

public abstract class AuthenticationCreateEmailFragmentBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton btnResetSubmit;
    @NonNull
    public final TextInputEditText emailInput;
    @NonNull
    public final TextInputLayout emailInputLayout;
    @NonNull
    public final TextView formHeader;
    @NonNull
    public final AppCompatTextView formHeaderHint;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final TextView loginError;
    @NonNull
    public final MaterialCardView mainForm;

    /**
     * Written by the subclass's setViewModel; getViewModel returns it as is, so it is null until a
     * model is set.
     */
    @Bindable
    protected RegistrationViewModel mViewModel;

    /**
     * _localFieldCount is how many observables the subclass tracks; it is passed to
     * ViewDataBinding unchanged, and each view argument is stored as given.
     */
    protected AuthenticationCreateEmailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnResetSubmit,
            TextInputEditText emailInput, TextInputLayout emailInputLayout, TextView formHeader,
            AppCompatTextView formHeaderHint, Guideline guidelineEnd, Guideline guidelineStart,
            TextView loginError, MaterialCardView mainForm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnResetSubmit = btnResetSubmit;
        this.emailInput = emailInput;
        this.emailInputLayout = emailInputLayout;
        this.formHeader = formHeader;
        this.formHeaderHint = formHeaderHint;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.loginError = loginError;
        this.mainForm = mainForm;
    }

    public abstract void setViewModel(@Nullable RegistrationViewModel viewModel);

    @Nullable
    public RegistrationViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static AuthenticationCreateEmailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AuthenticationCreateEmailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AuthenticationCreateEmailFragmentBinding>inflateInternal(inflater, R.layout.authentication_create_email_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static AuthenticationCreateEmailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AuthenticationCreateEmailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the view is created detached, as in the two-argument
        // overload.
        return ViewDataBinding.<AuthenticationCreateEmailFragmentBinding>inflateInternal(inflater, R.layout.authentication_create_email_fragment, null, false, component);
    }

    public static AuthenticationCreateEmailFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AuthenticationCreateEmailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns the binding for a view inflated from this layout, using the
        // given component; the result is cast to this type.
        return (AuthenticationCreateEmailFragmentBinding)bind(component, view, R.layout.authentication_create_email_fragment);
    }
}
