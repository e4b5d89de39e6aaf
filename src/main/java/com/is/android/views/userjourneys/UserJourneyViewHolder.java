/*
 * Binds one row of the user journey list, and the row's layout depends on the view type given at
 * construction: 1 is a day header, 2 is a month header, and any other value is a journey item. The
 * constructor looks up only the views of that layout, so the fields of the other layouts stay
 * null, and bindItem must be called on a holder built with the same view type. For a journey item,
 * bindItem fills in the time, places and driver or passenger role, then passes to the driver or
 * passenger request area. That area shows either a "no match" text or the other users, as a
 * multimodal flow layout or as one avatar view per request in the icons area.
 */
package com.is.android.views.userjourneys;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import coil.Coil;
import coil.request.ImageRequest;

import com.calberio.instantbase.model.ridesharing.Request;
import com.calberio.instantbase.model.ridesharing.userjourney.UserJourney;
import com.calberio.instantbase.model.user.User;
import com.is.android.R;
import com.is.android.components.layouts.modeline.MultimodalFlowLayout;
import com.is.android.components.layouts.modeline.MultimodalItem;
import com.is.android.components.view.transformations.CoilCircleBorderTransformation;
import com.is.android.tools.Tools;
import com.is.android.tools.date.DateTools;
import com.is.android.views.ridesharing.MultimodalFlowLayoutItemFactory;

import java.util.List;

import me.grantland.widget.AutofitHelper;

public class UserJourneyViewHolder extends RecyclerView.ViewHolder {

	private TextView dayOfMonth;
	private TextView monthText;
	private TextView hour;
	private TextView origin;
	private TextView destination;
	private ImageView typeUserJourney;
	private TextView typeName;
	private LinearLayout iconsAreas;
	/**
	 * Container of the request display; its child noPassengerDriverText carries the empty-request
	 * message.
	 */
	private View requests;
	/**
	 * Journey content and its placeholder below are always toggled as a pair, one VISIBLE and the
	 * other GONE.
	 */
	private View userJourney;
	private View noUserJourney;
	/**
	 * Kept so bindItem branches the same way as the constructor; a different value here would
	 * reach fields that were never looked up.
	 */
	private int viewType;
	private MultimodalFlowLayout multimodalFlowLayout;

	public UserJourneyViewHolder(View view, int viewType)
	{
		super(view);
		this.viewType = viewType;
		// 1: day header, 2: month header, otherwise a journey item
		if(viewType == 1)
		{
			dayOfMonth = (TextView) view.findViewById(R.id.dayOfMonth);
			// Lets the header text shrink so that long day labels still fit the header width.
			AutofitHelper.create(dayOfMonth);
		}
		else if(viewType == 2)
		{
			monthText = (TextView) view.findViewById(R.id.monthText);
			AutofitHelper.create(monthText);
		}
		else
		{
			hour = (TextView) view.findViewById(R.id.hours);
			origin = (TextView) view.findViewById(R.id.from);
			destination = (TextView) view.findViewById(R.id.to);
			typeUserJourney = (ImageView) view.findViewById(R.id.type);
			typeName = (TextView) view.findViewById(R.id.typeName);
			requests = view.findViewById(R.id.requests_area);
			iconsAreas = (LinearLayout) view.findViewById(R.id.icons_area);
			multimodalFlowLayout = view.findViewById(R.id.multimodal_flow_layout);
			userJourney = view.findViewById(R.id.userjourney);
			noUserJourney = view.findViewById(R.id.no_userjourney);
		}
	}

