/*
 * Wraps the schedules_lines_section_title_item layout, whose root is itself the single TextView,
 * so no child lookup is needed.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

import java.util.Objects;

public final class SchedulesLinesSectionTitleItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textSectionName;

  private SchedulesLinesSectionTitleItemBinding(@NonNull TextView rootView,
      @NonNull TextView textSectionName) {
    this.rootView = rootView;
    this.textSectionName = textSectionName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SchedulesLinesSectionTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchedulesLinesSectionTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.schedules_lines_section_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchedulesLinesSectionTitleItemBinding bind(@NonNull View rootView) {
    // Fails fast with a NullPointerException whose message is rootView. There is no child lookup
    // here that could report a missing ID.
    Objects.requireNonNull(rootView, "rootView");

    // The root is the text view, so textSectionName and getRoot() return the same object. A root
    // of another class throws ClassCastException here.
    TextView textSectionName = (TextView) rootView;

    // This path fails only on a null root or a root that is not a TextView; there is no missing-ID
    // case.
    return new SchedulesLinesSectionTitleItemBinding((TextView) rootView, textSectionName);
  }
}
