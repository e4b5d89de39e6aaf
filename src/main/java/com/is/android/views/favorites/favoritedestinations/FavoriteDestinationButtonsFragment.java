/*
 * Row of up to four favorite-place buttons fed by a fragment-scoped view model. Every emission of
 * the places LiveData clears the row and rebuilds it; an add button is appended when fewer than
 * four places exist or the load did not succeed. Tapping a place animates it, clears trip
 * parameters and notifies the listener, while add opens the create screen with the current place
 * count. Data is requested when the view is created and again on every resume after the first.
 */
package com.is.android.views.favorites.favoritedestinations;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.calberio.sdk.data.commons.Status;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.favorites.repository.local.domain.IFavoritePlace;
import com.is.android.views.favorites.favoritedestinations.viewmodel.FavoriteDestinationsFragmentViewModel;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.JvmClassMappingKt;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

public class FavoriteDestinationButtonsFragment extends Fragment {

    /**
     * Caps the buttons shown and is also the threshold below which the add button appears.
     */
    private static final int MAX_FAVORITE_DISPLAY = 4;
    /**
     * Created lazily through Koin and scoped to this fragment, on the first getValue() call.
     */
    private final Lazy<FavoriteDestinationsFragmentViewModel> viewModel = ViewModelStoreOwnerExtKt.viewModel(this, null,
            JvmClassMappingKt.getKotlinClass(FavoriteDestinationsFragmentViewModel.class),
            LazyThreadSafetyMode.SYNCHRONIZED, null);

    private FavoriteDestinationActionListener listener;
    private LinearLayout buttonsContainer;
    /**
     * Place count of the last successful load, passed to the create screen as the new place's
     * order index; it keeps its previous value (0 at first) when a load fails.
     */
    private int currentOrderIdx;
    /**
     * False until the first onResume, so that resume skips a refresh onCreateView has just
     * requested.
     */
    private boolean favoriteFirstRefresh = false;

    public static FavoriteDestinationButtonsFragment newInstance(FavoriteDestinationActionListener favoriteDestinationActionListener) {
        FavoriteDestinationButtonsFragment fragment = new FavoriteDestinationButtonsFragment();
        fragment.setListener(favoriteDestinationActionListener);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.favorite_buttons_fragment, container, false);
        buttonsContainer = view.findViewById(R.id.container);

        // Observed with the view lifecycle so updates stop when the view is destroyed; clearing
        // first keeps each emission from stacking buttons on the old ones.
        viewModel.getValue().getFavoritePlaces().observe(getViewLifecycleOwner(), resource -> {
            clear();
            if (resource != null && resource.status == Status.SUCCESS && resource.data != null) {
                currentOrderIdx = resource.data.size();
                // E.g. 6 places give 4 buttons and no add button; 3 places give 3 buttons plus an
                // add button.
                final int maxFavorite = Math.min(MAX_FAVORITE_DISPLAY, resource.data.size());
                for (int i = 0; i < maxFavorite; i++) {
                    final IFavoritePlace favorite = resource.data.get(i);
                    FavoriteDestinationIconLayout layout = new FavoriteDestinationIconLayout(requireContext());
                    layout.buildHomeFavorite(favorite, listener, viewModel.getValue().getSdkTagManager());
                    buttonsContainer.addView(layout, getLayoutParams());
                    layout.setOnClickListener(clickedView -> {
                        clickedView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_scale));
                        // Trip parameters are cleared before the listener is told, so it starts
                        // from a blank trip; with no listener only the animation and clearing
                        // happen.
                        Contents.get().clearTripParameters();
                        if (listener != null) {
                            listener.onActiveFavoriteButton(favorite);
                        }
                    });
                }
                if (resource.data.size() < MAX_FAVORITE_DISPLAY) {
                    FavoriteDestinationIconLayout layout = new FavoriteDestinationIconLayout(getContext());
                    layout.setAddListener(addListener());
                    buttonsContainer.addView(layout, getLayoutParams());
                }
            } else {
                // A null resource, a non-success status or null data all show only the add button.
                FavoriteDestinationIconLayout layout = new FavoriteDestinationIconLayout(getContext());
                layout.setAddListener(addListener());
                buttonsContainer.addView(layout, getLayoutParams());
            }
        });
        // Only requests data; the observer above builds the buttons when the result arrives.
        viewModel.getValue().refreshData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // First resume after creation: flag set, no refresh; every later resume, e.g. returning
        // from the create screen, reloads the places.
        if (favoriteFirstRefresh) {
            refreshFavoritePlaces();
        } else {
            favoriteFirstRefresh = true;
        }
    }

    private LinearLayout.LayoutParams getLayoutParams() {
        // Zero width with weight 1 splits the row equally among all buttons, including the add
        // button.
        return new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
    }

    private View.OnClickListener addListener() {
        return view -> FavoriteDestinationCreateActivity.launchActivityForResult(getActivity(), currentOrderIdx);
    }

    public void setListener(FavoriteDestinationActionListener listener) {
        this.listener = listener;
    }

    private void clear() {
        buttonsContainer.removeAllViews();
    }

    public void refreshFavoritePlaces() {
        viewModel.getValue().refreshData();
    }
}
