/*
 * Renders one row of the ride-sharing navigation list for another participant, and turns the row's
 * action button into a confirm dialog that sends a pickup or completion request. bindView fills in
 * the alias, the photo and a dial-out contact button. It then picks the action button's text,
 * icon, enabled state and dialog message from the request status and from whether the viewer is
 * driver or passenger. rideInButtonVisible attaches a new UserJourneyActionListener, which keeps
 * the request's journey ids and status as they were when it was built. The listener's dialog
 * confirms by itself after a countdown, and a successful server reply is posted on the default
 * EventBus as UserNavigationRideSharingRequestActionSuccess.
 */
package com.is.android.views.userjourneys.navigation;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import coil.Coil;
import coil.request.ImageRequest;
import coil.transform.CircleCropTransformation;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.calberio.instantbase.model.ridesharing.Request;
import com.calberio.instantbase.model.user.User;
import com.calberio.log.Timber;
import com.is.android.Contents;
import com.is.android.Parameters;
import com.is.android.R;
import com.is.android.tools.Tools;
import com.is.android.views.user.profile.UserView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserNavigationViewHolder extends RecyclerView.ViewHolder
{
    private ImageView photo;
    private TextView name;
    private TextView status;
    private LinearLayout contactButton;
    private LinearLayout rideInButton;
    private TextView rideInText;
    private Drawable rideInIconDefault;
    /**
     * Countdown in milliseconds (30 s), used both for the progress animation and for the delayed
     * auto-confirm, so the ring empties just as the action fires.
     */
    private final static Long MODALVIEWTIMER = 30000L;

    public UserNavigationViewHolder(View itemView)
    {
        super(itemView);

        photo = (ImageView) itemView.findViewById(R.id.user_photo);
        name = (TextView) itemView.findViewById(R.id.user_nom);
        contactButton = (LinearLayout) itemView.findViewById(R.id.contactButton);
        rideInButton = (LinearLayout) itemView.findViewById(R.id.rideInButton);
        rideInText = (TextView) itemView.findViewById(R.id.rideInText);
        // The layout's original icon is kept so that bindView can restore it on a recycled row
        // whose icon was swapped for the waiting or done image.
        rideInIconDefault = ((ImageView) rideInButton.findViewById(R.id.rideInIcon)).getDrawable();
        status = itemView.findViewById(R.id.user_state);
    }

    public void bindView(final Context context, UserNavigation otherUserNav, String rideSharingType)
    {
        final User otherUser = otherUserNav.getUser();

        this.name.setText(otherUser.getAlias());

        Coil.enqueue(new ImageRequest.Builder(context)
            .target(photo)
            .transformations(new CircleCropTransformation())
            .data(otherUser.getImageUrl())
            .build());

        contactButton.setOnClickListener(new View.OnClickListener()
        {
            // The phone number is read once, when the listener is built; each bindView installs a
            // new listener, so a recycled row dials the user it currently shows.
            private String userPhone = otherUser.getPhone();
            @Override
            public void onClick(View v)
            {
                // ACTION_DIAL only opens the dialer with the number filled in and places no call.
                // If no app handles it, the exception is logged and the tap does nothing.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + userPhone));
                try {
                    v.getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Timber.e(e);
                }
            }
        });

        // Views are recycled, so the enabled state, text and icon left by a previous row (the
        // waiting or completed branches change them) are reset first.
        rideInButton.setEnabled(true);
        rideInText.setText(R.string.pickup);
        ((ImageView) rideInButton.findViewById(R.id.rideInIcon)).setImageDrawable(rideInIconDefault);

        // Confirmation text for the dialog: passenger wording by default and driver wording when
        // the viewer is the driver. The journey-ending branch passes finished_journey_confirmation
        // instead.
        int finalMessageId = R.string.pickup_passenger;

        if ("DRIVER".equals(rideSharingType))
        {
            finalMessageId = R.string.pickup_driver;
        }

        // The branches below are tested in order: ACCEPTED with no live location, then ACCEPTED or
        // the other party picked up, then the viewer's own pickup awaiting confirmation, then
        // BOTH_PICKED_UP or COMPLETED.
        String lastStatus = otherUserNav.getRequestStatus();

        if (!TextUtils.isEmpty(lastStatus))
        {
            if (lastStatus.equals("ACCEPTED") && otherUserNav.getLocation() == null)
            {
                status.setVisibility(View.VISIBLE);
                status.setText(R.string.user_not_yet_gone);

                // With no location yet the row still offers pickup. The same dialog message is
                // used as in the accepted case.
                rideInButtonVisible(context, otherUserNav, finalMessageId);
            }
            else if (lastStatus.equals("ACCEPTED") || otherUserPickup(rideSharingType, lastStatus))
            {
                //accepted or otheruserPickedUp
                rideInText.setText(R.string.pickup);
                rideInButtonVisible(context, otherUserNav, finalMessageId);

                // This must run after rideInButtonVisible, because that call hides the status
                // line. Only passenger viewers get the departure-time text.
                if (Parameters.isShowingETA(context))
                {
                    if(rideSharingType.equals("PASSENGER"))
                    {
                        status.setVisibility(View.VISIBLE);
                        status.setText(context.getString(R.string.user_navigation_status_text, otherUserNav.getRequest().getDepartureDateTimeFormatted()));
                    }
                }

            }
            else if (pickUpClicked(rideSharingType, lastStatus))
            {
                // The viewer has already sent their own pickup and waits for the other side.
                // setEnabled(false) comes after rideInButtonVisible because that method re-enables
                // the button.
                rideInText.setText(R.string.waiting_confirmation);

                ImageView img = (ImageView)rideInButton.findViewById(R.id.rideInIcon);
                img.setImageResource(R.drawable.ic_incar_waiting);

                rideInButtonVisible(context, otherUserNav, finalMessageId);
                rideInButton.setEnabled(false);
            }
            else if (lastStatus.equals("BOTH_PICKED_UP") || lastStatus.equals("COMPLETED"))
            {
                ImageView img = (ImageView)rideInButton.findViewById(R.id.rideInIcon);

                if (lastStatus.equals("COMPLETED"))
                {
                    img.setImageResource(R.drawable.ic_done_black_24dp);

                    rideInText.setText(R.string.journey_over);
                    rideInButtonVisible(context, otherUserNav, finalMessageId);
                    // Disabled after rideInButtonVisible for the same reason: a finished journey
                    // shows its state but offers no action.
                    rideInButton.setEnabled(false);
                }
                else
                {
                    rideInText.setText(R.string.end_journey);
                    img.setImageResource(R.drawable.ic_done_black_24dp);
                    // Left enabled. The listener sends COMPLETE instead of PICKUP when the request
                    // status it captured is BOTH_PICKED_UP or COMPLETED.
                    rideInButtonVisible(context, otherUserNav, R.string.finished_journey_confirmation);
                }
            }
        }
        else
        {
            // No status yet: only the "not yet gone" text shows. The button comes back only
            // through rideInButtonVisible on a later bind.
            status.setVisibility(View.VISIBLE);
            status.setText(R.string.user_not_yet_gone);
            rideInButton.setVisibility(View.GONE);
        }
    }

    /**
     * True when the other party has picked up. For example, a DRIVER viewer with
     * PASSENGER_PICKED_UP, or a PASSENGER viewer with DRIVER_PICKED_UP, returns true.
     */
    private boolean otherUserPickup(String rideSharingType, String lastStatus)
    {
        return (rideSharingType.equals("DRIVER") && lastStatus.equals("PASSENGER_PICKED_UP"))
            || (rideSharingType.equals("PASSENGER") && lastStatus.equals("DRIVER_PICKED_UP"));
    }

    /**
     * Shows and re-enables the button, replaces its click listener and hides the status line.
     * Callers that need a disabled button or status text must set them after this call.
     */
    private void rideInButtonVisible(Context context, UserNavigation otherUserNav, int finalMessageId)
    {
        rideInButton.setVisibility(View.VISIBLE);
        rideInButton.setEnabled(true);
        rideInButton.setOnClickListener(new UserJourneyActionListener(context, finalMessageId, otherUserNav.getRequest(), otherUserNav.getUser()));
        status.setVisibility(View.INVISIBLE);
    }

    /**
     * One instance per bind. It keeps the ids, alias, image and status it needs so that a later
     * tap works even if the row is rebound.
     */
    public class UserJourneyActionListener implements View.OnClickListener
    {
        private EventBus bus = EventBus.getDefault();
        private final Context context;
        private final int finalMessageId;
        private String fromUserJourneyId;
        private String toUserJourneyId;
        private String userAlias;
        private String userImageUrl;
        private String lastRequestStatus;
        /**
         * Reset to false each time the dialog opens and set to true by its dismiss listener. The
         * delayed auto-confirm reads it.
         */
        private boolean popupIsDismissed;

        public UserJourneyActionListener(Context context, int finalMessageId, Request currentRequest, User user)
        {
            this.context = context;
            this.finalMessageId = finalMessageId;
            this.fromUserJourneyId = currentRequest.getFromuserjourneyid();
            this.toUserJourneyId = currentRequest.getTouserjourneyid();
            this.userAlias = user.getAlias();
            this.userImageUrl = user.getImageUrl();
            this.lastRequestStatus = currentRequest.getStatus();
        }

        @Override
        public void onClick(View v)
        {
            final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
            // Inflated with no parent because the dialog supplies the container through setView.
            final View modalView = LayoutInflater.from(context).inflate(R.layout.userjourney_action_dialog, null);
            builder.setView(modalView);

            final AlertDialog alertDialog = builder.create();
            ((TextView) modalView.findViewById(R.id.title)).setText(context.getString(finalMessageId, userAlias));

            UserView userView = (UserView) modalView.findViewById(R.id.userView);
            userView.setUser(userAlias, userImageUrl);
            userView.setUserTextColor(Color.BLACK);

            final CircularProgressBar timer = (CircularProgressBar) modalView.findViewById(R.id.progressBarModal);
            int primaryColor = Tools.color(R.color.networkSecondaryColor);
            // The progress ring uses two shades of the network colour: a darker one for the
            // progress and a lighter one for the track.
            int darkerColor = darkenColor(primaryColor);
            int lighterColor = lightenColor(primaryColor);
            timer.setBackgroundColor(lighterColor);
            timer.setProgressBarColor(darkerColor);

            // OK sends the same action the timer would. The dismiss call then fires the dismiss
            // listener, which sets popupIsDismissed so the pending timer sends nothing more.
            modalView.findViewById(R.id.okButton).setOnClickListener(view -> {
                if (lastRequestStatus.equals("BOTH_PICKED_UP") || lastRequestStatus.equals("COMPLETED"))
                {
                    finishRideSharing();
                }
                else
                {
                    pickupRideSharing();
                }
                alertDialog.dismiss();
            });

            modalView.findViewById(R.id.noButton).setOnClickListener(view -> alertDialog.dismiss());

            // The listener is registered, and the flag is reset below, before show(), so every way
            // of closing the dialog is recorded.
            alertDialog.setOnDismissListener(dialog -> popupIsDismissed = true);

            this.popupIsDismissed = false;
            // Animates the ring down to 0 over MODALVIEWTIMER, in step with the delayed action
            // posted next.
            timer.setProgressWithAnimation((float) 0, MODALVIEWTIMER);
            // Without an answer, the action is confirmed automatically when the timer ends
            new Handler().postDelayed(() -> {
                // The dismiss listener sets this flag for OK, No or any other dismissal, so only
                // an unanswered dialog is confirmed automatically. The flag belongs to the
                // listener, so this dialog's own showing state is checked as well, keeping an
                // earlier pending timer idle when the dialog is reopened within 30 s.
                if(!this.popupIsDismissed && alertDialog.isShowing())
                {
                    if (lastRequestStatus.equals("BOTH_PICKED_UP") || lastRequestStatus.equals("COMPLETED"))
                    {
                        finishRideSharing();
                    }
                    else
                    {
                        pickupRideSharing();
                    }
                    alertDialog.dismiss();
                }
            }, MODALVIEWTIMER);
            alertDialog.show();
        }

        private void pickupRideSharing()
        {
            // The reply goes to callbackRideSharingAction with no progress dialog to dismiss.
            Contents.get().getInstantService().sendRideSharingRequest("PICKUP", fromUserJourneyId, toUserJourneyId, "", "").enqueue(callbackRideSharingAction(null, "PICKUP"));
        }

        private void finishRideSharing()
        {
            Contents.get().getInstantService().sendRideSharingRequest("COMPLETE", fromUserJourneyId, toUserJourneyId, "", "").enqueue(callbackRideSharingAction(null, "COMPLETE"));
        }

        /**
         * On a successful response the optional progress dialog is dismissed and the event carries
         * the action with both journey ids. An HTTP error or a network failure shows the same
         * error toast and posts nothing.
         */
        public Callback<Object> callbackRideSharingAction(final ProgressDialog dialog, final String actionRequest)
        {
            return new Callback<Object>() {
                @Override
                public void onFailure(Call<Object> call, Throwable t)
                {
                    Tools.toast(context, context.getString(R.string.error));
                }

                @Override
                public void onResponse(Call<Object> call, Response<Object> response)
                {
                    if (response.isSuccessful())
                    {
                        if (dialog != null)
                        {
                            dialog.dismiss();
                        }
                        bus.post(new UserNavigationRideSharingRequestActionSuccess(actionRequest, fromUserJourneyId, toUserJourneyId));
                    }
                    else
                    {
                        Tools.toast(context, context.getString(R.string.error));
                    }
                }
            };
        }
    }

    private boolean pickUpClicked(String rideSharingType, String lastStatus)
    {
        // True when the viewer's own pickup is recorded. For example, a DRIVER viewer with
        // DRIVER_PICKED_UP returns true, while a DRIVER with PASSENGER_PICKED_UP falls to
        // otherUserPickup instead.
        return (rideSharingType.equals("DRIVER") && lastStatus.equals("DRIVER_PICKED_UP"))
            || (rideSharingType.equals("PASSENGER") && lastStatus.equals("PASSENGER_PICKED_UP"));
    }

    private static int darkenColor(int color)
    {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Scales brightness to 80%; for example, a value of 0.5 becomes 0.4, while hue and
        // saturation stay the same.
        hsv[2] *= 0.8f;
        return Color.HSVToColor(hsv);
    }

    private static int lightenColor(int color)
    {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Halves saturation and raises brightness by half; for example, S 0.6 becomes 0.3 and V
        // 0.6 becomes 0.9.
        hsv[1] *= 0.5f;
        hsv[2] *= 1.5f;
        return Color.HSVToColor(hsv);
    }

}
