/*
 * Locates the departure symbol and text inside an existing view and holds them. inflate adds the
 * layout's children to the given parent and then binds that same parent. As a result, getRoot
 * returns the caller's view, not a new one.
 */
package com.calberio.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.core.R;

/**
 * Holds the views of upcoming_departure, a <merge> layout inflated into its parent view; the
 * parent is the root.
 */
public final class UpcomingDepartureBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView symbol;

  @NonNull
  public final TextView text;

  private UpcomingDepartureBinding(@NonNull View rootView,
      @NonNull ImageView symbol,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.symbol = symbol;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UpcomingDepartureBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked by hand because @NonNull does not stop a Java caller from passing null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A <merge> layout has no root of its own: its views go straight into the parent.
    inflater.inflate(R.layout.upcoming_departure, parent);
    return bind(parent);
  }

  @NonNull
  public static UpcomingDepartureBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Each failed lookup leaves id at the view it missed, so the message below names that view.
    // For example, with symbol found and text absent, it names the text id.
    missingId: {
      id = R.id.symbol;
      ImageView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only when both lookups succeed.
      return new UpcomingDepartureBinding(rootView, symbol, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
