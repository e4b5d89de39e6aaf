/*
 * Binds the line_disruptions_v2_fragment layout, a LinearLayout root, to typed references for its
 * content container, time filter, MultiStateView, no-disruption icon and text, RecyclerView,
 * SwipeRefreshLayout and a WebView. The inflate overloads inflate the layout and delegate to bind,
 * which resolves the eight children by id in a fixed order. The binding is created only if every
 * child exists; the first absent one stops the search and is named in a NullPointerException.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.views.disruptions.DisruptionsTimeFilterLayout;
import com.kennyc.view.MultiStateView;

public final class LineDisruptionsV2FragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final DisruptionsTimeFilterLayout disruptionTimeFilterLayout;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final ImageView noDisruptionIcon;

  @NonNull
  public final TextView noDisruptionText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final WebView twitterDisruptionContainer;

  private LineDisruptionsV2FragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contentContainer,
      @NonNull DisruptionsTimeFilterLayout disruptionTimeFilterLayout,
      @NonNull MultiStateView multiStateView, @NonNull ImageView noDisruptionIcon,
      @NonNull TextView noDisruptionText, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull WebView twitterDisruptionContainer) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.disruptionTimeFilterLayout = disruptionTimeFilterLayout;
    this.multiStateView = multiStateView;
    this.noDisruptionIcon = noDisruptionIcon;
    this.noDisruptionText = noDisruptionText;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.twitterDisruptionContainer = twitterDisruptionContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineDisruptionsV2FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root is not attached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineDisruptionsV2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false to inflate; when requested the root is attached with
    // addView instead, which throws if parent is null.
    View root = inflater.inflate(R.layout.line_disruptions_v2_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineDisruptionsV2FragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before searching, so a break leaves id at the view that was not
    // found and the code after the block can name it.
    missingId: {
      id = R.id.content_container;
      // Here content_container must be a RelativeLayout, while the view with the same id in
      // line_disruptions_fragment is bound as a LinearLayout; each binding keeps its own type.
      RelativeLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.disruption_time_filter_layout;
      DisruptionsTimeFilterLayout disruptionTimeFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (disruptionTimeFilterLayout == null) {
        break missingId;
      }

      id = R.id.multi_state_view;
      MultiStateView multiStateView = ViewBindings.findChildViewById(rootView, id);
      if (multiStateView == null) {
        break missingId;
      }

      id = R.id.no_disruption_icon;
      ImageView noDisruptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (noDisruptionIcon == null) {
        break missingId;
      }

      id = R.id.no_disruption_text;
      TextView noDisruptionText = ViewBindings.findChildViewById(rootView, id);
      if (noDisruptionText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // These two ids are spelled in camelCase in the layout, unlike the others; renaming them in
      // the XML changes these R.id constants.
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.twitterDisruptionContainer;
      WebView twitterDisruptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (twitterDisruptionContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new LineDisruptionsV2FragmentBinding((LinearLayout) rootView, contentContainer,
          disruptionTimeFilterLayout, multiStateView, noDisruptionIcon, noDisruptionText,
          recyclerView, refreshLayout, twitterDisruptionContainer);
    }
    // The message carries the full resource name, for example ending in id/recycler_view when the
    // RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
