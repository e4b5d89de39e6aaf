/*
 * Holds typed references to a survey layout with a ConstraintLayout root: a heading text, a
 * message and its card, yes and no cards, a leave image, an actions container and a guideline. The
 * one-argument inflate delegates to the three-argument form, which builds
 * R.layout.fragment_survey_stif and passes it to bind. bind resolves each of the eight children by
 * id in a fixed order and throws if any is absent, so a returned binding has every field set.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class FragmentSurveyStifBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aboveSurveyContent;

  @NonNull
  public final LinearLayout actionsContainer;

  /**
   * A Guideline is a view in the hierarchy, so it is found and required like the others.
   */
  @NonNull
  public final Guideline centeredGuideline;

  @NonNull
  public final ImageView surveyLeave;

  @NonNull
  public final TextView surveyMessage;

  @NonNull
  public final CardView surveyMessageCardView;

  @NonNull
  public final CardView surveyNoCardView;

  @NonNull
  public final CardView surveyYesCardView;

  private FragmentSurveyStifBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aboveSurveyContent, @NonNull LinearLayout actionsContainer,
      @NonNull Guideline centeredGuideline, @NonNull ImageView surveyLeave,
      @NonNull TextView surveyMessage, @NonNull CardView surveyMessageCardView,
      @NonNull CardView surveyNoCardView, @NonNull CardView surveyYesCardView) {
    this.rootView = rootView;
    this.aboveSurveyContent = aboveSurveyContent;
    this.actionsContainer = actionsContainer;
    this.centeredGuideline = centeredGuideline;
    this.surveyLeave = surveyLeave;
    this.surveyMessage = surveyMessage;
    this.surveyMessageCardView = surveyMessageCardView;
    this.surveyNoCardView = surveyNoCardView;
    this.surveyYesCardView = surveyYesCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyStifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyStifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned root is the survey layout itself; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_survey_stif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyStifBinding bind(@NonNull View rootView) {
    // Keeps the most recent id tried so the thrown message can name the view that was not found.
    int id;
    // Lookups run in the order written, so when several views are missing, only the first in this
    // sequence is reported.
    missingId: {
      // findChildViewById searches the root's descendants and returns null when no match exists.
      id = R.id.above_survey_content;
      TextView aboveSurveyContent = ViewBindings.findChildViewById(rootView, id);
      if (aboveSurveyContent == null) {
        break missingId;
      }

      id = R.id.actions_container;
      LinearLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.centered_guideline;
      Guideline centeredGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centeredGuideline == null) {
        break missingId;
      }

      id = R.id.survey_leave;
      ImageView surveyLeave = ViewBindings.findChildViewById(rootView, id);
      if (surveyLeave == null) {
        break missingId;
      }

      id = R.id.survey_message;
      TextView surveyMessage = ViewBindings.findChildViewById(rootView, id);
      if (surveyMessage == null) {
        break missingId;
      }

      id = R.id.survey_message_cardView;
      CardView surveyMessageCardView = ViewBindings.findChildViewById(rootView, id);
      if (surveyMessageCardView == null) {
        break missingId;
      }

      id = R.id.survey_no_card_view;
      CardView surveyNoCardView = ViewBindings.findChildViewById(rootView, id);
      if (surveyNoCardView == null) {
        break missingId;
      }

      id = R.id.survey_yes_card_view;
      CardView surveyYesCardView = ViewBindings.findChildViewById(rootView, id);
      if (surveyYesCardView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root cast requires a ConstraintLayout at
      // the top of the layout.
      return new FragmentSurveyStifBinding((ConstraintLayout) rootView, aboveSurveyContent,
          actionsContainer, centeredGuideline, surveyLeave, surveyMessage, surveyMessageCardView,
          surveyNoCardView, surveyYesCardView);
    }
    // Runs only after a break; getResourceName turns the numeric id into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
