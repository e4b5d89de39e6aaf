/*
 * Binds a ridesharing offer row in the timeline header from the item's journey and its first
 * user-journey result. It looks up the operator's logo in the network brands map and loads it
 * asynchronously with Coil. If there is no logo, or the load fails, it falls back to a text label
 * naming the operator. When the user journey has a booking link, tapping the origin area logs an
 * analytics event, asks for confirmation, then logs a redirect event and opens the link. The
 * remaining fields show either a matching-ads count and a price with info, or a seat count and a
 * plain price, depending on the ridesharing mode.
 */
package com.is.android.views.roadmapv2.timeline.view.header;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import coil.Coil;
import coil.request.ImageRequest;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;
import com.calberio.instantbase.model.ridesharing.userjourney.UserJourney;
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem;
import com.calberio.model.core.data.network.AppNetwork;
import com.calberio.sdktagmanager.SDKTagManager;
import com.calberio.sdktagmanager.events.XitiChapters;
import com.calberio.sdktagmanager.events.XitiEvents;
import com.is.android.Contents;
import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.views.roadmapv2.timeline.model.header.TimelineExternalAdAdapterItem;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;

import org.koin.java.KoinJavaComponent;

public class TimelineExternalAdAdapterDelegate extends AbsListItemAdapterDelegate<TimelineExternalAdAdapterItem, TimelineAdapterItem, TimelineExternalAdAdapterViewHolder> {
    /**
     * Points at the holder from the most recent bind; onImageNotLoaded and the rest of
     * onBindViewHolder write through this field, so it must be set before they run.
     */
    private TimelineExternalAdAdapterViewHolder mHolder;
    /**
     * Resolved from Koin on first getValue(), not when the delegate is constructed.
     */
    private final Lazy<SDKTagManager> sdkTagManager = KoinJavaComponent.inject(SDKTagManager.class);

    @Override
    protected boolean isForViewType(@NonNull TimelineAdapterItem item, @NonNull List<TimelineAdapterItem> items, int position) {
        return item instanceof TimelineExternalAdAdapterItem;
    }

