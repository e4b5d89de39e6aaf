/*
 * Binds the registration steps title layout. inflate builds the view tree from
 * R.layout.title_registration_steps and hands it to bind, which wraps the root LinearLayout. The
 * binding keeps only that root and returns it from getRoot.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.is.android.R;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * The title bar of the registration steps, included at the top of the communities screen; it
 * holds no view that is looked up.
 */
public final class TitleRegistrationStepsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TitleRegistrationStepsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleRegistrationStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleRegistrationStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand. When attachToParent is true,
    // parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.title_registration_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleRegistrationStepsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast needs the layout's root to be a LinearLayout; any other root view throws
    // ClassCastException here.
    return new TitleRegistrationStepsBinding((LinearLayout) rootView);
  }
}
