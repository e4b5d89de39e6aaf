/*
 * Row view for one vehicle, built in code from a Context only. setVehicle fills the brand, model,
 * seat count and colour swatch, and keeps the vehicle for getVehicle. setChecked and
 * setSelectedVisibility control the selection marker separately, so the marker can be hidden while
 * it still holds the checked image.
 */
package com.is.android.views.user.profile;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calberio.instantbase.model.user.Vehicle;
import com.is.android.R;

@Deprecated
public class UserVehicleItem extends RelativeLayout {

  private ImageView imageVehicle;
  private ImageView selectVehicle;
  private TextView textViewBrand;
  private TextView textViewModel;
  private TextView textViewNbSeats;
  private ImageView vehicleColor;
  private Vehicle vehicle;
  /**
   * Kept so setChecked can load drawables after construction.
   */
  private Context context;

  public UserVehicleItem (Context context){
    super(context);
    init(context);
  }

  private void init(final Context context){
    this.context = context;
    View view = inflate(context, R.layout.user_vehicle_item, this);
    initViews(view);
  }

  private void initViews(View view){
    imageVehicle = (ImageView) view.findViewById(R.id.image_vehicle);
    textViewBrand = (TextView) view.findViewById(R.id.text_vehicle_brand);
    textViewModel = (TextView) view.findViewById(R.id.text_vehicle_model);
    textViewNbSeats = (TextView) view.findViewById(R.id.text_available_places);
    selectVehicle = (ImageView) view.findViewById(R.id.selected_car);
    vehicleColor = (ImageView) view.findViewById(R.id.iv_vehicle_color);
  }

  public void setVehicle(Vehicle vehicle) {
    this.vehicle = vehicle;
    textViewBrand.setText(vehicle.getBrand());
    // The make goes into the model text view.
    textViewModel.setText(vehicle.getMake());
    textViewNbSeats.setText(String.valueOf(vehicle.getNbSeats()));
    int vehicleColorId = vehicle.getIntColor();
    // The colour icon's background must be a GradientDrawable for this cast; its fill is replaced
    // with the vehicle's colour int.
    GradientDrawable bgShape = (GradientDrawable) vehicleColor.getBackground();
    bgShape.setColor(vehicleColorId);
  }

  public void setChecked(boolean isSelected) {
    // When not selected, the transparent colour resource is loaded as the drawable, which leaves
    // the marker empty without hiding it.
    selectVehicle.setImageDrawable(isSelected ? ContextCompat.getDrawable(context, R.drawable.ic_selected_car) : ContextCompat.getDrawable(context, R.color.transparent));
  }

  public void setSelectedVisibility(boolean visible) {
    selectVehicle.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public Vehicle getVehicle() {
    return vehicle;
  }
}
