/*
 * Makes RadioButtons that do not share a RadioGroup behave as one: checking any registered button
 * unchecks the others, a click on a registered container checks its radio child, and
 * getRadioChecked reports the current choice. Buttons are gathered once in the constructor and
 * both listeners work on that shared list.
 */
package com.is.android.components.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Lier un groupe de Radio
 */
public class RadioGroupListener {

    /**
     * Holds only the buttons found at construction; ids with no matching view are skipped without
     * error.
     */
    List<RadioButton> radios = new ArrayList<>();

    public RadioGroupListener(View activity, int... radiosIDs) {
        for (int id : radiosIDs) {
            RadioButton radio = activity.findViewById(id);
            if (radio != null) {
                radios.add(radio);
                radio.setOnCheckedChangeListener(onCheckedChanged);
            }
        }
    }

    private View.OnClickListener onClickContainer = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only direct children of the clicked container are searched, and only those whose id
            // matches a registered radio are checked.
            if (!(v instanceof ViewGroup)) {
                return;
            }

            ViewGroup viewContainer = (ViewGroup) v;
            for (int i = 0; i < viewContainer.getChildCount(); i++) {
                if (!(viewContainer.getChildAt(i) instanceof RadioButton)) {
                    continue;
                }

                RadioButton radio = (RadioButton) viewContainer.getChildAt(i);

                for (RadioButton otherRadio : radios) {
                    if (otherRadio.getId() == radio.getId()) {
                        // Checking here fires onCheckedChanged, which unchecks the other
                        // registered radios.
                        radio.setChecked(true);
                    }
                }
            }

        }
    };

    /**
     * Matching is by id, so registered buttons must have distinct ids; a button sharing the
     * checked one's id is not unchecked. Calls with isChecked false, including those caused by
     * setChecked(false) here, do nothing, so the loop does not recurse.
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChanged = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                for (RadioButton radio : radios) {
                    if (radio.getId() != buttonView.getId()) {
                        radio.setChecked(false);
                    }
                }
            }
        }
    };

    public void addListenerToContainer(ViewGroup viewContainer) {
        viewContainer.setOnClickListener(onClickContainer);
    }

    /**
     * Returns the first checked button in registration order, or null when none is checked.
     */
    public RadioButton getRadioChecked() {
        for (RadioButton radio : radios) {
            if (radio.isChecked()) {
                return radio;
            }
        }

        return null;
    }
}
