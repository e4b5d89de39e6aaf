package com.is.android.views.userjourneys.navigation;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calberio.instantbase.model.ridesharing.Request;
import com.calberio.instantbase.model.ridesharing.userjourney.UserJourney;
import com.calberio.instantbase.model.trip.Journey;
import com.calberio.instantbase.model.trip.results.Path;
import com.calberio.instantbase.model.user.User;
import com.calberio.log.Timber;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.domain.ridesharing.userjourney.UserJourneys;
import com.is.android.domain.trip.results.JourneyStepFactory;
import com.is.android.infrastructure.fcm.FcmMessageType;
import com.is.android.views.user.profile.UserRatingView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows a popup for ride-sharing push messages received while the activity is open. The popup can
 * accept or refuse a request, and refuses by itself after the timer ends.
 */
public class DynamicRideShareReceiver extends BroadcastReceiver {
	private Activity activity;
	/**
	 * Shared by every popup this receiver opens. A second popup resets it to false, so the first
	 * popup's timer can still fire after the first popup was dismissed.
	 */
	private boolean popupIsDismissed;

	/**
	 * 30000 ms, or 30 seconds. It is both the progress bar animation length and the auto-refuse
	 * delay, so the bar runs out when the refusal is sent.
	 */
	private static final Long MODALVIEWTIMER = 30000L ;

	public DynamicRideShareReceiver(Activity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Timber.i("onReceive");
		String type = intent.getStringExtra("type");
		String userid = intent.getStringExtra("userid");
		String journeyid = intent.getStringExtra("journeyid");
		String myuserjourneyid = intent.getStringExtra("userjourneyid");
		String otheruserjourneyid = intent.getStringExtra("userjourneyidfrom");

		// Stays 0 when the message carries no user id. That 0 is then sent to the user-journeys
		// call.
		long userid_ = 0;
		if(userid!=null)
			userid_ = Long.parseLong(userid);

		// Every unknown type goes to the default branch, which only logs.
		FcmMessageType msgType = FcmMessageType.fromEnum(type);

		switch (msgType){
			case USERACCEPTED:
				// The argument order differs from NEWREQUEST. Here our own user journey id is
				// passed as the "other" id, and the sender's id is passed as ours.
				fetchUserJourney(myuserjourneyid, userid_, otheruserjourneyid, msgType);
				break;
			case NEWJOURNEY:
				fetchJourney(journeyid, myuserjourneyid);
				break;
			case NEWREQUEST:
				// The sender's journey id is the one matched against each request's
				// other-user-journey id in the response.
				fetchUserJourney(otheruserjourneyid, userid_, myuserjourneyid, msgType);
				break;
			default:
				Timber.i("type unknown "+ msgType);
				break;
		}
	}

	private void fetchJourney(String journeyid, String myuserjourneyid) {
		Contents.get()
				.getInstantService()
				.getJourney(journeyid)
				.enqueue(new Callback<Journey>() {
					@Override
					public void onResponse(@NonNull Call<Journey> call, @NonNull Response<Journey> response) {
						if (response.isSuccessful()) {
							Journey journey = response.body();
							// Returns null when the journey has no ride-sharing path. In that case
							// no popup is shown.
							Path path = JourneyStepFactory.rideSharingPathAvailable(journey);
							if (path!=null) {
								// Only the first user journey of the path is used for the popup.
								UserJourney userJourney = path.getUserjourneys().get(0);
								buildModalView(userJourney, myuserjourneyid, FcmMessageType.NEWJOURNEY, activity.getResources().getString(R.string.newroute), journey);
							}
						}
					}

					@Override
					public void onFailure(@NonNull Call<Journey> call, @NonNull Throwable t) {
						Timber.w(t, " route not updated ");
					}
				});
	}




