/*
 * Binds the input_iban_fragment layout, rooted at a ScrollView, to typed references for its form
 * views. These are text input layouts with their edit texts for IBAN, address, postal code, city
 * and country, plus a confirm button, a circular progress indicator, the inner form container and
 * two guidelines. inflate always inflates without attaching, adds the root to the parent when
 * asked, and passes it to bind. bind resolves each child id in turn and stops at the first one
 * absent, naming it in a NullPointerException. The root is used directly for both the private root
 * field and the public rootScrollView.
 */
package com.calberio.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calberio.authentication.R;

public final class InputIbanFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Each TextInputLayout wraps its matching TextInputEditText: hints and error messages are set on
   * the layout, and the typed value is read from the edit text.
   */
  @NonNull
  public final TextInputLayout cityInputLayout;

  @NonNull
  public final TextInputEditText cityInputText;

  /**
   * The form's only MaterialButton.
   */
  @NonNull
  public final MaterialButton confirm;

  @NonNull
  public final TextInputLayout countryInputLayout;

  @NonNull
  public final TextInputEditText countryInputText;

  /**
   * Inner ConstraintLayout holding the form, distinct from the scroll view root.
   */
  @NonNull
  public final ConstraintLayout formContainer;

  /**
   * Guidelines only constrain other views and draw nothing.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextInputLayout ibanInputLayout;

  @NonNull
  public final TextInputEditText ibanInputText;

  @NonNull
  public final TextInputEditText inputAddress;

  @NonNull
  public final TextInputLayout inputLayoutAddress;

  @NonNull
  public final TextInputLayout inputLayoutPostalCode;

  @NonNull
  public final TextInputEditText postalCodeInputText;

  /**
   * Material circular indicator, unlike the plain ProgressBar in the waiting view binding.
   */
  @NonNull
  public final CircularProgressIndicator progress;

  /**
   * Same object as rootView: the root is reachable both through this field and through getRoot.
   */
  @NonNull
  public final ScrollView rootScrollView;

  /**
   * Private, so the only way in is bind, which checks every child argument for null first.
   */
  private InputIbanFragmentBinding(@NonNull ScrollView rootView,
      @NonNull TextInputLayout cityInputLayout, @NonNull TextInputEditText cityInputText,
      @NonNull MaterialButton confirm, @NonNull TextInputLayout countryInputLayout,
      @NonNull TextInputEditText countryInputText, @NonNull ConstraintLayout formContainer,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull TextInputLayout ibanInputLayout, @NonNull TextInputEditText ibanInputText,
      @NonNull TextInputEditText inputAddress, @NonNull TextInputLayout inputLayoutAddress,
      @NonNull TextInputLayout inputLayoutPostalCode,
      @NonNull TextInputEditText postalCodeInputText,
      @NonNull CircularProgressIndicator progress, @NonNull ScrollView rootScrollView) {
    this.rootView = rootView;
    this.cityInputLayout = cityInputLayout;
    this.cityInputText = cityInputText;
    this.confirm = confirm;
    this.countryInputLayout = countryInputLayout;
    this.countryInputText = countryInputText;
    this.formContainer = formContainer;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ibanInputLayout = ibanInputLayout;
    this.ibanInputText = ibanInputText;
    this.inputAddress = inputAddress;
    this.inputLayoutAddress = inputLayoutAddress;
    this.inputLayoutPostalCode = inputLayoutPostalCode;
    this.postalCodeInputText = postalCodeInputText;
    this.progress = progress;
    this.rootScrollView = rootScrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static InputIbanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root without container layout parameters until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputIbanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the explicit addView below does the attaching, so the same root
    // is returned either way.
    View root = inflater.inflate(R.layout.input_iban_fragment, parent, false);
    if (attachToParent) {
      // Fails with a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputIbanFragmentBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the code after the block knows which view was
    // missing.
    int id;
    missingId: {
      // The order of lookups decides which id is reported: if both city_input_layout and progress
      // are absent, only city_input_layout is named.
      id = R.id.city_input_layout;
      TextInputLayout cityInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityInputLayout == null) {
        break missingId;
      }

      id = R.id.city_input_text;
      TextInputEditText cityInputText = ViewBindings.findChildViewById(rootView, id);
      if (cityInputText == null) {
        break missingId;
      }

      id = R.id.confirm;
      MaterialButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.country_input_layout;
      TextInputLayout countryInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryInputLayout == null) {
        break missingId;
      }

      id = R.id.country_input_text;
      TextInputEditText countryInputText = ViewBindings.findChildViewById(rootView, id);
      if (countryInputText == null) {
        break missingId;
      }

      id = R.id.formContainer;
      ConstraintLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.iban_input_layout;
      TextInputLayout ibanInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (ibanInputLayout == null) {
        break missingId;
      }

      id = R.id.iban_input_text;
      TextInputEditText ibanInputText = ViewBindings.findChildViewById(rootView, id);
      if (ibanInputText == null) {
        break missingId;
      }

      id = R.id.input_address;
      TextInputEditText inputAddress = ViewBindings.findChildViewById(rootView, id);
      if (inputAddress == null) {
        break missingId;
      }

      id = R.id.input_layout_address;
      TextInputLayout inputLayoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutAddress == null) {
        break missingId;
      }

      id = R.id.input_layout_postal_code;
      TextInputLayout inputLayoutPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPostalCode == null) {
        break missingId;
      }

      id = R.id.postal_code_input_text;
      TextInputEditText postalCodeInputText = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeInputText == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root is not searched for, because findChildViewById looks among children. The root
      // view itself is cast, and a non-ScrollView root throws ClassCastException.
      ScrollView rootScrollView = (ScrollView) rootView;

      return new InputIbanFragmentBinding((ScrollView) rootView, cityInputLayout, cityInputText,
          confirm, countryInputLayout, countryInputText, formContainer, guidelineEnd, guidelineStart,
          ibanInputLayout, ibanInputText, inputAddress, inputLayoutAddress, inputLayoutPostalCode,
          postalCodeInputText, progress, rootScrollView);
    }
    // Reached only by a break, with id still set to the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
