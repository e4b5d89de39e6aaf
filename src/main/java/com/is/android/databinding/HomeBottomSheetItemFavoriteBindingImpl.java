/*
 * Binds a Favorite to the favorite row. On a pending change, executeBindings reads the icon,
 * title, accessibility description and POI, falling back to 0 or null when the Favorite is null.
 * It sets the icon and lets HomeDataBindingAdapters fill the title and description from the whole
 * Favorite. It shows the more button only when a POI exists and sets content descriptions on the
 * container and the button. setData and invalidateAll only set dirty bits 0x1 and 0x2 and request
 * a rebind; the values are applied later.
 */
package com.is.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuDataBindingAdapter;
import com.calberio.instantbase.model.poi.POI;
import com.is.android.BR;
import com.is.android.R;
import com.is.android.views.home.bottomsheet.adapter.Favorite;
import com.is.android.views.home.bottomsheet.adapter.HomeDataBindingAdapters;

public class HomeBottomSheetItemFavoriteBindingImpl extends HomeBottomSheetItemFavoriteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // Invalidate flag
    private long mDirtyFlags = -1L;

    public HomeBottomSheetItemFavoriteBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // All five slots come from layout tags, since sViewsWithIds is null: 0 is the container, 1
        // the icon, 2 the title, 3 the description and 4 the more button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeBottomSheetItemFavoriteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (AppCompatImageButton) bindings[4]
            );
        // Each lookup tag is cleared after mapping, and invalidateAll then queues the first full
        // bind.
        this.appCompatImageView.setTag(null);
        this.itemContainer.setTag(null);
        this.itemHomeFavoriteFromDescription.setTag(null);
        this.itemHomeFavoriteFromTitle.setTag(null);
        this.more.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 requests a full rebind and replaces any pending bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the data variable belongs to this layout; other ids report false.
        if (BR.data == variableId) {
            setData((Favorite) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable Favorite Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared atomically, so a setData that arrives mid-bind
            // queues another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Favorite data = mData;
        int dataIcon = 0;
        String dataTitle = null;
        String dataAccessibilityDescription = null;
        boolean dataPoiNotNull = false;
        int poiVisible = 0;
        POI dataPoi = null;
        String moreAndroidStringFavorite_places_optionsDataTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null Favorite the defaults stay in place: icon 0, and title,
                // accessibility description and POI null.
                if (data != null) {
                    // read data.icon
                    dataIcon = data.getIcon();
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.accessibilityDescription
                    dataAccessibilityDescription = data.getAccessibilityDescription();
                    // read data.poi
                    dataPoi = data.getPoi();
                }
            // read more.getResources().getString(R.string.favorite_places_options, data.title)
            moreAndroidStringFavorite_places_optionsDataTitle = more.getResources().getString(R.string.favorite_places_options, dataTitle);


            // read !(data.poi == null)
            dataPoiNotNull = !(dataPoi == null);
            if((dirtyFlags & 0x3L) != 0) {
                if(dataPoiNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read !(data.poi == null) ? View.VISIBLE : View.GONE
                poiVisible = ((dataPoiNotNull) ? (View.VISIBLE) : (View.GONE));
        }

        // The more button follows the POI. A favorite with a POI gives VISIBLE; one without gives
        // GONE, which also frees its layout space.
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon is a resource id, which is 0 when no Favorite is set.
            BottomSheetMenuDataBindingAdapter.setImageViewResource(this.appCompatImageView, dataIcon);
            // Both adapters receive the whole Favorite, including null, and decide the text
            // themselves.
            HomeDataBindingAdapters.favoriteDescription(this.itemHomeFavoriteFromDescription, data);
            HomeDataBindingAdapters.favoriteTitle(this.itemHomeFavoriteFromTitle, data);
            this.more.setVisibility(poiVisible);
            // Content descriptions are applied only when the build SDK level is 4 or higher.
            if(getBuildSdkInt() >= 4) {
                this.itemContainer.setContentDescription(dataAccessibilityDescription);
                }
            if(getBuildSdkInt() >= 4) {
                // The button's spoken label is the favorite_places_options string formatted with
                // the favorite's title.
                this.more.setContentDescription(moreAndroidStringFavorite_places_optionsDataTitle);
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields to watch, so this binding never rebinds because of a
        // field change.
        return false;
    }
}
