/*
 * Shows a dialog whose layout, title, button ids and fullscreen flag travel in the fragment
 * arguments, filled in by Builder and read back in the view callbacks. onCreateView inflates the
 * given layout. onViewCreated sets the title, wires the buttons and makes the dialog
 * non-cancelable, and onStart sizes the window. Every outcome is reported to the hosting activity
 * through OnDialogSubmitListener, but only when the activity implements it; other hosts get no
 * callbacks.
 */
package com.calberio.sdk.tools.fragments;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.calberio.sdk.R;

public class GenericDialogFragment extends DialogFragment {

    /**
     * Argument keys that name the Bundle entries kept across fragment recreation, so Builder and
     * the reading methods must use the same constants.
     */
    private static final String DIALOG_TITLE = "DIALOG_TITLE";
    private static final String DIALOG_LAYOUT_RESOURCE = "DIALOG_LAYOUT_RESOURCE";
    private static final String DIALOG_POSITIVE_BUTTON_ID = "DIALOG_POSITIVE_BUTTON_ID";
    private static final String DIALOG_NEGATIVE_BUTTON_ID = "DIALOG_NEGATIVE_BUTTON_ID";
    private static final String DIALOG_IS_FULLSCREEN = "DIALOG_HAS_CUSTOM_VIEWS";

    /**
     * Set from the arguments in configureArguments during onViewCreated, which runs before onStart
     * reads it. It stays false when there are no arguments.
     */
    private boolean isFullscreen;

    /**
     * Stays 0 when no layout resource was given. It is passed to every listener callback, so one
     * activity can tell its dialogs apart.
     */
    private int layoutId;

    /**
     * The inflated custom layout, returned by the getView override; it is null when the dialog
     * uses the default view.
     */
    private View view;

    public GenericDialogFragment() {
    }

    // Allows the user to use a default builder
    public static class Builder {
        private Bundle args;

        /**
         * Button ids default to 0, which the dialog reads as no button, and fullscreen defaults to
         * false, so these keys are always present.
         */
        public Builder() {
            args = new Bundle();
            // Init optional values
            fullscreen(false)
                    .positiveButtonId(0)
                    .negativeButtonId(0);
        }


        public Builder title(String title) {
            args.putString(DIALOG_TITLE, title);
            return this;
        }

        public Builder layoutId(int id) {
            args.putInt(DIALOG_LAYOUT_RESOURCE, id);
            return this;
        }

        public Builder positiveButtonId(int id) {
            args.putInt(DIALOG_POSITIVE_BUTTON_ID, id);
            return this;
        }

        Builder negativeButtonId(int id) {
            args.putInt(DIALOG_NEGATIVE_BUTTON_ID, id);
            return this;
        }

        public Builder fullscreen(boolean isFullscreen) {
            args.putBoolean(DIALOG_IS_FULLSCREEN, isFullscreen);
            return this;
        }

        /**
         * Private, so a dialog can only be made through newInstance.
         */
        private GenericDialogFragment build() {
            final GenericDialogFragment fragment = new GenericDialogFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

    // Force the user to call builder
    public static GenericDialogFragment newInstance(Builder builder) {
        return builder.build();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A layout id of 0, which is also what getInt returns for a missing key, falls back to the
        // default DialogFragment view and leaves view and layoutId unset.
        if (getArguments() != null && getArguments().getInt(DIALOG_LAYOUT_RESOURCE) != 0) {
            layoutId = getArguments().getInt(DIALOG_LAYOUT_RESOURCE);
            view = inflater.inflate(layoutId, container, false);
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            // Configure using arguments if exists
            configureArguments(view);
        }

        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }

        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // A back-key release reports onDismiss to the activity. Returning false leaves the event
        // unconsumed, and because the dialog is not cancelable the press alone does not close it.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if(getActivity() instanceof OnDialogSubmitListener
                    && keyCode == KeyEvent.KEYCODE_BACK
                    && event.getAction() == KeyEvent.ACTION_UP){
                ((OnDialogSubmitListener)getActivity()).onDismiss(layoutId, getView());
            }
            return false;
        });

        // Notify the listening activity when the dialog is dismissed
        getDialog().setOnDismissListener(dialogInterface -> {
            if (getActivity() instanceof OnDialogSubmitListener) {
                ((OnDialogSubmitListener) getActivity()).onDismiss(layoutId, getView());
            }
        });
        // Called last, after the title, buttons and listeners are set up, with the view handed to
        // this method.
        if (getActivity() instanceof OnDialogSubmitListener) {
            ((OnDialogSubmitListener) getActivity()).onDialogCreated(layoutId, view);
        }
    }

    /**
     * Returns the field set in onCreateView, so it is null when no layout id was given, and that
     * null skips the button wiring in configureArguments.
     */
    @Override
    public View getView() {
        return view;
    }

    private void configureArguments(@NonNull View v) {

        if (getArguments() == null) {
            return;
        }

        // Configure the views using arguments
        final String title = getArguments().getString(DIALOG_TITLE, "Demo mode");
        // A TextView with id title inside the layout takes the title; otherwise the title goes to
        // the dialog's title bar. A missing title shows "Demo mode".
        View viewById = v.findViewById(R.id.title);
        if (viewById instanceof TextView) {
            ((TextView) viewById).setText(title);
        } else {
            // Else use the titlebar
            getDialog().setTitle(title);
        }

        final int positiveButtonId = getArguments().getInt(DIALOG_POSITIVE_BUTTON_ID);
        final int negativeButtonId = getArguments().getInt(DIALOG_NEGATIVE_BUTTON_ID);

        // An id of 0, or an id not found in the layout, leaves that button unwired.
        if (positiveButtonId != 0 && getView() != null && getView().findViewById(positiveButtonId) != null) {
            getView().findViewById(positiveButtonId).setOnClickListener(view -> {
                // The dialog closes only when the activity implements the listener and onSubmit
                // returns true; a false return keeps it open.
                if (getActivity() instanceof OnDialogSubmitListener
                        && ((OnDialogSubmitListener) getActivity()).onSubmit(layoutId, getView())) {
                    dismiss();
                }
            });
        }

        if (negativeButtonId != 0 && getView() != null && getView().findViewById(negativeButtonId) != null) {
            // The negative button only reports onDismiss and does not close the dialog itself.
            getView().findViewById(negativeButtonId).setOnClickListener(view -> {
                if (getActivity() instanceof OnDialogSubmitListener) {
                    ((OnDialogSubmitListener) getActivity()).onDismiss(layoutId, getView());
                }
            });
        }

        isFullscreen = getArguments().getBoolean(DIALOG_IS_FULLSCREEN, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isFullscreen) {
            // Make the dialog fill the screen
            if (getDialog().getWindow() != null) {
                getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    /**
     * Implemented by the hosting activity. Each call carries the layout id and the dialog's view,
     * and the value onSubmit returns decides whether the positive button closes the dialog.
     */
    public interface OnDialogSubmitListener {
        boolean onSubmit(int layoutId, View view);

        void onDismiss(int layoutId, View view);

        void onDialogCreated(int layoutId, View view);
    }
}
