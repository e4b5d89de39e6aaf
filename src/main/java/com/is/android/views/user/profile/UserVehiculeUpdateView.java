/*
 * Form for entering a vehicle's brand, model, seat count and color. Brand and seats are chosen by
 * tapping a text field that opens a single-choice dialog listing a string-array resource; the
 * chosen index is remembered so the dialog reopens on it. Colors are chips whose position indexes
 * the carColors integer array. buildVehicle fills the form from an existing vehicle and keeps it
 * for its id, validParameters flags empty fields, and getVehicle builds a new Vehicle from the
 * current inputs. validParameters should pass before getVehicle, which parses the seat text as an
 * integer.
 */
package com.is.android.views.user.profile;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputLayout;
import com.calberio.instantbase.model.user.Vehicle;
import com.is.android.R;
import com.is.android.tools.StringTools;

import java.util.Arrays;
import java.util.List;

@Deprecated
public class UserVehiculeUpdateView extends RelativeLayout {

    private TextInputLayout textInputLayoutbrand;
    private TextInputLayout textInputLayoutSeats;
    private TextInputLayout textInputLayoutMake;
    private ChipGroup chipGroup;

    /**
     * -1 passed to setSingleChoiceItems means no item is preselected in the dialog.
     */
    private int selectedBrand = -1;
    private int selectedSeats = -1;
    private String[] brandArray;
    private String[] seatsArray;
    private Context context;
    /**
     * List views over the arrays, used by buildVehicle to map a stored value back to its position.
     */
    private List<String> brandList;
    private List<String> seatsList;
    /**
     * Kept only so that getVehicle can carry the existing id.
     */
    private Vehicle selectedVehicle;

    public UserVehiculeUpdateView(Context context) {
        super(context);
        init(context);
    }

