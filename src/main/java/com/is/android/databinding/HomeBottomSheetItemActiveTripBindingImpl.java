/*
 * Implements the active-trip row binding with a dirty-bit scheme. The constructor collects the
 * views from the inflated tree, clears their binding tags and calls invalidateAll. setData and
 * invalidateAll set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits, reads the trip's ready, planned, driver and
 * other-users flags plus the ad's hour, and writes colours, tints, texts and visibilities to the
 * views. Bit 0x1 marks a data change and 0x2 a full invalidation; either one makes executeBindings
 * recompute and rewrite every view.
 */
package com.is.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.is.android.BR;
import com.is.android.R;

public class HomeBottomSheetItemActiveTripBindingImpl extends HomeBottomSheetItemActiveTripBinding {

    /**
     * No layouts are included in this row, so the include table is null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * item_container_child carries no expression, so it is located by its id and placed at index 9
     * of the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_container_child, 9);
    }
    /**
     * The view at index 3 has no public field; executeBindings only switches it between visible
     * and gone.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;

    public HomeBottomSheetItemActiveTripBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, covering indices 0 through 9 used in the next
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HomeBottomSheetItemActiveTripBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are watched. The array indices follow the
        // layout: slot 0 is the MaterialCardView root, slot 1 the ripple image and slot 9 the
        // child ConstraintLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // Clearing the tags removes the markers that mapBindings used to find the views, leaving
        // the tags free for other code.
        this.guidingIcon.setTag(null);
        this.iconsArea.setTag(null);
        this.itemContainer.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.realTimeIcon.setTag(null);
        this.ripple.setTag(null);
        this.text.setTag(null);
        this.textTrip.setTag(null);
        this.timeLeftValue.setTag(null);
        // setRootTag stores this binding on root so a later bind or lookup on the same view
        // returns this instance.
        setRootTag(root);
        // Schedules the first bind so the views are written at least once even if setData is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting exactly 0x2 is enough because executeBindings recomputes everything
                // whenever either of the two low bits is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a bind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the data variable is accepted; any other id leaves the binding untouched and
        // returns false. A value of the wrong type fails the cast with a ClassCastException.
        if (BR.data == variableId) {
            setData((com.is.android.views.home.bottomsheet.adapter.UserJourneyRidesharing) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.is.android.views.home.bottomsheet.adapter.UserJourneyRidesharing Data) {
        // The field is assigned before the dirty bit so the pass that the bit triggers reads the
        // new value.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the data property, then requests the rebind that applies it.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are registered, so changes inside the data object never trigger a
        // rebind; only setData or invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock, so a setData arriving during this pass sets
        // fresh bits that the next pass picks up.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataIsReadyGuidingIconAndroidColorColorTripAcceptedColorGuidingIconAndroidColorColorGuidingAroundMeColor = 0;
        int dataIsReadyTextTripAndroidColorColorTripAcceptedColorTextTripAndroidColorBlack = 0;
        int dataIsReadyRippleAndroidColorColorTripAcceptedColorRippleAndroidColorColorGuidingAroundMeColor = 0;
        boolean jvmDataIsReady = false;
        boolean jvmDataIsPlanned = false;
        int dataIsDriverRealTimeIconVisible8RealTimeIconVisible0 = 0;
        int dataIsDataRequestsHaveOtherUsersKeyForEvent2TripVisibleVISIBLE = 0;
        com.is.android.views.home.bottomsheet.adapter.UserJourneyRidesharing data = mData;
        int dataIsReadyRealTimeIconAndroidColorColorTripAcceptedColorRealTimeIconAndroidColorColorGuidingAroundMeColor = 0;
        boolean jvmDataIsReady_1 = false;
        int dataIsPlannedRealTimeIconVisible8RealTimeIconVisible0 = 0;
        com.is.android.data.userjourney.model.UserJourneyResponse.Ridesharingad dataRidesharingad = null;
        java.lang.String dataRidesharingadHour = null;
        int dataIsDataRequestsHaveOtherUsersTextVisibleTextINVISIBLE = 0;
        boolean jvmDataIsDataRequestsHaveOtherUsers_1 = false;
        int dataIsReadyTextAndroidColorColorTripAcceptedColorTextAndroidColorBlack = 0;
        java.lang.String dataIsDriverTextResourcesGetStringTextAndroidStringActiveTripsWaitingForPassengerTextResourcesGetStringTextAndroidStringActiveTripsWaitingForDriver = null;
        boolean jvmDataIsDriver = false;
        boolean jvmDataIsDriver_1 = false;
        boolean jvmDataIsDataRequestsHaveOtherUsers = false;
        int dataIsPlannedTextExpressionLiteralAndTextExpressionLiteral = 0;

        // Mask 0x3 covers the data bit and the invalidate bit; all derived values below are
        // computed only when one of them is set.
        if ((dirtyFlags & 0x3L) != 0) {
                // With null data every flag stays false and the ad stays null. As a result, text
                // and textTrip are black and the icons use guiding_around_me_color. timeLeftValue
                // is gone and realTimeIcon is visible. text reads the waiting-for-driver string
                // and stays visible, while iconsArea and textTrip are gone.
                if (data != null) {
                    // read data.isReady()
                    jvmDataIsReady = data.isReady();
                    // read data.isPlanned()
                    jvmDataIsPlanned = data.isPlanned();
                    // read data.ridesharingad
                    dataRidesharingad = data.getRidesharingad();
                    // read data.isDriver()
                    jvmDataIsDriver = data.isDriver();
                    // read data.requestsHaveOtherUsers()
                    jvmDataIsDataRequestsHaveOtherUsers = data.requestsHaveOtherUsers();
                }
            // The local copy of the flags records which branch each condition took; apart from
            // 0x2000, set further down, none of these branch bits is tested again in this method.
            if ((dirtyFlags & 0x3L) != 0) {
                if (jvmDataIsReady) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (jvmDataIsPlanned) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (jvmDataIsDriver) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (jvmDataIsDataRequestsHaveOtherUsers) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }


                // read data.isReady() ? @color/trip_accepted_color : @color/black
                dataIsReadyTextAndroidColorColorTripAcceptedColorTextAndroidColorBlack = ((jvmDataIsReady) ? (getColorFromResource(text, R.color.trip_accepted_color)) : (getColorFromResource(text, R.color.black)));
                // read data.isReady() ? @color/trip_accepted_color : @color/guiding_around_me_color
                dataIsReadyGuidingIconAndroidColorColorTripAcceptedColorGuidingIconAndroidColorColorGuidingAroundMeColor = ((jvmDataIsReady) ? (getColorFromResource(guidingIcon, R.color.trip_accepted_color)) : (getColorFromResource(guidingIcon, R.color.guiding_around_me_color)));
                // read !(data.isReady())
                jvmDataIsReady_1 = !jvmDataIsReady;
                // read data.isReady() ? @color/trip_accepted_color : @color/guiding_around_me_color
                dataIsReadyRealTimeIconAndroidColorColorTripAcceptedColorRealTimeIconAndroidColorColorGuidingAroundMeColor = ((jvmDataIsReady) ? (getColorFromResource(realTimeIcon, R.color.trip_accepted_color)) : (getColorFromResource(realTimeIcon, R.color.guiding_around_me_color)));
                // read data.isReady() ? @color/trip_accepted_color : @color/black
                dataIsReadyTextTripAndroidColorColorTripAcceptedColorTextTripAndroidColorBlack = ((jvmDataIsReady) ? (getColorFromResource(textTrip, R.color.trip_accepted_color)) : (getColorFromResource(textTrip, R.color.black)));
                // read data.isReady() ? @color/trip_accepted_color : @color/guiding_around_me_color
                dataIsReadyRippleAndroidColorColorTripAcceptedColorRippleAndroidColorColorGuidingAroundMeColor = ((jvmDataIsReady) ? (getColorFromResource(ripple, R.color.trip_accepted_color)) : (getColorFromResource(ripple, R.color.guiding_around_me_color)));
            // 0x2000 marks the not-ready case; it gates the second read of requestsHaveOtherUsers
            // below.
            if((dirtyFlags & 0x3L) != 0) {
                if(jvmDataIsReady_1) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // read data.isPlanned() ? View.VISIBLE : View.GONE
            dataIsPlannedTextExpressionLiteralAndTextExpressionLiteral = ((jvmDataIsPlanned) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read data.isPlanned() ? View.GONE : View.VISIBLE
            dataIsPlannedRealTimeIconVisible8RealTimeIconVisible0 = ((jvmDataIsPlanned) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read data.isDriver() ? @string/active_trips_waiting_for_passenger : @string/active_trips_waiting_for_driver
            dataIsDriverTextResourcesGetStringTextAndroidStringActiveTripsWaitingForPassengerTextResourcesGetStringTextAndroidStringActiveTripsWaitingForDriver = ((jvmDataIsDriver) ? (text.getResources().getString(R.string.active_trips_waiting_for_passenger)) : (text.getResources().getString(R.string.active_trips_waiting_for_driver)));
            // read data.requestsHaveOtherUsers() ? View.INVISIBLE : View.VISIBLE
            dataIsDataRequestsHaveOtherUsersTextVisibleTextINVISIBLE = ((jvmDataIsDataRequestsHaveOtherUsers) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            // Without an ad the hour stays null and timeLeftValue is given null text.
            if (dataRidesharingad != null) {
                // read data.ridesharingad.hour
                dataRidesharingadHour = dataRidesharingad.getHour();
            }
            // read data.requestsHaveOtherUsers() ? View.VISIBLE : View.GONE
            dataIsDataRequestsHaveOtherUsersKeyForEvent2TripVisibleVISIBLE = ((jvmDataIsDataRequestsHaveOtherUsers) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // requestsHaveOtherUsers is read again only in the not-ready case; null data leaves it
        // false.
        if ((dirtyFlags & 0x2000L) != 0) {

                if (data != null) {
                    // read data.requestsHaveOtherUsers()
                    jvmDataIsDataRequestsHaveOtherUsers_1 = data.requestsHaveOtherUsers();
                }
        }

        // Combines the two: true only when the trip is not ready and the requests have other
        // users. For example isReady true gives false regardless of the requests.
        if ((dirtyFlags & 0x3L) != 0) {

                // read !(data.isReady()) ? data.requestsHaveOtherUsers() : false
                jvmDataIsDataRequestsHaveOtherUsers_1 = ((jvmDataIsReady_1) ? (jvmDataIsDataRequestsHaveOtherUsers_1) : (false));
            if((dirtyFlags & 0x3L) != 0) {
                if(jvmDataIsDataRequestsHaveOtherUsers_1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Adds the driver flag, so mboundView3 is VISIBLE only when the trip is not ready, the
        // requests have other users and the user is the driver. For isReady false, requests true
        // and isDriver false it is GONE.
        if ((dirtyFlags & 0x3L) != 0) {

                // read (!(data.isReady()) && data.requestsHaveOtherUsers()) ? data.isDriver() : false
                jvmDataIsDriver_1 = ((jvmDataIsDataRequestsHaveOtherUsers_1) ? (jvmDataIsDriver) : (false));
            if((dirtyFlags & 0x3L) != 0) {
                if(jvmDataIsDriver_1) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            // read (!(data.isReady()) && data.requestsHaveOtherUsers() && data.isDriver()) ? View.VISIBLE : View.GONE
            dataIsDriverRealTimeIconVisible8RealTimeIconVisible0 = ((jvmDataIsDriver_1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Views are written only in a pass caused by a data change or full invalidation; a pass
        // without either bit leaves them as they are.
        if ((dirtyFlags & 0x3L) != 0) {

            // Tint list setters exist only from API 21, so on older devices the ready colours
            // reach the texts but not the icon tints.
            if (getBuildSdkInt() >= 21) {
                this.guidingIcon.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(dataIsReadyGuidingIconAndroidColorColorTripAcceptedColorGuidingIconAndroidColorColorGuidingAroundMeColor));
                this.realTimeIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(dataIsReadyRealTimeIconAndroidColorColorTripAcceptedColorRealTimeIconAndroidColorColorGuidingAroundMeColor));
                this.ripple.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(dataIsReadyRippleAndroidColorColorTripAcceptedColorRippleAndroidColorColorGuidingAroundMeColor));
            }
            // iconsArea and textTrip share one value, VISIBLE when requests have other users and
            // GONE otherwise. text takes the opposite state but becomes INVISIBLE, keeping its
            // space in the layout.
            this.iconsArea.setVisibility(dataIsDataRequestsHaveOtherUsersKeyForEvent2TripVisibleVISIBLE);
            this.mboundView3.setVisibility(dataIsDriverRealTimeIconVisible8RealTimeIconVisible0);
            // realTimeIcon shows for unplanned trips while timeLeftValue, set below, shows only
            // for planned ones, so exactly one of the two is visible.
            this.realTimeIcon.setVisibility(dataIsPlannedRealTimeIconVisible8RealTimeIconVisible0);
            // The text resource depends on isDriver: waiting for passenger when true, waiting for
            // driver when false.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, dataIsDriverTextResourcesGetStringTextAndroidStringActiveTripsWaitingForPassengerTextResourcesGetStringTextAndroidStringActiveTripsWaitingForDriver);
            this.text.setTextColor(dataIsReadyTextAndroidColorColorTripAcceptedColorTextAndroidColorBlack);
            this.text.setVisibility(dataIsDataRequestsHaveOtherUsersTextVisibleTextINVISIBLE);
            this.textTrip.setTextColor(dataIsReadyTextTripAndroidColorColorTripAcceptedColorTextTripAndroidColorBlack);
            this.textTrip.setVisibility(dataIsDataRequestsHaveOtherUsersKeyForEvent2TripVisibleVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeLeftValue, dataRidesharingadHour);
            this.timeLeftValue.setVisibility(dataIsPlannedTextExpressionLiteralAndTextExpressionLiteral);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
}