    @NonNull
    @Override
    public TimelineExternalAdAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new TimelineExternalAdAdapterViewHolder(parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull TimelineExternalAdAdapterItem itemadapter, @NonNull TimelineExternalAdAdapterViewHolder viewHolder, @NonNull List<Object> payloads) {
        this.mHolder = viewHolder;
        // Only the first result drives seats, link and counts; other results are not shown here.
        UserJourney userJourney = itemadapter.getJourney().getFirstUserJourneyResult();

        // The brands map is keyed by the journey's ridesharing operator string; a missing key
        // yields null, which sends the row to the text fallback below.
        AppNetwork.Operator operator = Contents.get().getNetwork().getBrands().get(itemadapter.getJourney().getRidesharingOperator());
        String logoUrl = null;
        if (operator != null) {
            logoUrl = operator.getLogoUrl();
        }

        final Context context = viewHolder.itemView.getContext();
        // Stays null when the user journey has no link; a final copy is taken because the lambdas
        // can only capture effectively final locals.
        String urlBook = null;
        if (userJourney.getLink() != null) {
            urlBook = userJourney.getLink().getUrl();
        }
        final String finalUrlBook = urlBook;

        // With no booking URL, the listener is set to null, which also clears any listener left
        // from a recycled bind.
        viewHolder.layoutOrigin.setOnClickListener(urlBook != null ? v -> {
            // The event name is the book prefix plus the lowercased operator name; the redirect
            // event below uses the same chapter values with a different prefix.
            sdkTagManager.getValue().track(XitiEvents.BOOK_PREFIX + itemadapter.getJourney().getRidesharingOperator().toLowerCase(), trackBuilder -> {
                trackBuilder.xiti(xitiExtraData -> {
                    xitiExtraData.setType(XitiEvents.TYPE_EVENT.getValue());
                    xitiExtraData.setChapter1(XitiChapters.ROUTE.getValue());
                    xitiExtraData.setChapter2(XitiChapters.DETAIL.getValue());
                    xitiExtraData.setChapter3(XitiChapters.CARSHARING.getValue());
                    return null;
                });
                return null;
            });
            new MaterialAlertDialogBuilder(context)
                    .setMessage(context.getString(R.string.question_book, itemadapter.getJourney().getRidesharingOperator()))
                    .setPositiveButton(context.getString(R.string.KEY_OK), (dialog, which) -> {
                        sdkTagManager.getValue().track(XitiEvents.REDIRECT_PREFIX + itemadapter.getJourney().getRidesharingOperator().toLowerCase(), trackBuilder -> {
                            trackBuilder.xiti(xitiExtraData -> {
                                xitiExtraData.setType(XitiEvents.TYPE_EVENT.getValue());
                                xitiExtraData.setChapter1(XitiChapters.ROUTE.getValue());
                                xitiExtraData.setChapter2(XitiChapters.DETAIL.getValue());
                                xitiExtraData.setChapter3(XitiChapters.CARSHARING.getValue());
                                return null;
                            });
                            return null;
                        });
                        // The URL opens through an ACTION_VIEW intent only after the user
                        // confirms; Cancel just dismisses the dialog.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(finalUrlBook)));
                    })
                    .setNegativeButton(context.getString(R.string.KEY_CANCEL), (dialog, which) ->
                            dialog.dismiss()
                    )
                    .create().show();
        } : null);

        // The Coil load is enqueued, so the fallback runs later, on failure only; the other
        // listener callbacks do nothing.
        if (logoUrl != null) {
            ImageRequest request = new ImageRequest.Builder(context)
                    .target(viewHolder.imageOrigin)
                    .data(logoUrl)
                    .listener(request1 -> Unit.INSTANCE, request1 -> Unit.INSTANCE, (request1, throwable) -> {
                        // Runs asynchronously once the load fails, so mHolder is pointed back at
                        // this row's holder before writing into it.
                        mHolder = viewHolder;
                        onImageNotLoaded(itemadapter, context);
                        return Unit.INSTANCE;
                    }, (request1, result) -> Unit.INSTANCE).build();
            Coil.enqueue(request);
        } else {
            onImageNotLoaded(itemadapter, context);
        }
        // In line ridesharing mode, a count below 1 hides the matching-ads block. For example, 3
        // results yields the plural string for 3.
        if (userJourney.islineRideSharingMode()) {
            mHolder.availablePlacesLayout.setVisibility(View.GONE);
            mHolder.matchingAdsLayout.setVisibility(View.VISIBLE);
            int resultNumber = userJourney.getNbJourneys();

            if (resultNumber < 1) {
                mHolder.matchingAdsLayout.setVisibility(View.GONE);
            } else {
                String text = ISApp.getAppContext().getResources().getQuantityString(R.plurals.matching_ad_number, resultNumber, resultNumber);
                mHolder.matchingAds.setText(text);
            }
            String priceByPerson = itemadapter.getJourney().getFormatTotalcost(context);

            // The price gets the "from" prefix and a space only when the journey reports a total
            // cost.
            if (itemadapter.getJourney().hasTotalCost()) {
                priceByPerson = TextUtils.concat(context.getResources().getString(R.string.from_price_prefix), " ", priceByPerson).toString();
            }
            mHolder.priceByPlace.setText(priceByPerson);
            mHolder.infoLayout.setVisibility(View.VISIBLE);
        } else {
            // Missing vehicle data or zero seats both show "--"; for example, a vehicle with 2
            // available seats shows "2".
            mHolder.availablePlacesLayout.setVisibility(View.VISIBLE);
            int availableSeats = 0;
            if (userJourney.getVehicle() != null)
                availableSeats = userJourney.getVehicle().getAvailableseats();
            String availableSeatsLabel = "--";
            if (availableSeats > 0)
                availableSeatsLabel = String.valueOf(availableSeats);

            mHolder.availablePlaces.setText(availableSeatsLabel);
            mHolder.matchingAdsLayout.setVisibility(View.GONE);
            mHolder.priceByPlace.setText(itemadapter.getJourney().getFormatTotalcost(context));
            mHolder.infoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the image, clears any bitmap left from a recycled bind, and shows the book_on text
     * with the operator name instead.
     */
    private void onImageNotLoaded(TimelineExternalAdAdapterItem itemadapter, Context context) {
        mHolder.imageOrigin.setVisibility(View.GONE);
        mHolder.imageOrigin.setImageBitmap(null);
        mHolder.origin.setText(context.getString(R.string.book_on, itemadapter.getJourney().getRidesharingOperator()));
    }
}
