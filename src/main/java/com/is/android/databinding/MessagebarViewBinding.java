/*
 * Binds the messagebar_view layout, where the LinearLayout root doubles as the message container
 * and holds one TextView for the message. bind casts the root for the container field, then looks
 * up the message text. If the text is absent, bind throws a NullPointerException naming its ID.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class MessagebarViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mbContainer;

  @NonNull
  public final TextView mbMessage;

  private MessagebarViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mbContainer,
      @NonNull TextView mbMessage) {
    this.rootView = rootView;
    this.mbContainer = mbContainer;
    this.mbMessage = mbMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagebarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagebarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.messagebar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagebarViewBinding bind(@NonNull View rootView) {
    // The root view itself is the message container.
    LinearLayout mbContainer = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.mbMessage;
      // Only one view is looked up, so a failure here always names mbMessage.
      TextView mbMessage = ViewBindings.findChildViewById(rootView, id);
      if (mbMessage == null) {
        break missingId;
      }

      return new MessagebarViewBinding((LinearLayout) rootView, mbContainer, mbMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
