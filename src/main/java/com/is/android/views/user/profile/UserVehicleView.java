/*
 * Lists a user's vehicles as UserVehicleItem rows separated by thin grey lines, and behaves
 * according to a mode string read from the vehicule_mode XML attribute. In "edit" mode the add
 * button and each row open UserVehicleUpdateActivity, for a new or an existing vehicle; in
 * "selection" mode rows show a check mark and exactly one vehicle id stays selected; in "view"
 * mode rows only display. The mode is read before the layout is built because initViews branches
 * on it. Callers pass a user to setVehicle to fill the list; setVehicleId must be called before
 * setVehicle for a preset selection to be checked, and getVehicleId returns the current choice.
 */
package com.is.android.views.user.profile;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.calberio.instantbase.model.mapper.JsonMapper;
import com.calberio.instantbase.model.user.User;
import com.calberio.instantbase.model.user.Vehicle;
import com.calberio.log.Timber;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.tools.Tools;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class UserVehicleView extends RelativeLayout implements View.OnClickListener {

    /**
     * The three accepted attribute values; any other value, or none, leaves every mode branch
     * unapplied.
     */
    private static final String VIEW_MODE = "view";
    private static final String SELECTION_MODE = "selection";
    private static final String EDIT_MODE = "edit";

    /**
     * Horizontal inset of each separator in dp; converted to pixels with the screen density in
     * setVehicle.
     */
    public static final int MARGIN_SEPARATOR_DP = 16;
    private List<UserVehicleItem> userVehicleItemList;
    private ImageView mAddVehiceButton;
    /**
     * Selected vehicle id in selection mode; zero or below means nothing has been chosen yet.
     */
    private int vehicleId;
    /**
     * Stays null with the one-argument constructor, which reads no attributes.
     */
    private String mode;
    private LinearLayout vehiclesView;
    private Context context;

    public UserVehicleView(Context context) {
        super(context);
        init(context);
    }

    public UserVehicleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read before init, because initViews branches on mode.
        initializeAttributes(attrs, context);
        init(context);
    }

    private void initializeAttributes(AttributeSet attrs, Context context) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UserVehicleView);
        // Only attributes actually set in XML are visited, through getIndex.
        int count = typedArray.getIndexCount();

        for (int i = 0; i < count; ++i) {
            int attr = typedArray.getIndex(i);
            if (attr == R.styleable.UserVehicleView_vehicule_mode) {
                mode = typedArray.getString(attr);
            }
        }
        typedArray.recycle();
    }

    public UserVehicleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initializeAttributes(attrs, context);
        init(context);
    }


    private void init(Context context) {
        this.context = context;
        View inflate = inflate(context, R.layout.user_vehicle_view, this);
        initViews(inflate);
    }


    private void initViews(View inflate) {
        mAddVehiceButton = inflate.findViewById(R.id.button_add_vehicle);
        Tools.colorImage(mAddVehiceButton, Tools.color(R.color.white));


        // This opens the activity with no vehicle extra, so it starts in create mode; the button
        // is made visible in setVehicle, and only for the current user.
        if (EDIT_MODE.equals(mode)) {
            mAddVehiceButton.setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), UserVehicleUpdateActivity.class);
                context.startActivity(intent);
            });
        } else if (SELECTION_MODE.equals(mode)) {
            // Selection mode shows rows to pick from only, without the title and add button.
            findViewById(R.id.textview_title_vehicles).setVisibility(GONE);
            mAddVehiceButton.setVisibility(GONE);
        } else if (VIEW_MODE.equals(mode)) {
            findViewById(R.id.textview_title_vehicles).setVisibility(VISIBLE);
        }
        vehiclesView = inflate.findViewById(R.id.view_vehicles);
        userVehicleItemList = new ArrayList<>();
    }

    public void setVehicle(User user) {
        // Old rows are cleared so that repeated calls rebuild the list instead of appending to it.
        vehiclesView.removeAllViews();
        // The add button is only ever made visible here, never hidden, so a button shown by an
        // earlier call stays shown.
        if (Contents.get().getUserManager().isCurrentUser(user) && EDIT_MODE.equals(mode)) {
            mAddVehiceButton.setVisibility(VISIBLE);
        }

        if (user.hasVehicles()) {
            List<Vehicle> vehicles = user.getVehicles();
            for (int i = 0; i < vehicles.size(); i++) {
                Vehicle vehicle = vehicles.get(i);
                // Null entries are skipped and get no row.
                if (vehicle != null) {
                    UserVehicleItem userVehicleItem = new UserVehicleItem(context);
                    userVehicleItem.setVehicle(vehicle);
                    userVehicleItem.setOnClickListener(this);
                    if (EDIT_MODE.equals(mode) || VIEW_MODE.equals(mode)) {
                        userVehicleItem.setSelectedVisibility(false);
                    } else if (SELECTION_MODE.equals(mode)) {
                        userVehicleItem.setSelectedVisibility(true);
                    }
                    // Without a preset id, the first vehicle becomes the selection: for ids 7 and
                    // 9 with vehicleId 0, vehicleId becomes 7 and the first row is checked; with 9
                    // preset, only the second row is checked.
                    if (vehicleId <= 0 && i == 0 && SELECTION_MODE.equals(mode)) {
                        vehicleId = userVehicleItem.getVehicle().getId();
                        userVehicleItem.setChecked(true);
                    } else if (userVehicleItem.getVehicle().getId() == vehicleId && SELECTION_MODE.equals(mode)) {
                        userVehicleItem.setChecked(true);
                    }

                    vehiclesView.addView(userVehicleItem);
                    // A separator follows every row except the last, so three vehicles get two
                    // separators.
                    if (i < vehicles.size() - 1) {
                        View view = new View(context);
                        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, 1);
                        // For example, a density of 2.0 gives 32 px margins on each side.
                        int margin = (int) (getResources().getDisplayMetrics().density * MARGIN_SEPARATOR_DP);
                        param.setMargins(margin, 0, margin, 0);
                        view.setLayoutParams(param);
                        view.setBackgroundColor(ContextCompat.getColor(context, android.R.color.darker_gray));
                        vehiclesView.addView(view);
                    }
                }
            }
        }
    }

    public void setVehicleId(int userSelectedVehicleId) {
        vehicleId = userSelectedVehicleId;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    @Override
    public void onClick(View v) {
        // The cast holds because only UserVehicleItem rows are given this listener.
        UserVehicleItem userVehicleItem = (UserVehicleItem) v;
        Vehicle vehicle = userVehicleItem.getVehicle();

        if (EDIT_MODE.equals(mode)) {
            Intent intent = new Intent(getContext(), UserVehicleUpdateActivity.class);
            try {
                // The row's vehicle goes to the activity as JSON, which switches it to edit mode;
                // if serialization fails the error is only logged and nothing opens.
                intent.putExtra(UserVehicleUpdateActivity.JSON_VEHICLE, JsonMapper.INSTANCE.mapper().writeValueAsString(vehicle));
                context.startActivity(intent);
            } catch (JsonProcessingException e) {
                Timber.e(e, "Click on vehicle item");
            }
        } else {
            // Single choice: separator Views are skipped, rows with the tapped id are checked and
            // store that id, and every other row is unchecked.
            for (int i = 0; i < vehiclesView.getChildCount(); i++) {
                View view = vehiclesView.getChildAt(i);
                if (view instanceof UserVehicleItem) {
                    UserVehicleItem vehicleItem = (UserVehicleItem) view;
                    if (vehicleItem.getVehicle().getId() == vehicle.getId()) {
                        vehicleItem.setChecked(true);
                        vehicleId = vehicleItem.getVehicle().getId();
                    } else {
                        vehicleItem.setChecked(false);
                    }
                }
            }
        }

    }

    public void setVehicleAddButtonVisibility(boolean show) {
        mAddVehiceButton.setVisibility(show ? VISIBLE : GONE);
    }
}
