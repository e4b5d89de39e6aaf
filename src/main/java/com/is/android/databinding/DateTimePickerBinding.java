/*
 * Wraps an inflated date_time_picker layout and exposes its root LinearLayout along with a
 * NumberPicker, a TimePicker and a TextView as final fields. Both inflate overloads create the
 * layout detached, add it to the parent when asked, and then pass the root to bind. bind finds
 * each child by id and builds the binding only when all three children are present.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class DateTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker datePicker;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way in, and bind calls it only after every lookup succeeded; the
   * three view fields are therefore never null.
   */
  private DateTimePickerBinding(@NonNull LinearLayout rootView, @NonNull NumberPicker datePicker,
      @NonNull TimePicker timePicker, @NonNull TextView title) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.timePicker = timePicker;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout parameters without
    // adding the view; adding happens through addView below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.date_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateTimePickerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Lookups run in field order and the first miss breaks out with id still set to it, so a
    // layout lacking both pickers reports datePicker.
    missingId: {
      id = R.id.datePicker;
      NumberPicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.timePicker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound view is not a LinearLayout.
      return new DateTimePickerBinding((LinearLayout) rootView, datePicker, timePicker, title);
    }
    // getResourceName turns the numeric id into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
