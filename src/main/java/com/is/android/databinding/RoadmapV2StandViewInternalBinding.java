/*
 * Wraps a view tree holding one button, three RelativeLayout containers and nine text views so
 * that callers reach each child through a typed final field instead of repeated id lookups.
 * inflate adds the layout's views directly into a caller-supplied parent and then passes that
 * parent to bind, so the parent becomes the binding's root. bind resolves every child id in a
 * fixed order and either returns a fully populated binding or throws. As a result, no field of a
 * returned instance is null.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

import java.util.Objects;

public final class RoadmapV2StandViewInternalBinding implements ViewBinding {
  /**
   * The view the child lookups were made against. For bindings created by inflate this is the
   * parent passed in, not a newly inflated view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button bookNow;

  @NonNull
  public final RelativeLayout layoutCapacityContainer;

  @NonNull
  public final RelativeLayout layoutDisponibilityContainer;

  @NonNull
  public final RelativeLayout layoutPredicitionContainer;

  @NonNull
  public final TextView textCapacityDescription;

  @NonNull
  public final TextView textCapacityLabel;

  @NonNull
  public final TextView textCapacityValue;

  @NonNull
  public final TextView textDisponibilityDescription;

  @NonNull
  public final TextView textDisponibilityTime;

  @NonNull
  public final TextView textDisponibilityValue;

  @NonNull
  public final TextView textPredictionTime;

  @NonNull
  public final TextView textPredictonDescription;

  @NonNull
  public final TextView textPredictonValue;

  /**
   * Private so that instances come only from bind, which makes sure every argument was found
   * before construction.
   */
  private RoadmapV2StandViewInternalBinding(@NonNull View rootView, @NonNull Button bookNow,
      @NonNull RelativeLayout layoutCapacityContainer,
      @NonNull RelativeLayout layoutDisponibilityContainer,
      @NonNull RelativeLayout layoutPredicitionContainer,
      @NonNull TextView textCapacityDescription, @NonNull TextView textCapacityLabel,
      @NonNull TextView textCapacityValue, @NonNull TextView textDisponibilityDescription,
      @NonNull TextView textDisponibilityTime, @NonNull TextView textDisponibilityValue,
      @NonNull TextView textPredictionTime, @NonNull TextView textPredictonDescription,
      @NonNull TextView textPredictonValue) {
    this.rootView = rootView;
    this.bookNow = bookNow;
    this.layoutCapacityContainer = layoutCapacityContainer;
    this.layoutDisponibilityContainer = layoutDisponibilityContainer;
    this.layoutPredicitionContainer = layoutPredicitionContainer;
    this.textCapacityDescription = textCapacityDescription;
    this.textCapacityLabel = textCapacityLabel;
    this.textCapacityValue = textCapacityValue;
    this.textDisponibilityDescription = textDisponibilityDescription;
    this.textDisponibilityTime = textDisponibilityTime;
    this.textDisponibilityValue = textDisponibilityValue;
    this.textPredictionTime = textPredictionTime;
    this.textPredictonDescription = textPredictonDescription;
    this.textPredictonValue = textPredictonValue;
  }

  /**
   * Returns the exact view given to bind. It is typed as plain View since bind accepts any View.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Precondition: parent must be non-null, because the layout is inflated straight into it rather
   * than into a detached root.
   */
  @NonNull
  public static RoadmapV2StandViewInternalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent", before any inflation
    // happens.
    Objects.requireNonNull(parent, "parent");
    // Because parent is non-null, the two-argument inflate attaches the inflated views to it, so
    // after this call the new children already live inside parent.
    inflater.inflate(R.layout.roadmap_v2_stand_view_internal, parent);
    // Binds against parent itself, so the child ids are searched for below parent and getRoot
    // later returns parent.
    return bind(parent);
  }

  @NonNull
  public static RoadmapV2StandViewInternalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the return and landing on the
    // throw with id still holding the id that was not found.
    missingId: {
      // Lookups run in this order and stop at the first miss. For example, if book_now is found
      // but layout_capacity_container is not, id is left at R.id.layout_capacity_container and the
      // exception names that view.
      id = R.id.book_now;
      // findChildViewById searches rootView's descendants for the id and returns null when none
      // matches. The result takes the local variable's type through the generic return.
      Button bookNow = ViewBindings.findChildViewById(rootView, id);
      if (bookNow == null) {
        break missingId;
      }

      id = R.id.layout_capacity_container;
      RelativeLayout layoutCapacityContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCapacityContainer == null) {
        break missingId;
      }

      id = R.id.layout_disponibility_container;
      RelativeLayout layoutDisponibilityContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutDisponibilityContainer == null) {
        break missingId;
      }

      id = R.id.layout_predicition_container;
      RelativeLayout layoutPredicitionContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutPredicitionContainer == null) {
        break missingId;
      }

      id = R.id.text_capacity_description;
      TextView textCapacityDescription = ViewBindings.findChildViewById(rootView, id);
      if (textCapacityDescription == null) {
        break missingId;
      }

      id = R.id.text_capacity_label;
      TextView textCapacityLabel = ViewBindings.findChildViewById(rootView, id);
      if (textCapacityLabel == null) {
        break missingId;
      }

      id = R.id.text_capacity_value;
      TextView textCapacityValue = ViewBindings.findChildViewById(rootView, id);
      if (textCapacityValue == null) {
        break missingId;
      }

      id = R.id.text_disponibility_description;
      TextView textDisponibilityDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDisponibilityDescription == null) {
        break missingId;
      }

      id = R.id.text_disponibility_time;
      TextView textDisponibilityTime = ViewBindings.findChildViewById(rootView, id);
      if (textDisponibilityTime == null) {
        break missingId;
      }

      id = R.id.text_disponibility_value;
      TextView textDisponibilityValue = ViewBindings.findChildViewById(rootView, id);
      if (textDisponibilityValue == null) {
        break missingId;
      }

      id = R.id.text_prediction_time;
      TextView textPredictionTime = ViewBindings.findChildViewById(rootView, id);
      if (textPredictionTime == null) {
        break missingId;
      }

      id = R.id.text_predicton_description;
      TextView textPredictonDescription = ViewBindings.findChildViewById(rootView, id);
      if (textPredictonDescription == null) {
        break missingId;
      }

      id = R.id.text_predicton_value;
      TextView textPredictonValue = ViewBindings.findChildViewById(rootView, id);
      if (textPredictonValue == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded, so every field is non-null.
      return new RoadmapV2StandViewInternalBinding(rootView, bookNow, layoutCapacityContainer,
          layoutDisponibilityContainer, layoutPredicitionContainer, textCapacityDescription,
          textCapacityLabel, textCapacityValue, textDisponibilityDescription,
          textDisponibilityTime, textDisponibilityValue, textPredictionTime,
          textPredictonDescription, textPredictonValue);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // is readable. getResourceName throws Resources.NotFoundException if the id cannot be
    // resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException reading "Missing required view with ID: "
    // followed by the resource name of the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