	private void fetchUserJourney(String otheruserjourneyid, long userid_, String myuserjourneyid, FcmMessageType msgType) {
		// Without a non-empty id to match requests against, no call is made and nothing is shown.
		if (otheruserjourneyid!=null && !otheruserjourneyid.isEmpty())
			Contents.get().getInstantService()
				.getUserJourneys(userid_, myuserjourneyid)
				.enqueue(new Callback<UserJourneys>() {
					@Override
					public void onResponse(@NonNull Call<UserJourneys> call, @NonNull Response<UserJourneys> response) {
						if (response.isSuccessful()) {
							UserJourneys userJourneys = response.body();
							if(userJourneys!=null) {
								// Only the first user journey in the response is searched for
								// matching requests.
								UserJourney otheruserJourney = userJourneys.getUserjourneys().get(0);
								if (otheruserJourney != null) {
									for (Request itemr : otheruserJourney.getRequests()) {
										// Every matching request opens its own popup. Duplicate
										// matches therefore stack several popups, and all of them
										// share one dismissed flag.
										if (itemr.getOtheruserjourneyid().equals(otheruserjourneyid))
											buildModalView(itemr, myuserjourneyid, msgType, activity.getResources().getString(R.string.newrequest));
									}
								}
							}
						}
					}

					@Override
					public void onFailure(@NonNull Call<UserJourneys> call, @NonNull Throwable t) {
						Timber.w(t);
					}
				});
	}

