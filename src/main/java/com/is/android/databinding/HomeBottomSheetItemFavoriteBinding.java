/*
 * Declares the data-binding contract for a favorite item: an icon, the item container, title and
 * description texts, a "more" image button, and the bindable Favorite in mData. The subclass
 * implements setData and pushes the Favorite into these views. Every static inflate and bind
 * method targets layout home_bottom_sheet_item_favorite and casts to this type, using
 * DataBindingUtil's default component when none is passed.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.is.android.R;
import com.is.android.views.home.bottomsheet.adapter.Favorite;

public abstract class HomeBottomSheetItemFavoriteBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView appCompatImageView;
    @NonNull
    public final ConstraintLayout itemContainer;
    @NonNull
    public final TextView itemHomeFavoriteFromDescription;
    @NonNull
    public final TextView itemHomeFavoriteFromTitle;
    @NonNull
    public final AppCompatImageButton more;
    /**
     * Set by the subclass's setData; getData returns null until then.
     */
    @Bindable
    protected Favorite mData;

    /**
     * The subclass locates each view from its bindings array and passes it in here, so these
     * fields are fixed for the binding's lifetime.
     */
    protected HomeBottomSheetItemFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView appCompatImageView
        , ConstraintLayout itemContainer
        , TextView itemHomeFavoriteFromDescription
        , TextView itemHomeFavoriteFromTitle
        , AppCompatImageButton more
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appCompatImageView = appCompatImageView;
        this.itemContainer = itemContainer;
        this.itemHomeFavoriteFromDescription = itemHomeFavoriteFromDescription;
        this.itemHomeFavoriteFromTitle = itemHomeFavoriteFromTitle;
        this.more = more;
    }
    public abstract void setData(@Nullable Favorite data);
    @Nullable
    public Favorite getData() {
        return mData;
    }
    @NonNull
    public static HomeBottomSheetItemFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component, keeping parent and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeBottomSheetItemFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and builds the binding registered for it. The view
        // is added to root only when attachToRoot is true.
        return ((HomeBottomSheetItemFavoriteBinding)ViewDataBinding.<HomeBottomSheetItemFavoriteBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_favorite, root, attachToRoot, component));
    }
    @NonNull
    public static HomeBottomSheetItemFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeBottomSheetItemFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the resulting root is detached.
        return ((HomeBottomSheetItemFavoriteBinding)ViewDataBinding.<HomeBottomSheetItemFavoriteBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_favorite, null, false, component));
    }
    public static HomeBottomSheetItemFavoriteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeBottomSheetItemFavoriteBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view. The cast assumes the view was inflated from this layout.
        return (HomeBottomSheetItemFavoriteBinding)bind(component, view, R.layout.home_bottom_sheet_item_favorite);
    }
}