	public void bindItem(Context c, UserJourney uj)
	{
		// A null item is replaced by an empty journey so the DateTools and colour calls below get
		// an object, and its date is taken from the current time instead of a departure.
		final UserJourney userJourney = uj == null ? new UserJourney() : uj;
		String dateString = uj == null ? DateTools.getNowDateAsString(userJourney) : uj.getDeparture();
		// Both colours are resolved for every view type, though each branch below uses at most one
		// of them.
		int hourColor = getHourColorTextView(dateString, userJourney);
		int dateColor = getHeaderColorTextView(dateString, userJourney);
		if(viewType == 1)
		{
			dayOfMonth.setText(DateTools.getReadableDateAsString(c, dateString, userJourney, false));
			dayOfMonth.setTextColor(Tools.color(dateColor));
		}
		else if(viewType == 2)
		{
			// With no journey, the month header keeps the text last set on this reused view.
			if(uj != null) {
				monthText.setText(uj.getMonthText());
			}
		}
		else
		{
			// A null journey item means there is no departure today, so the placeholder replaces
			// the journey content.
			if(uj == null)
			{
				noDepartureToday();
			}
			else
			{
				// Both visibilities are reset because a reused holder may last have shown the
				// placeholder.
				this.userJourney.setVisibility(View.VISIBLE);
				noUserJourney.setVisibility(View.GONE);

				hour.setText(DateTools.getHours(dateString, userJourney));
				hour.setTextColor(Tools.color(hourColor));
				origin.setText(uj.getDisplayFrom());
				destination.setText(uj.getDisplayTo());

				// Passenger is the default, so any type other than "DRIVER" shows the passenger
				// icon and label; getRidesharingtype must return non-null because equals is called
				// on it.
				int userjourneyResId = R.drawable.ic_passenger;
				int ridesharingResId = R.string.ridesharing_passenger;
				if(uj.getRidesharingtype().equals("DRIVER"))
				{
					userjourneyResId = R.drawable.ic_driver;
					ridesharingResId = R.string.ridesharing_driver;
				}
				typeName.setText(typeName.getResources().getString(ridesharingResId));

				// The role icon is loaded through Coil as an asynchronous request into the
				// ImageView rather than set directly.
				ImageRequest request = new ImageRequest.Builder(c)
					.data(userjourneyResId)
					.target(typeUserJourney)
					.build();
				Coil.enqueue(request);

				// Only "DRIVER" and "PASSENGER" fill the request area; any other type leaves it as
				// this reused view last had it.
				if(uj.getRidesharingtype().equals("DRIVER"))
				{
					requestsAreaDriver(c, uj);
				}
				else if(uj.getRidesharingtype().equals("PASSENGER")) {
					requestsAreaPassenger(c, uj);
				}
			}
		}
	}

	private void noDepartureToday()
	{
		userJourney.setVisibility(View.GONE);
		noUserJourney.setVisibility(View.VISIBLE);
	}

	/**
	 * Returns a colour resource id that the caller converts: past dates use the greyed colour,
	 * today uses the highlight unless the journey is flagged grey, and later dates use black.
	 */
	private int getHourColorTextView(String dateString, UserJourney uj)
	{
		if(DateTools.beforeToday(dateString, uj))
		{
			return R.color.journey_hour_day_before;
		}
		else if(DateTools.isToday(dateString, uj))
		{
			if(uj.isJourneyGrey())
			{
				return R.color.journey_hour_day_before;
			}
			return R.color.journey_hour_day;
		}
		return R.color.black;
	}

	/**
	 * Same date rule as the hour colour but without the grey flag; this is used for the day
	 * header.
	 */
	private int getHeaderColorTextView(String dateString, UserJourney uj)
	{
		// bindItem already passes a non-null journey, so this only guards other callers.
		if(uj == null) {
			uj = new UserJourney();
		}

		if(DateTools.beforeToday(dateString, uj))
		{
			return R.color.journey_hour_day_before;
		}
		else if(DateTools.isToday(dateString, uj))
		{
			return R.color.journey_hour_day;
		}
		return R.color.black;
	}

	private void requestsAreaPassenger(Context c, UserJourney uj) {
		// Passengers consider only alive requests, while the driver path considers all requests.
		final List<Request> requests = uj.getAliveRequests();

		// A null or empty list, or requests without another user, all fall back to the "no driver"
		// message.
		if(requests == null || requests.isEmpty() || !uj.requestsHaveOtherUsers())
		{
			noDriverInRequest();
		}
		else {
			this.requests.findViewById(R.id.noPassengerDriverText).setVisibility(View.GONE);
			// Old avatars are cleared before either display is built, since views are reused
			// across rows.
			iconsAreas.removeAllViews();
			if(uj.isMultimodal())
			{
				showMultiModalFlowLayout(uj);
			}
			else
			{
				showRequests(c, requests);
			}
		}
	}

	/**
	 * Shows the no-driver text and empties both request displays: the icons area is cleared and
	 * the flow layout hidden.
	 */
	private void noDriverInRequest()
	{
		((TextView) this.requests.findViewById(R.id.noPassengerDriverText)).setText(this.requests.getResources().getString(R.string.user_journey_no_driver));
		this.requests.findViewById(R.id.noPassengerDriverText).setVisibility(View.VISIBLE);
		if(iconsAreas != null) {
			iconsAreas.removeAllViews();
		}
		multimodalFlowLayout.setVisibility(View.GONE);
	}

	private void requestsAreaDriver(Context c, UserJourney uj)
	{
		List<Request> requests = uj.getRequests();

		if(requests == null || requests.isEmpty() || !uj.requestsHaveOtherUsers())
		{
			noPassengerInRequest();
		}
		else {
			this.requests.findViewById(R.id.noPassengerDriverText).setVisibility(View.GONE);
			iconsAreas.removeAllViews();
			if(uj.isMultimodal())
			{
				showMultiModalFlowLayout(uj);
			}
			else {
				showRequests(c, requests);
			}
		}
	}

