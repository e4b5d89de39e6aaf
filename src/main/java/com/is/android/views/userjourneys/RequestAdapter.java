/*
 * Adapter that renders each ride-sharing Request as a card: the other user's alias, a photo with a
 * status-coloured ring and icon, rating, from and to addresses, departure time, price and payment
 * mode, and a status line with up to three buttons whose clicks go to the
 * UserJourneyActionListener. rideSharingType, "PASSENGER" or "DRIVER", picks the empty-list
 * message and the in-progress status text. Tapping the itinerary opens a RequestMapDialog inside
 * the activity's dialog_container.
 */
package com.is.android.views.userjourneys;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import coil.Coil;
import coil.request.ImageRequest;

import com.calberio.instantbase.model.payment.PaymentModeEnum;
import com.calberio.instantbase.model.ridesharing.Request;
import com.calberio.instantbase.model.user.User;
import com.calberio.log.Timber;
import com.calberio.sdk.feature.auth.UserRepository;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.components.view.transformations.CoilCircleBorderTransformation;
import com.is.android.views.base.adapter.UpdatableAdapter;
import com.is.android.views.user.profile.UserPublicProfileActivity;
import com.is.android.views.userjourneys.waitingroom.RequestMapDialog;
import com.is.android.views.userjourneys.waitingroom.UserJourneyProposal;
import com.is.android.views.userjourneys.waitingroom.WaitingRoomActivity;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class RequestAdapter extends UpdatableAdapter<Request> {

	/**
	 * Resolved through Koin only when getValue() is first called in showUser.
	 */
	final Lazy<UserRepository> userRepository = KoinJavaComponent.inject(UserRepository.class);

	private final String rideSharingType;
	private final String userJourneyId;
	private final WaitingRoomActivity.UserJourneyActionListener clickListener;

	public RequestAdapter(Context context, String userJourneyId, String rideSharingType, WaitingRoomActivity.UserJourneyActionListener userJourneyMapClickListener) {
		super(context);
		this.userJourneyId = userJourneyId;
		this.rideSharingType = rideSharingType;
		this.clickListener = userJourneyMapClickListener;
	}

	@Override
	public String getEmptyListMessage() {
		// Any other type yields an empty message; rideSharingType must not be null, as switching
		// on a null String throws NullPointerException.
		switch (rideSharingType) {
			case "PASSENGER":
				return getContext().getResources().getString(R.string.no_driver_text);
			case "DRIVER":
				return getContext().getResources().getString(R.string.no_passenger_text);
		}
		return "";
	}

	@Override
	public View getView(int position, View reuse, ViewGroup parent) {
		final Request request = getItem(position);

		// The reuse view is not used: every row inflates a new card, so all fields below are set
		// on a view that starts from the layout's state.
		View v = getLayoutInflater().inflate(R.layout.waitingroom_ridesharing_request_card, null);

		// getOtherUser() must be non-null; it feeds the alias, the photo, the rating and the phone
		// number used by the contact buttons.
		User otherUser = request.getOtherUser();
		((TextView) v.findViewById(R.id.user_nom)).setText(otherUser.getAlias());
		showUser(otherUser, v, request);

		((TextView) v.findViewById(R.id.from_text)).setText(request.getFrom().getAddressString());
		((TextView) v.findViewById(R.id.to_text)).setText(request.getTo().getAddressString());

		((TextView) v.findViewById(R.id.from_date)).setText(getContext().getString(R.string.time_at, request.getDepartureDateTimeFormatted()));

		payment(v, request);

		statusAndButtons(v, otherUser, request);

		v.findViewById(R.id.user_itinerary).setOnClickListener(view -> showDialog(request));

		return v;
	}

	/**
	 * Adds the map dialog as a fragment over dialog_container; addToBackStack lets Back remove it
	 * rather than leave the activity.
	 */
	public void showDialog(Request request) {
		FragmentManager fm = getAppCompatActivity().getSupportFragmentManager();
		RequestMapDialog fragment = new RequestMapDialog(request.getUserJourney());

		FragmentTransaction transaction = fm.beginTransaction();
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		transaction
				.add(R.id.dialog_container, fragment)
				.addToBackStack(null)
				.commit();
	}

	private void payment(View v, Request request) {
		if (request != null) {
			TextView priceText = v.findViewById(R.id.info_price);
			// The price is hidden when the network has the RIDESHARING_IS_FREE option, but its
			// text is still filled below.
			priceText.setVisibility(Contents.get().getNetwork().hasOption("RIDESHARING_IS_FREE") ? View.GONE : View.VISIBLE);
			if (request.isFree())
				priceText.setText(R.string.free_journey);
			else if(request.isRefunded())
				priceText.setText(getContext().getString(R.string.journey_refunded));
			else {
				// Prices are held in hundredths; the float cast avoids integer division, so 1250
				// becomes 12.5 and prints in the device locale's currency, such as 12,50 € in
				// France, where 1250/100 would give 12.
				String text = NumberFormat.getCurrencyInstance().format((float)request.getPayment().getPrice()/100);
				priceText.setText(text);
			}

			// Hidden by default; shown only when the request carries payment modes, with just the
			// matching icon made visible.
			v.findViewById(R.id.paymentMode).setVisibility(View.GONE);
			if (request.hasPaymentModes()) {
				v.findViewById(R.id.paymentMode).setVisibility(View.VISIBLE);
				v.findViewById(R.id.cb).setVisibility(View.GONE);
				v.findViewById(R.id.cashOnly).setVisibility(View.GONE);
				// valueOf throws IllegalArgumentException if the mode id is not a PaymentModeEnum
				// constant name; other valid modes leave both icons hidden.
				switch (PaymentModeEnum.valueOf(request.getPayment().getPaymentmode().getId())) {
					case ONLINE_MANGOPAY:
						v.findViewById(R.id.cb).setVisibility(View.VISIBLE);
						break;
					case CASH:
						v.findViewById(R.id.cashOnly).setVisibility(View.VISIBLE);
						break;
					default:
						break;
				}
			}
		}
	}

	/**
	 * Sets the status text and buttons by precedence: a request awaiting an answer first, then a
	 * ride in progress, then the raw status string.
	 */
	private void statusAndButtons(View v, final User user, final Request request) {
		TextView status = v.findViewById(R.id.status);

		Button button1 = v.findViewById(R.id.button1);
		Button button2 = v.findViewById(R.id.button2);
		Button accepterButton = v.findViewById(R.id.acceptButton);

		// Defaults that each branch overrides: second button shown, accept button hidden.
		button2.setVisibility(View.VISIBLE);
		accepterButton.setVisibility(View.GONE);

		if (request.requestMustBeAnswered()) {
			status.setVisibility(View.VISIBLE);
			status.setText(R.string.new_request);
			button1.setText(R.string.decline);
			button1.setOnClickListener(view -> clickListener.onRefuseRequest(request));
			button2.setVisibility(View.GONE);
			accepterButton.setVisibility(View.VISIBLE);
			// For a DYNAMIC request, accepting sends a new proposal for the request's journey
			// instead of answering an existing request.
			if (request.getStatus().equals("DYNAMIC")) {
				accepterButton.setText(R.string.send_request);
				accepterButton.setOnClickListener(view -> clickListener.onSendRequest(new UserJourneyProposal(null, request.getUserJourney())));
			} else {
				accepterButton.setText(R.string.accept);
				accepterButton.setOnClickListener(view -> clickListener.onReplyRequest(request));
			}

			button2.setOnClickListener(null);
		} else if (request.rideIsInProgress()) {
			// Any type other than "DRIVER" gets the passenger-side wording.
			if (rideSharingType.equals("DRIVER"))
				status.setText(R.string.passenger_started);
			else
				status.setText(R.string.driver_started_journey);

			button1.setText(R.string.KEY_CANCEL);
			button1.setOnClickListener(view -> clickListener.onCancelRequest(request));

			button2.setText(R.string.contact);
			button2.setOnClickListener(view -> {
				// ACTION_DIAL only opens the dialer with the number filled in; the catch covers
				// devices with no app for that intent.
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + user.getPhone()));
				try {
					getContext().startActivity(intent);
				} catch (ActivityNotFoundException e) {
					Timber.e(e);
				}
			});
		} else
			switch (request.getStatus()) {
				case "ACCEPTED":
					status.setText(R.string.accepted_request);

					button1.setText(R.string.KEY_CANCEL);
					button1.setOnClickListener(view -> clickListener.onCancelRequest(request));

					button2.setText(R.string.contact);
					button2.setOnClickListener(view -> {
						Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + user.getPhone()));
						try {
							getContext().startActivity(intent);
						} catch (ActivityNotFoundException e) {
							Timber.e(e);
						}
					});
					break;
				case "REFUSED":
					status.setText(R.string.refused_request);

					button1.setVisibility(View.GONE);

					button2.setVisibility(View.GONE);
					button2.setOnClickListener(view -> clickListener.onHideRequest(request));
					break;
				case "PENDING":
					status.setText(R.string.pending_request);
					button1.setVisibility(View.GONE);
					button2.setText(R.string.KEY_CANCEL);
					button2.setOnClickListener(view -> clickListener.onCancelRequest(request));
					break;
				case "CANCELED":
					status.setText(R.string.cancelled);
					button1.setVisibility(View.GONE);
					button2.setVisibility(View.GONE);
					button2.setOnClickListener(view -> clickListener.onHideRequest(request));
					break;
				// All three pickup states show the same pending text and hide both buttons.
				case "PASSENGER_PICKED_UP":
				case "DRIVER_PICKED_UP":
				case "BOTH_PICKED_UP":
					status.setText(getContext().getString(R.string.journey_pending));
					button1.setVisibility(View.GONE);
					button2.setVisibility(View.GONE);
					break;
				case "COMPLETED":
					status.setText(R.string.finished_journey);
					button1.setVisibility(View.GONE);
					// Rating is offered only once; after the request is rated the button stays
					// hidden.
					if (request.hasBeenRated())
						button2.setVisibility(View.GONE);
					else {
						button2.setText(getContext().getString(R.string.journey_rate));
						button2.setVisibility(View.VISIBLE);
						button2.setOnClickListener(view -> clickListener.onRateRequest(request));
					}
					break;
				// Other statuses keep the defaults set above and whatever text the layout gives.
				default:
					break;
			}
	}

	/**
	 * Draws the photo and status badge, enables the profile link when a legacy user is signed in,
	 * then fills the rating.
	 */
	private void showUser(final User user, final View v, Request request) {
		final ImageView statusIcon = v.findViewById(R.id.status_icon);
		final ImageView image = v.findViewById(R.id.user_photo);
		int ribbonColor;


		// Without an image URL neither the ring nor the status icon is touched, so both keep their
		// layout state.
		if (user.getImageUrl() != null && !user.getImageUrl().isEmpty()) {
			statusIcon.setVisibility(View.VISIBLE);
			ribbonColor = image.getResources().getColor(android.R.color.white);
			// -1 means no icon: DYNAMIC and unlisted statuses keep it, which hides the status icon
			// below while the ring stays white.
			int drawableRes = -1;
			switch (request.getStatus()) {
				case "PENDING":
					ribbonColor = image.getResources().getColor(R.color.is_orange);
					drawableRes = R.drawable.ic_error_black_24dp;
					break;
				case "COMPLETED":
				case "ACCEPTED":
				case "PASSENGER_PICKED_UP":
				case "BOTH_PICKED_UP":
				case "DRIVER_PICKED_UP":
					ribbonColor = image.getResources().getColor(R.color.light_green);
					drawableRes = R.drawable.ic_check_circle_black_24dp;
					break;
				case "CANCELED":
				case "REFUSED":
					ribbonColor = image.getResources().getColor(R.color.is_red);
					drawableRes = R.drawable.ic_cancel_black_24dp;
					break;
				case "DYNAMIC":
					ribbonColor = image.getResources().getColor(android.R.color.white);
					break;
			}

			// Coil loads the photo asynchronously and draws an 8-wide circular border in the
			// ribbon colour.
			Coil.enqueue(new ImageRequest.Builder(v.getContext())
					.transformations(new CoilCircleBorderTransformation(ribbonColor,8))
					.data(user.getImageUrl())
					.target(image)
					.build());

			if (drawableRes != -1) {
				statusIcon.setVisibility(View.VISIBLE);
				statusIcon.setImageResource(drawableRes);
				// The icon is tinted with the same colour as the ring, e.g. orange with the error
				// icon for PENDING.
				statusIcon.setColorFilter(ribbonColor);
			} else {
				statusIcon.setVisibility(View.GONE);
			}
		}

		// The profile opens on photo tap only when the repository holds a legacy user at bind
		// time.
		if (userRepository.getValue().getLegacyUser() != null) {
			image.setOnClickListener(view -> {
				getActivity().startActivity(UserPublicProfileActivity.createIntent(getActivity(), user));
			});
		}

		userRating(v, user);
	}

	private void userRating(View v, User u) {
		// One decimal with the locale's separator, e.g. 3.96 shows as 4.0.
		DecimalFormat format = new DecimalFormat("0.0");
		LinearLayout ratingLayout = v.findViewById(R.id.user_rating);
		// The rating block is hidden when there is no rating object or noRate() reports no rating.
		if (u.getRatingUser() != null && !u.getRatingUser().noRate()) {
			ratingLayout.setVisibility(View.VISIBLE);
			String stringRate = format.format(u.getRatingUser().getRate());
			TextView ratingText = ratingLayout.findViewById(R.id.rateText);
			ratingText.setText(stringRate);
		} else {
			ratingLayout.setVisibility(View.GONE);
		}
	}

}
