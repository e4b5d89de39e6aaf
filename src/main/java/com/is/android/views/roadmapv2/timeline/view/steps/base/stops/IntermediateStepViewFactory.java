/*
 * Turns a timeline step into the list of one-line row views shown beneath it. Every row is a
 * TextView inflated from the same layout. Public-transport steps yield one row per stop, styled by
 * the stop's guiding status. Walk, bike, car and free-floating steps yield one row per turn
 * indication, with an icon. Rows are never attached to the parent, so the caller decides where to
 * add them.
 */
package com.is.android.views.roadmapv2.timeline.view.steps.base.stops;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calberio.instantbase.model.stop.Stop;
import com.calberio.instantbase.model.trip.results.Indication;
import com.calberio.instantbase.model.trip.results.step.BikeStep;
import com.calberio.instantbase.model.trip.results.step.PrivateBikeStep;
import com.calberio.instantbase.model.trip.results.step.Step;
import com.calberio.log.Timber;
import com.is.android.R;
import com.is.android.domain.trip.IndicationsExtKt;
import com.is.android.domain.trip.results.step.CarStep;
import com.is.android.domain.trip.results.step.FreeFloatingVehicleStep;
import com.is.android.domain.trip.results.step.PTStep;
import com.is.android.domain.trip.results.step.WalkStep;
import com.is.android.tools.Tools;

import java.util.ArrayList;
import java.util.List;

/*package*/ class IntermediateStepViewFactory {

    /**
     * Creates the textViews of the intermediate stops of a PT step,
     * or of the indications of a walk, bike, car or free floating step.
     * Returns null for any other kind of step.
     */
    /*package*/ List<View> createIntermediateStepsViews(Context context, ViewGroup parent, Step step) {
        // Callers must handle null, because this stays null when the step matches none of the
        // branches below.
        List<View> intermediateStopsTextviews = null;
        LayoutInflater inflater = LayoutInflater.from(context);

        if (step instanceof PTStep) {

            intermediateStopsTextviews = new ArrayList<>();

            // Only the first stop whose name equals the departure station, compared
            // case-insensitively, is dropped. For stops [A, B, C, B] with departure "b", A is
            // kept, the first B is skipped, and C and the second B are kept.
            boolean firstStop = true;

            PTStep ptStep = (PTStep) step;
            TextView textViewIntermediateStepText;


            // Null entries in the stop list produce no row.
            for (Stop stop : ptStep.getSteps()) {

                // if the firstStop variable is set to true we skip and ignore the stop created from departure station field
                // since this one represents the beginning of the pt step.
                if (stop != null) {

                    // Don't create a textview for the first stop since this one
                    // is the departure of the step

                    if (firstStop && stop.getName().equalsIgnoreCase(ptStep.getDepartureStation())) {
                        firstStop = false;
                        Timber.i("Skipping the first stop from our PT Step");

                    } else {
                        // With attachToRoot set to false, the parent supplies layout params, but
                        // the view is not added to it.
                        textViewIntermediateStepText = (TextView) inflater.inflate(R.layout.roadmap_v2_timeline_item_intermediate_step_view, parent, false);
                        textViewIntermediateStepText.setText(stop.getName());

                        // The guiding style must be applied after the text is set, because it also
                        // rewrites the compound drawables.
                        applyGuidedRoadMapStyle(stop, textViewIntermediateStepText);

                        intermediateStopsTextviews.add(textViewIntermediateStepText);
                    }

                }
            }
        } else if (step instanceof PrivateBikeStep) {
            intermediateStopsTextviews = getIndicationsViews(context, parent, ((PrivateBikeStep) step).getIndications());
        } else if (step instanceof BikeStep) {
            intermediateStopsTextviews = getIndicationsViews(context, parent, ((BikeStep) step).getIndications());
        } else if (step instanceof WalkStep) {
            intermediateStopsTextviews = getIndicationsViews(context, parent, ((WalkStep) step).getIndications());
        } else if (step instanceof CarStep) {
            intermediateStopsTextviews = getIndicationsViews(context, parent, ((CarStep) step).getIndications());
        } else if (step instanceof FreeFloatingVehicleStep) {
            intermediateStopsTextviews = getIndicationsViews(context, parent, ((FreeFloatingVehicleStep) step).getIndications());
        }

        return intermediateStopsTextviews;
    }

    /**
     * Unlike the step-based overload, this never returns null; an empty indication list gives an
     * empty list.
     */
    List<View> createIntermediateStepsViews(Context context, ViewGroup parent, java.util.List<Indication> indications) {
        List<View> listIndicationsViews = getIndicationsViews(context, parent, indications);
        LayoutInflater inflater = LayoutInflater.from(context);


        return listIndicationsViews;
    }

    /**
     * Styles the stop according to its guiding status: bold with an arrow for status 1,
     * grayed out for status 2.
     */
    private void applyGuidedRoadMapStyle(Stop stop, TextView textViewIntermediateStepText) {
        boolean hasStartArrow = false;

        if (stop.getGuidingRoadMapStatus() == 1) {
            hasStartArrow = true;
            textViewIntermediateStepText.setTypeface(null, Typeface.BOLD);
        } else if (stop.getGuidingRoadMapStatus() == 2) {
            textViewIntermediateStepText.setTextColor(Color.GRAY);
        }

        // Only the start (left) slot is changed; the top, right and bottom drawables from the
        // layout are passed back unchanged.
        Drawable[] currentDrawables = textViewIntermediateStepText.getCompoundDrawables();

        // Apply arrow to the stop view
        if (hasStartArrow) {
            // setCompoundDrawables draws with the drawable's own bounds, so the arrow is
            // explicitly sized to a 12dp square before it is attached.
            int sizeInPixels = (int) Tools.convertDpToPixel(12f, textViewIntermediateStepText.getContext());
            Drawable newDrawableLeft = textViewIntermediateStepText.getResources().getDrawable(R.drawable.ic_right_arrow_black);
            newDrawableLeft.setBounds(0, 0, sizeInPixels, sizeInPixels);
            textViewIntermediateStepText.setCompoundDrawables(newDrawableLeft, currentDrawables[1], currentDrawables[2], currentDrawables[3]);
            textViewIntermediateStepText.setCompoundDrawablePadding((int) Tools.convertDpToPixel(4f, textViewIntermediateStepText.getContext()));
        } else {
            // The left slot is cleared for every status other than 1, so no arrow is ever shown on
            // a non-current stop.
            textViewIntermediateStepText.setCompoundDrawables(null, currentDrawables[1], currentDrawables[2], currentDrawables[3]);
        }
    }

    // ****************************** indication *******:

    private List<View> getIndicationsViews(Context context, ViewGroup parent, List<Indication> indications) {

        List<View> indicationsViews = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Rows are created in the same order as the indications, so the list order matches the
        // route order.
        for (Indication indication : indications) {
            TextView indicationTextView = (TextView) inflater.inflate(R.layout.roadmap_v2_timeline_item_intermediate_step_view, parent, false);

            CharSequence description = indication.getInstructionFormattedWithDistance();

            // When there is no formatted instruction, the row keeps whatever text the layout
            // defines.
            if (description != null) {
                indicationTextView.setText(description);
            }

            int iconId = IndicationsExtKt.getIconResId(indication);
            // The relative variant places the icon at the start edge, so it follows the layout
            // direction. The zeros mean there is no drawable on the other sides.
            indicationTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(iconId, 0, 0, 0);

            indicationsViews.add(indicationTextView);
        }

        return indicationsViews;
    }

}
