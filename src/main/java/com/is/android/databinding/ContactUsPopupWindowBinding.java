/*
 * Binds the contact_us_popup_window layout: a LinearLayout root with a close ImageButton, a send
 * Button and two TextViews. inflate inflates without attaching, adds the root to a parent only
 * when asked, then calls bind. bind looks up close_button, send_button, textView2 and textView3 in
 * that order. It throws NullPointerException naming the first one missing, so a returned binding
 * always has every field set.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class ContactUsPopupWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageButton, not a Button, so it shows an image and does not take button text.
   */
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  private ContactUsPopupWindowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton closeButton, @NonNull Button sendButton, @NonNull TextView textView2,
      @NonNull TextView textView3) {
    // Fields are final and set only here, from views that bind has already checked.
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.sendButton = sendButton;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactUsPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller decides where the root is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactUsPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root and can be passed to
    // bind.
    View root = inflater.inflate(R.layout.contact_us_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactUsPopupWindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each break leaves this block with id holding the lookup that failed. The return inside runs
    // only when all four views are found.
    missingId: {
      // Looked up first, so if several views are missing the exception names close_button.
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.send_button;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ContactUsPopupWindowBinding((LinearLayout) rootView, closeButton, sendButton,
          textView2, textView3);
    }
    // getResourceName converts the failing id into its resource name, which is added to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
