/*
 * Loads and publishes place lists for four non-transit modes: parks, car sharing stations,
 * park-and-ride sites and bike sharing stations. Each call method asks the matching manager from
 * Contents to load its data, and on ready or empty reads the manager's list back.
 * notifyDataChanged then pushes that list into both LiveData maps and keeps a copy in defaultData,
 * which filterList searches by name to feed observableListData. fetchParksRepeating re-runs
 * callPark on the handler every 30 seconds until clearRunnable or onCleared removes it.
 */
package com.is.android.views.othermodes;

import android.app.Application;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calberio.instantbase.model.Place;
import com.calberio.instantbase.model.locations.BikeSharingStation;
import com.calberio.instantbase.model.locations.parks.Park;
import com.calberio.instantbase.model.locations.parks.ParkAndRide;
import com.calberio.log.Timber;
import com.calberio.model.core.data.transport.Modes;
import com.calberio.sdktagmanager.SDKTagManager;
import com.is.android.Contents;
import com.is.android.data.local.ManagerInterface;
import com.is.android.domain.network.location.carsharingstation.CarSharingStation;
import com.is.android.tools.StringTools;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class OtherModeViewModel extends AndroidViewModel {
    /**
     * get is overridden so that looking up a mode with no entry, or a null entry, creates and
     * stores a fresh MutableLiveData. An observer that subscribes before any load therefore gets
     * the same instance that notifyDataChanged later sets. The key must be a non-null Modes value:
     * the cast and EnumMap.put reject anything else.
     */
    private EnumMap<Modes, MutableLiveData<List<Place>>> observableData = new EnumMap<Modes, MutableLiveData<List<Place>>>(Modes.class) {
        @Nullable
        @Override
        public MutableLiveData<List<Place>> get(@Nullable Object key) {
            if (!containsKey(key) || super.get(key) == null) {
                put((Modes) key, new MutableLiveData<List<Place>>());

            }
            return super.get(key);
        }
    };

    /**
     * Holds the list the screens display for each mode. filterList may replace it with a
     * name-filtered subset, while observableData keeps the full list.
     */
    private EnumMap<Modes, MutableLiveData<List<? extends Place>>> observableListData = new EnumMap<Modes, MutableLiveData<List<? extends Place>>>(Modes.class) {
        @Nullable
        @Override
        public MutableLiveData<List<? extends Place>> get(@Nullable Object key) {
            if (!containsKey(key) || super.get(key) == null) {
                put((Modes) key, new MutableLiveData<List<? extends Place>>());

            }
            return super.get(key);
        }
    };

    /**
     * Unfiltered copy of the last loaded list per mode, which filterList searches. It is created
     * lazily as an empty ArrayList, so filtering before any load publishes an empty list.
     */
    private EnumMap<Modes, List<Place>> defaultData = new EnumMap<Modes, List<Place>>(Modes.class) {
        @Nullable
        @Override
        public List<Place> get(@Nullable Object key) {
            if (!containsKey(key) || super.get(key) == null) {
                put((Modes) key, new ArrayList<Place>());

            }
            return super.get(key);
        }
    };

    private Runnable runnable;
    /**
     * Created with no looper argument, so it posts to the looper of the thread that constructs the
     * view model, and the repeating park refresh runs there.
     */
    private Handler handler = new Handler();
    private Application application;
    private SDKTagManager sdkTagManager;

    public OtherModeViewModel(Application application, SDKTagManager sdkTagManager) {
        super(application);
        this.application = application;
        this.sdkTagManager = sdkTagManager;
    }

    public Map<Modes, MutableLiveData<List<Place>>> getObservableData() {
        return observableData;
    }

    public Map<Modes, MutableLiveData<List<? extends Place>>> getObservableListData() {
        return observableListData;
    }

    /**
     * Publishes the same list to both LiveData maps. A fresh load therefore replaces any filtered
     * view with the full list. setValue must be called on the main thread, as LiveData requires.
     * defaultData is refilled with clear then addAll, so it keeps its own list object rather than
     * sharing the caller's.
     */
    private void notifyDataChanged(Modes modes, List<? extends Place> places) {
        observableData.get(modes).setValue((List<Place>) places);
        observableListData.get(modes).setValue(places);
        defaultData.get(modes).clear();
        defaultData.get(modes).addAll((List<Place>) places);
    }

    /**
     * Any earlier loop is cancelled first, so repeated calls do not stack several 30-second
     * cycles. post runs the first refresh at once. Each run then reposts itself 30000 ms later,
     * counted from when the request is started, not from when it answers.
     */
    public void fetchParksRepeating() {
        clearRunnable();

        runnable = new Runnable() {
            @Override
            public void run() {
                callPark();
                handler.postDelayed(runnable, 30000);
            }
        };

        handler.post(runnable);
    }

    /**
     * Only removes the pending post of the current runnable. A request already sent by callPark
     * still completes and publishes its result.
     */
    public void clearRunnable() {
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * An empty result is handled like a ready one, so an empty park list is still published and
     * clears the previous items. On error the exception is only logged, and the last published
     * list stays in place.
     */
    public void callPark() {
        Contents.get().getParkManager().callParks(new ManagerInterface() {
            @Override
            public void onDataReady() {

                List<Park> parks = Contents.get().getParkManager().getParks();

                notifyDataChanged(Modes.PARK, parks);

            }

            @Override
            public void onDataEmpty() {
                onDataReady();
            }

            @Override
            public void onDataError(Exception e) {
                Timber.d(e);
            }
        });
    }


    /**
     * Same pattern as callPark for car sharing stations. This manager call also takes the
     * application context.
     */
    public void callCar() {
        Contents.get().getCarSharingStationManager().callCars(application, new ManagerInterface() {
            @Override
            public void onDataReady() {
                ArrayList<CarSharingStation> cars = Contents.get().getCarSharingStationManager().getCars();
                notifyDataChanged(Modes.CARSHARINGSTATION, cars);
            }

            @Override
            public void onDataEmpty() {
                onDataReady();
            }

            @Override
            public void onDataError(Exception e) {
                Timber.d(e);
            }
        });
    }

    /**
     * Same pattern as callPark, using the park manager's park-and-ride list under
     * Modes.PARKANDRIDE.
     */
    public void callParkAndRide() {
        Contents.get().getParkManager().callParkAndRide(new ManagerInterface() {
            @Override
            public void onDataReady() {

                List<ParkAndRide> parkAndRide = Contents.get().getParkManager().getParkAndRide();
                notifyDataChanged(Modes.PARKANDRIDE, parkAndRide);
            }

            @Override
            public void onDataEmpty() {
                onDataReady();
            }

            @Override
            public void onDataError(Exception e) {
                Timber.d(e);
            }
        });
    }

    /**
     * Same pattern as callPark for bike sharing stations, published under
     * Modes.BIKESHARINGSTATION.
     */
    public void callBikes() {

        Contents.get().getBikeSharingStationManager().callBikes(application, new ManagerInterface() {
            @Override
            public void onDataReady() {
                List<BikeSharingStation> bikes = Contents.get().getBikeSharingStationManager().getBikes();
                notifyDataChanged(Modes.BIKESHARINGSTATION, bikes);
            }

            @Override
            public void onDataEmpty() {
                onDataReady();
            }

            @Override
            public void onDataError(Exception e) {
                Timber.d(e);
            }
        });
    }

    @Override
    protected void onCleared() {
        // Stops the 30-second park refresh when the view model is destroyed, so the handler no
        // longer keeps reposting the runnable.
        super.onCleared();
        clearRunnable();
    }


    /**
     * The match is a case-insensitive substring test on getName, with both sides lower-cased in
     * the default locale. For example, "gare" matches "Parking Gare Nord". Only observableListData
     * changes; observableData keeps the full list. When name is empty, the unfiltered defaultData
     * list object itself is published.
     */
    public void filterList(String name, Modes modes) {
        List<Place> placeList = new ArrayList<>();
        List<Place> listToFilter = defaultData.get(modes);

        if (StringTools.isNotEmpty(name)) {
            for (int i = 0; i < listToFilter.size(); i++) {
                if (listToFilter.get(i).getName().toLowerCase().contains(name.toLowerCase()))
                    placeList.add(listToFilter.get(i));
            }

            observableListData.get(modes).setValue(placeList);
        } else {
            observableListData.get(modes).setValue(listToFilter);
        }
    }

    public SDKTagManager getSdkTagManager() {
        return sdkTagManager;
    }
}
