/*
 * Maps elevator state codes to a display string and a drawable resource for the list. Both static
 * methods compare the code by exact string against the constants below. The string lookup reads
 * resources through the application context, so callers pass no context.
 */
package com.is.android.views.elevator.old.model;

import android.content.Context;

import com.is.android.ISApp;
import com.is.android.R;

public class ElevatorState {

    public static final String AVAILABLE = "AVAILABLE";
    public static final String NOT_AVAILABLE = "NOT_AVAILABLE";
    public static final String CONSTRUCTION = "CONSTRUCTION";
    public static final String PERTURBATION = "PERTURBATION";
    public static final String MAYBE_AVAILABLE = "MAYBE_AVAILABLE";
    public static final String MAYBE_NOT_AVAILABLE = "MAYBE_NOT_AVAILABLE";
    public static final String NO_INFO = "NO_INFO";

    public static String getElevatorStateStringToDisplay (String state) {
        Context context = ISApp.getAppContext();
        // The first switch turns the code into an index, and any unknown code leaves it at -1,
        // which the default case maps to the no-info text, as NO_INFO does. A null state throws
        // NullPointerException, as switching on a null String does.
        int index = -1;
        switch (state) {
            case AVAILABLE: index = 0;break;
            case NOT_AVAILABLE: index = 1;break;
            case CONSTRUCTION: index = 2;break;
            case PERTURBATION: index = 3;break;
            case MAYBE_AVAILABLE: index = 4;break;
            case MAYBE_NOT_AVAILABLE: index = 5;break;
            case NO_INFO: index = 6;break;
        }
        switch (index) {
            case 0: return context.getString(R.string.elevator_state_available);
            case 1: return context.getString(R.string.elevator_state_not_available);
            case 2: return context.getString(R.string.elevator_state_construction);
            case 3: return context.getString(R.string.elevator_state_perturbation);
            case 4: return context.getString(R.string.elevator_state_maybe_available);
            case 5: return context.getString(R.string.elevator_state_maybe_unavailable);
            case 6: return context.getString(R.string.elevator_state_no_info);
            default:
                return context.getString(R.string.elevator_state_no_info);
        }
    }

    public static int getElevatorStateImageToDisplay(String state) {
        // Alert is the default: only AVAILABLE gets the valid icon and both MAYBE codes the maybe
        // icon, while NOT_AVAILABLE, CONSTRUCTION, PERTURBATION, NO_INFO and unknown codes show
        // alert.
        int drawable = R.drawable.ic_elevator_state_alert;
        switch (state) {
            case AVAILABLE :
                drawable = R.drawable.ic_valid;
                break;
            case MAYBE_AVAILABLE:
            case MAYBE_NOT_AVAILABLE:
                drawable = R.drawable.ic_elevator_state_maybe;
                break;
        }
        return drawable;
    }
}