	/**
	 * Hides the avatar row, clears earlier flow items and rebuilds from the items the factory
	 * derives from the whole journey.
	 */
	private void showMultiModalFlowLayout(UserJourney journey)
	{
		multimodalFlowLayout.setVisibility(View.VISIBLE);
		iconsAreas.setVisibility(View.GONE);
		multimodalFlowLayout.clear();
		multimodalFlowLayout.setVisibility(View.VISIBLE);
		List<MultimodalItem> items = new MultimodalFlowLayoutItemFactory().getMultimodalItems(journey);
		multimodalFlowLayout.build(items);
	}

	/**
	 * Adds one avatar per request whose status is listed. Accepted or later statuses get a green
	 * check, PENDING gets an orange warning, and CANCELED or REFUSED get a red cross. Any other
	 * status adds nothing, so the icon row can end up shorter than the list.
	 */
	private void showRequests(Context c, List<Request> requests)
	{
		multimodalFlowLayout.setVisibility(View.GONE);
		iconsAreas.setVisibility(View.VISIBLE);
		for(Request r : requests)
		{
			// The other user is dereferenced in addUserInArea for its image URL and alias.
			User u = r.getOtherUser();
			View v;
			switch(r.getStatus())
			{
				case "ACCEPTED":
				case "DRIVER_PICKED_UP":
				case "PASSENGER_PICKED_UP":
				case "BOTH_PICKED_UP":
				case "COMPLETED":
					v = LayoutInflater.from(c).inflate(R.layout.userjourney_user_resume_view, null);
					int green = Tools.color(R.color.light_green);
					// The avatar border uses the same colour as the status icon tint, with a width
					// argument of 8.
					CoilCircleBorderTransformation transformation = new CoilCircleBorderTransformation(green, 8);
					((ImageView) v.findViewById(R.id.status_icon)).setImageResource(R.drawable.ic_check_circle_black_24dp);
					((ImageView) v.findViewById(R.id.status_icon)).setColorFilter(green);
					addUserInArea(u, v, transformation);
					break;
				case "PENDING":
					v = LayoutInflater.from(c).inflate(R.layout.userjourney_user_resume_view, null);
					int orange = Tools.color(R.color.is_orange);
					CoilCircleBorderTransformation orangeTransformation = new CoilCircleBorderTransformation(orange, 8);
					((ImageView) v.findViewById(R.id.status_icon)).setImageResource(R.drawable.ic_error_black_24dp);
					((ImageView) v.findViewById(R.id.status_icon)).setColorFilter(orange);
					addUserInArea(u, v, orangeTransformation);
					break;
				case "CANCELED":
				case "REFUSED":
					v = LayoutInflater.from(c).inflate(R.layout.userjourney_user_resume_view, null);
					int red = Tools.color(R.color.is_red);
					CoilCircleBorderTransformation redTransformation = new CoilCircleBorderTransformation(red, 8);
					((ImageView) v.findViewById(R.id.status_icon)).setImageResource(R.drawable.ic_cancel_black_24dp);
					((ImageView) v.findViewById(R.id.status_icon)).setColorFilter(red);
					addUserInArea(u, v, redTransformation);
					break;
			}
		}
	}

	/**
	 * Loads the avatar asynchronously, uses a grey default image on error, sets the alias, and
	 * appends the view to the icons area.
	 */
	private void addUserInArea(User otherUser, View view, CoilCircleBorderTransformation transformation)
	{
		ImageRequest request = new ImageRequest.Builder(view.getContext())
			.data(otherUser.getImageUrl())
			.error(R.drawable.ic_user_default_grey)
			.transformations(transformation)
			.target(((ImageView) view.findViewById(R.id.user_image)))
			.build();
		Coil.enqueue(request);
		((TextView) view.findViewById(R.id.name)).setText(otherUser.getAlias());
		// Layout params are set here because the view was inflated with a null parent, which drops
		// the root's own layout attributes.
		view.setLayoutParams(userLayoutParams());
		iconsAreas.addView(view);
	}

	/**
	 * Builds fresh params for each avatar with equal left and right margins, so two neighbouring
	 * avatars sit two basic_margin_view widths apart.
	 */
	private ViewGroup.LayoutParams userLayoutParams()
	{
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.WRAP_CONTENT,
			LinearLayout.LayoutParams.WRAP_CONTENT
		);
		param.rightMargin = Tools.dimen(R.dimen.basic_margin_view);
		param.leftMargin = Tools.dimen(R.dimen.basic_margin_view);
		return param;
	}

	/**
	 * Driver counterpart of noDriverInRequest, showing the no-passenger text instead.
	 */
	private void noPassengerInRequest()
	{
		((TextView) this.requests.findViewById(R.id.noPassengerDriverText)).setText(this.requests.getResources().getString(R.string.user_journey_no_passenger));
		this.requests.findViewById(R.id.noPassengerDriverText).setVisibility(View.VISIBLE);
		if(iconsAreas != null) {
			iconsAreas.removeAllViews();
		}
		multimodalFlowLayout.setVisibility(View.GONE);
	}
}