	/**
	 * Builds and shows the popup for a single request. The buttons and auto-refuse are wired only
	 * when our user journey id is known. Otherwise the whole status row is hidden, and the popup
	 * stays until it is dismissed some other way.
	 */
	private void buildModalView(final Request request, final String myuserjourneyid, final FcmMessageType type, String startHeader){
		final LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View view = inflater.inflate(R.layout.ridesharing_dynamic_dialog_view, null);
		final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		if(!(startHeader==null) && !startHeader.equals("")){
			TextView title_text = view.findViewById(R.id.title);
			title_text.setVisibility(View.VISIBLE);
			title_text.setText(startHeader);
		}

		// The request is dereferenced here, before the null check further down. That check only
		// chooses what the address fields show.
		User other = request.getOtherUser();

		TextView text = view.findViewById(R.id.text);
		text.setText(String.format(activity.getResources().getString(R.string.startcarpoolingwith), other.getAlias()));

		UserRatingView userRatingView = view.findViewById(R.id.userRatingView);
		userRatingView.setUser(other);
		userRatingView.setUserTextColor(Color.BLACK);

        CircularProgressBar progressBar = view.findViewById(R.id.progressBarModal);

        if(request!=null) {
            ((TextView) view.findViewById(R.id.from_text)).setText(request.getFrom().getAddressString());
            ((TextView) view.findViewById(R.id.to_text)).setText(request.getTo().getAddressString());
        }
        else {
            ((TextView) view.findViewById(R.id.from_text)).setText("");
            ((TextView) view.findViewById(R.id.to_text)).setText("");
        }

        // Marks the popup as dismissed so the pending auto-refuse does nothing after a button
        // press or outside dismissal.
        popupWindow.setOnDismissListener(() -> popupIsDismissed = true);
        View okButton;
		View noButton;
		if(type.equals(FcmMessageType.USERACCEPTED)) {
			view.findViewById(R.id.modal_request_status).findViewById(R.id.noButton);
		}

			if(myuserjourneyid!=null && !myuserjourneyid.isEmpty()) {

				okButton = view.findViewById(R.id.modal_request_status).findViewById(R.id.okButton);
				okButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						switch (type) {
							case USERACCEPTED:
								popupWindow.dismiss();
								break;
							case NEWJOURNEY:
								popupWindow.dismiss();
								break;
							case NEWREQUEST:
								// Only a new request sends an answer to the server. The other
								// types just close the popup.
								sendRideSharingRequest(popupWindow, request, myuserjourneyid, "ACCEPT");
								popupWindow.dismiss();
								break;
							default:
								popupWindow.dismiss();
								break;
						}
					}
				});

				noButton = view.findViewById(R.id.modal_request_status).findViewById(R.id.noButton);

				noButton.setOnClickListener(clickedView -> {
					switch (type) {
						case NEWJOURNEY:
							popupWindow.dismiss();
							break;
						case NEWREQUEST:
							sendRideSharingRequest(popupWindow,request, myuserjourneyid, "REFUSE");
							popupWindow.dismiss();
							break;
						default:
							popupWindow.dismiss();
							break;
					}
				});

				progressBar.setVisibility(View.VISIBLE);
				// Animates from the current value to 0 over the timer length, as a visible
				// countdown.
				progressBar.setProgressWithAnimation(0, MODALVIEWTIMER);

				// refuse automatically when the popup is left open until the timer ends
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						// Refusal is sent only if no popup has been dismissed since this one was
						// shown. The flag is shared and reset at line 230.
						if(popupWindow !=null && !popupIsDismissed) {
							sendRideSharingRequest(popupWindow, request, myuserjourneyid, "REFUSE");
							popupWindow.dismiss();
						}
					}
				}, MODALVIEWTIMER);
			}
			else
				view.findViewById(R.id.modal_request_status).setVisibility(View.GONE);

			// Reset before showing. This line has to stay ahead of showAtLocation and after the
			// listener is set.
			popupIsDismissed = false;
			popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
		}

	/**
	 * Same popup as the request variant, but built from a user journey. The request that links the
	 * other journey to ours is looked up only to fill in the addresses.
	 */
	private void buildModalView(final UserJourney userJourney, final String myuserjourneyid, final FcmMessageType type, String startHeader, final Journey journey){
		final LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View view = inflater.inflate(R.layout.ridesharing_dynamic_dialog_view, null);
		final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Read once so the click handler can decide whether a driver sees the passenger on the
		// map.
		final String ridesharingtype = userJourney.getRidesharingtype();

		if(!(startHeader==null) && !startHeader.equals("")){
			TextView title_text = view.findViewById(R.id.title);
			title_text.setVisibility(View.VISIBLE);
			title_text.setText(startHeader);
		}

		User other = userJourney.getUser();

		TextView text = view.findViewById(R.id.text);
		text.setText(String.format(activity.getResources().getString(R.string.startcarpoolingwith), other.getAlias()));

		UserRatingView userRatingView = view.findViewById(R.id.userRatingView);
		userRatingView.setLightUser(other);
		userRatingView.setUserTextColor(Color.BLACK);

		CircularProgressBar progressBar = view.findViewById(R.id.progressBarModal);
		// Null when no request links our journey to this one. The addresses then stay blank.
		final Request request = getRequest(myuserjourneyid, userJourney);

		if(request!=null) {
			((TextView) view.findViewById(R.id.from_text)).setText(request.getFrom().getAddressString());
			((TextView) view.findViewById(R.id.to_text)).setText(request.getTo().getAddressString());
		}
		else {
			((TextView) view.findViewById(R.id.from_text)).setText("");
			((TextView) view.findViewById(R.id.to_text)).setText("");
		}

		popupWindow.setOnDismissListener(() -> popupIsDismissed = true);

		View okButton;
		View noButton;
		if(type.equals(FcmMessageType.USERACCEPTED)) {
			view.findViewById(R.id.modal_request_status).findViewById(R.id.noButton);
		}

		if(myuserjourneyid!=null && !myuserjourneyid.isEmpty()) {

			okButton = view.findViewById(R.id.modal_request_status).findViewById(R.id.okButton);
			okButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					switch (type) {
						case USERACCEPTED:
							// Only the driver gets the map step. Every other role only closes the
							// popup.
							if(ridesharingtype.equals("DRIVER")) {
								displayPassagerInMap(userJourney);
							}
							popupWindow.dismiss();
							break;
						case NEWJOURNEY:
							popupWindow.dismiss();
							break;
						case NEWREQUEST:
							sendRideSharingRequest(popupWindow, userJourney, myuserjourneyid, "ACCEPT");
							popupWindow.dismiss();
							break;
						default:
							popupWindow.dismiss();
							break;
					}
				}
			});

			noButton = view.findViewById(R.id.modal_request_status).findViewById(R.id.noButton);

			noButton.setOnClickListener(clickedView -> {
				switch (type) {
					case NEWJOURNEY:
						popupWindow.dismiss();
						break;
					case NEWREQUEST:
						sendRideSharingRequest(popupWindow,userJourney, myuserjourneyid, "REFUSE");
						popupWindow.dismiss();
						break;
					default:
						popupWindow.dismiss();
						break;
				}
			});

			progressBar.setVisibility(View.VISIBLE);
			progressBar.setProgressWithAnimation(0, MODALVIEWTIMER);

			// refuse automatically when the popup is left open until the timer ends
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					if(popupWindow !=null && !popupIsDismissed) {
						sendRideSharingRequest(popupWindow, userJourney, myuserjourneyid, "REFUSE");
						popupWindow.dismiss();
					}
				}
			}, MODALVIEWTIMER);
		}
		else
			view.findViewById(R.id.modal_request_status).setVisibility(View.GONE);

		popupIsDismissed = false;
		popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
	}

	//get the request linking my userjourney to the other user journey
	private Request getRequest(String myuserjourneyid, UserJourney otheruserJourney){
		// Matches our journey on either end, whichever direction the request was made. The first
		// match wins.
		for(Request itemr : otheruserJourney.getRequests()) {
			if (itemr.getFromuserjourneyid().equals(myuserjourneyid) || itemr.getTouserjourneyid().equals(myuserjourneyid))
				return itemr;
		}
		// Null when our id appears in no request.
		return null;
	}

	/**
	 * Sends the same position id for both the pickup and the drop-off. Both come from the other
	 * journey's start point.
	 */
	private void sendRideSharingRequest(final PopupWindow popupWindow, final UserJourney userJourneyFrom, final String myuserjourneyid, String response) {
		Contents.get().getInstantService()
				.sendRideSharingRequest(response, userJourneyFrom.getId(), myuserjourneyid, userJourneyFrom.getFrom().getPositionId(), userJourneyFrom.getFrom().getPositionId())
				.enqueue(new Callback<Object>() {
					@Override
					public void onResponse(@NonNull Call<Object> call, @NonNull Response<Object> response) {
						if (response.isSuccessful()) {
							// On success, only a map navigation screen reloads its route to pick
							// up the new path. The popup closes whether the call succeeds or
							// fails.
							if(activity instanceof  MapNavigationActivity) {
								((MapNavigationActivity) activity).updateRoute();//to get the new path generated
							}
						}
						popupWindow.dismiss();
					}

					@Override
					public void onFailure(@NonNull Call<Object> call, @NonNull Throwable t) {
						Timber.w(t);
						popupWindow.dismiss();
					}
				});
	}

	/**
	 * Answers a request using its own pickup and drop-off positions. On failure the popup is not
	 * closed here, and the caller dismisses it instead.
	 */
	private void sendRideSharingRequest(final PopupWindow popupWindow, final Request request, final String myuserjourneyid, String mode) {
		Contents.get().getInstantService()
				.sendRideSharingRequest(mode, request.getOtheruserjourneyid(), myuserjourneyid, request.getFrom().getPositionId(), request.getTo().getPositionId())
				.enqueue(new Callback<Object>() {
					@Override
					public void onResponse(@NonNull Call<Object> call, @NonNull Response<Object> response) {
						if (response.isSuccessful()) {
							if(activity instanceof MapNavigationActivity) {
								((MapNavigationActivity) activity).updateRoute();//to get the new path generated
							}
						}
						popupWindow.dismiss();
					}

					@Override
					public void onFailure(@NonNull Call<Object> call, @NonNull Throwable t) {
						Timber.w(t);
					}
				});
	}



	private void displayPassagerInMap(UserJourney userJourney) {

	}
}
