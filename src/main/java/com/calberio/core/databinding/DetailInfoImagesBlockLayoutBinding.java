/*
 * Declares the typed handle for the images detail block: the title view, the row that receives
 * image views, and the bound Images info block. The inflate and bind overloads pass this layout's
 * id to inflateInternal or the base bind. They take DataBindingUtil's default component when the
 * caller gives none. The concrete subclass writes only the title.
 */
package com.calberio.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.core.R;
import com.calberio.core.ui.DetailViewInfo;

/**
 * Data binding for detail_info_images_block_layout: the title of a detail block above the row its
 * images are added to.
 */
public abstract class DetailInfoImagesBlockLayoutBinding extends ViewDataBinding {
  /**
   * No binding code adds children here. Whatever fills the row does it through this field, and a
   * rebind leaves those children alone.
   */
  @NonNull
  public final LinearLayout images;

  @NonNull
  public final TextView title;

  /**
   * Set by the subclass's setData; getData returns null until then.
   */
  @Bindable
  protected DetailViewInfo.InfoBlock.Images mData;

  protected DetailInfoImagesBlockLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout images, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.images = images;
    this.title = title;
  }

  public abstract void setData(@Nullable DetailViewInfo.InfoBlock.Images data);

  @Nullable
  public DetailViewInfo.InfoBlock.Images getData() {
    return mData;
  }

  @NonNull
  public static DetailInfoImagesBlockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailInfoImagesBlockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root at once; with false, root only supplies
    // layout params.
    return ViewDataBinding.<DetailInfoImagesBlockLayoutBinding>inflateInternal(inflater, R.layout.detail_info_images_block_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DetailInfoImagesBlockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailInfoImagesBlockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DetailInfoImagesBlockLayoutBinding>inflateInternal(inflater, R.layout.detail_info_images_block_layout, null, false, component);
  }

  @NonNull
  public static DetailInfoImagesBlockLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailInfoImagesBlockLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps views already inflated from this layout and creates none.
    return (DetailInfoImagesBlockLayoutBinding)bind(component, view, R.layout.detail_info_images_block_layout);
  }
}
