/*
 * Lists car-sharing stations in a RecyclerView on top of the generic adapter base. Each bound row
 * shows the name, the distance in metres when it is not zero, and a comma-separated list of the
 * station's vehicles with their categories. That vehicle block is hidden when the station has
 * none. Clicks report the holder's current position to the listener.
 */
package com.is.android.views.othermodes;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calberio.instantbase.model.user.Vehicle;
import com.is.android.R;
import com.is.android.domain.network.location.carsharingstation.CarSharingStation;
import com.is.android.views.base.adapter.GenericRecycleViewAdapter;

public class CarSharingStationAdapter extends GenericRecycleViewAdapter<CarSharingStation> {

	public CarSharingStationAdapter(OnItemClickListener listener) {
		super(listener);
	}

	@Override
	protected RecyclerView.ViewHolder getHolderView(View view) {
		return new CarSharingStationViewHolder(view);
	}

	@LayoutRes
	@Override
	protected int getLayoutItem(int viewType) {
		return R.layout.carsharingstation_item;
	}

	@Override
	public int getEmptyListMessage() {
		return R.string.no_car;
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		CarSharingStation item = getItem(position);
		CarSharingStationViewHolder carSharingStationViewHolder = (CarSharingStationViewHolder) holder;
		carSharingStationViewHolder.bindView(item);
	}

	public class CarSharingStationViewHolder extends RecyclerView.ViewHolder {
		TextView titleView;
		TextView subtitle;
		LinearLayout containerInfo;
		TextView infoVeicle;

		public CarSharingStationViewHolder(View view) {
			super(view);
			titleView = view.findViewById(R.id.name);
			subtitle = view.findViewById(R.id.subtitle);
			containerInfo = view.findViewById(R.id.container_info);
			infoVeicle = view.findViewById(R.id.text);

		}

		private void bindView(final CarSharingStation item) {
			titleView.setText(item.getName());

			Integer distanceFromPosition = item.getDistanceFromPositionInMeters();
			// A distance of 0 hides the subtitle; any other value is shown with a unit, so 250
			// becomes "250m".
			if (distanceFromPosition == 0) {
				subtitle.setVisibility(View.GONE);
			} else {
				subtitle.setVisibility(View.VISIBLE);
				subtitle.setText(distanceFromPosition + "m");
			}

			StringBuilder builder = new StringBuilder("");

			// Each vehicle adds "name (category), ", so two vehicles give "A (x), B (y), " before
			// the trailing separator is cut.
			for (Vehicle vehicle : item.getVehicles()) {
				builder.append(vehicle.getName());
				builder.append(" (");
				builder.append(vehicle.getCategory());
				builder.append(")");
				builder.append(", ");
			}

			String list = builder.toString();
			// With no vehicles the builder stays empty, the cut is skipped and the block below is
			// hidden.
			if (list.length() > 2) {
				// drop the trailing ", "
				list = list.substring(0, list.length() - 2);
			}
			if (list.equals("")) {
				containerInfo.setVisibility(View.INVISIBLE);
			} else {
				containerInfo.setVisibility(View.VISIBLE);
			}
			// Finds the same text view the holder already keeps as infoVeicle, and sets it even
			// when the block is hidden.
			TextView textView = containerInfo.findViewById(R.id.text);
			textView.setText(list);

			this.itemView.setOnClickListener(view -> listener.onItemClick(getAdapterPosition()));
		}
	}
}