    public UserVehiculeUpdateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UserVehiculeUpdateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = inflate(context, R.layout.user_vehicule_update_view, this);
        textInputLayoutbrand = view.findViewById(R.id.textinputlayout_vehicle_brand);
        textInputLayoutMake = view.findViewById(R.id.textinputlayout_vehicle_make);
        textInputLayoutSeats = view.findViewById(R.id.textinputlayout_vehicle_seats);
        chipGroup = view.findViewById(R.id.chipGroup);
        this.context = context;
        brandArray = this.getResources().getStringArray(R.array.vehicule_brand);
        brandList = Arrays.asList(brandArray);
        seatsArray = this.getResources().getStringArray(R.array.seats);
        seatsList = Arrays.asList(seatsArray);
        setListeners();
    }

    private void setListeners() {
        textInputLayoutbrand.getEditText().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MaterialAlertDialogBuilder b = new MaterialAlertDialogBuilder(context);

                b.setTitle(getResources().getString(R.string.user_vehicle_update_select_brand_text));
                b.setSingleChoiceItems(brandArray, selectedBrand, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The array is read again from the same resource, so `which` indexes it
                        // exactly as it indexes brandArray.
                        textInputLayoutbrand.getEditText().setText(getResources().getStringArray(R.array.vehicule_brand)[which]);
                        selectedBrand = which;
                        dialog.dismiss();
                    }
                });
                AlertDialog alertDialog = b.create();
                alertDialog.show();
            }
        });
        textInputLayoutSeats.getEditText().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MaterialAlertDialogBuilder b = new MaterialAlertDialogBuilder(context);

                b.setTitle(getResources().getString(R.string.user_vehicle_update_select_seats_text));
                b.setSingleChoiceItems(seatsArray, selectedSeats, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        textInputLayoutSeats.getEditText().setText(getResources().getStringArray(R.array.seats)[which]);
                        selectedSeats = which;
                        dialog.dismiss();
                    }
                });
                AlertDialog alertDialog = b.create();
                alertDialog.show();
            }
        });
    }

    public void buildVehicle(Vehicle vehicleSelected) {
        // A null vehicle leaves the form blank, as in create mode.
        if (vehicleSelected == null) {
            return;
        }
        selectedVehicle = vehicleSelected;
        textInputLayoutMake.getEditText().setText(vehicleSelected.getMake());
        // The brand is only prefilled when it matches an array entry; otherwise the field stays
        // empty and validation asks for it.
        if (brandList.contains(selectedVehicle.getBrand())) {
            selectedBrand = brandList.indexOf(selectedVehicle.getBrand());
            textInputLayoutbrand.getEditText().setText(selectedVehicle.getBrand());
        }
        // For example, 4 seats becomes "4" and is shown only if "4" is an entry of the seats
        // array.
        String nbSeats = String.valueOf(selectedVehicle.getNbSeats());
        if (seatsList.contains(nbSeats)) {
            selectedSeats = seatsList.indexOf(nbSeats);
            textInputLayoutSeats.getEditText().setText(nbSeats);
        }

        int[] carColors = getResources().getIntArray(R.array.carColors);
        // -1 means the vehicle's color matches no entry; otherwise the chip at that position is
        // checked, which relies on the chip order following carColors.
        int colorIndex = vehicleSelected.getColorIndex(carColors);
        if (colorIndex != -1) {
            Chip chip = (Chip) chipGroup.getChildAt(colorIndex);
            chip.setChecked(true);
        }
    }

    protected boolean validParameters() {
        // All three checks run before being combined, so every empty field shows its error at once
        // instead of only the first.
        boolean brand = validNotNull(textInputLayoutbrand, getContext().getString(R.string.user_vehicle_update_brand_text));
        boolean make = validNotNull(textInputLayoutMake, getContext().getString(R.string.user_vehicle_model));
        boolean seats = validNotNull(textInputLayoutSeats, getContext().getString(R.string.user_vehicle_update_available_places_text));

        return brand && make && seats;
    }

    private boolean validNotNull(TextInputLayout textInputLayout, String feidlName) {
        boolean isEmpty = StringTools.isEmpty(textInputLayout.getEditText().getText());
        if (isEmpty) {
            textInputLayout.setErrorEnabled(true);
            // The required-field message is formatted with the field's display name.
            textInputLayout.setError(String.format(getResources().getString(R.string.error_field_required_format), feidlName));
        } else {
            textInputLayout.setErrorEnabled(false);
        }
        return !isEmpty;
    }

    public String getBrand() {
        return textInputLayoutbrand.getEditText().getText().toString();
    }

    public String getMake() {
        return textInputLayoutMake.getEditText().getText().toString();
    }

    public String getNbSeats() {
        return textInputLayoutSeats.getEditText().getText().toString();
    }

    /**
     * Returns the position of the first checked chip, or -1 when none is checked.
     */
    public int getPositionColorSelected() {
        for (int i = 0; i < chipGroup.getChildCount(); i++) {
            Chip chip = (Chip) chipGroup.getChildAt(i);
            if (chip.isChecked()) {
                return i;
            }
        }
        return -1;
    }

    public Vehicle getVehicle() {
        String brand = getBrand();
        String make = getMake();
        String nbSeats = getNbSeats();
        int colorIndex = getPositionColorSelected();
        int[] carColors = getResources().getIntArray(R.array.carColors);
        // The mask drops the alpha byte and formats RGB as six uppercase hex digits: 0xFF1E88E5
        // gives "#1E88E5"; with no chip checked the color is "".
        String colorSelected = colorIndex != -1 ? String.format("#%06X", 0xFFFFFF & carColors[colorIndex]) : "";

        Vehicle vehicle = new Vehicle();
        if (selectedVehicle != null) {
            // The id is copied only in edit mode, so an update addresses the same vehicle and an
            // add sends none.
            vehicle.setId(selectedVehicle.getId());
        }
        vehicle.setBrand(brand);
        vehicle.setMake(make);
        vehicle.setColor(colorSelected);
        // parseInt throws on empty or non-numeric text; validParameters rejects an empty seats
        // field first.
        vehicle.setNbSeats(Integer.parseInt(nbSeats));

        return vehicle;
    }
}
