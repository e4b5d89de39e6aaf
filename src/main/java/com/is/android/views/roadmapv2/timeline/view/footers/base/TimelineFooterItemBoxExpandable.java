/*
 * Builds one reusable footer box and binds content into it. The constructor inflates the layout
 * once into the box, and every later call goes through the same binding. populateView rebinds
 * everything, including moving the caller's detail view into the expandable area, so a box
 * recycled for another footer shows nothing of the previous one. toggleExpandableLayout then
 * animates whatever populateView last put there, so it must come after a populateView call.
 */
package com.is.android.views.roadmapv2.timeline.view.footers.base;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.is.android.R;
import com.is.android.databinding.RoadmapV2TimelineFooterItemBoxExpandableBinding;

import kotlin.Unit;

/**
 * A footer box of the roadmap timeline (CO2, price ...): a title, a header card with an icon, a
 * label and a value, and a detail layout that the header card expands and collapses.
 */
public class TimelineFooterItemBoxExpandable extends LinearLayout {

    private final RoadmapV2TimelineFooterItemBoxExpandableBinding binding;

    public TimelineFooterItemBoxExpandable(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // RecyclerView.LayoutParams let the box be handed straight to a RecyclerView as a row,
        // full width and as tall as its content.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Inflating with this as parent attaches the layout's views to the box, where the vertical
        // orientation stacks them.
        binding = RoadmapV2TimelineFooterItemBoxExpandableBinding.inflate(LayoutInflater.from(context), this);
    }

    /**
     * Shows one footer's content; the detail layout moves into this box, expanded or not as the
     * timeline's stored state says.
     */
    public void populateView(boolean expanded, String title, int headerIcon, String headerInfo, String headerValues,
                             View expandedLayout, Boolean hasAlert, @ColorRes int headerBackground, boolean headerHasTransparency) {
        binding.title.setText(title);
        // A null or empty title hides the title view instead of leaving an empty gap.
        binding.title.setVisibility(title == null || title.isEmpty() ? GONE : VISIBLE);
        // 0 means no icon. setImageResource is skipped for it and the icon view is hidden.
        if (headerIcon != 0) {
            binding.headerIcon.setImageResource(headerIcon);
        }
        binding.headerIcon.setVisibility(headerIcon == 0 ? GONE : VISIBLE);
        binding.headerText.setText(headerInfo);
        binding.headerValue.setText(headerValues);
        setHeaderBackground(headerBackground, headerHasTransparency);
        // The information icon beside the title shows when the footer has more to tell
        binding.titleInfoIcon.setVisibility(Boolean.TRUE.equals(hasAlert) ? VISIBLE : GONE);

        // The box may have shown another footer before, so its old detail views are dropped first.
        binding.expandableLayout.removeAllViews();
        if (expandedLayout != null) {
            // A View can have only one parent, and addView throws IllegalStateException while it
            // still has one, so the detail view is detached from wherever it sits.
            if (expandedLayout.getParent() instanceof ViewGroup) {
                ((ViewGroup) expandedLayout.getParent()).removeView(expandedLayout);
            }
            binding.expandableLayout.addView(expandedLayout);
        }
        // The state comes from the caller, because a recycled box would otherwise keep the state
        // its previous footer left.
        if (expanded) {
            binding.expandableLayout.expand(false, false, null, height -> Unit.INSTANCE);
        } else {
            binding.expandableLayout.collapse(false, false, null, height -> Unit.INSTANCE);
        }
    }

    /**
     * Expands or collapses the detail layout; onToggled runs once the animation ends.
     */
    public void toggleExpandableLayout(Runnable onToggled, @ColorRes int headerBackground, boolean headerHasTransparency) {
        // The header colour is set before the toggle starts, under the same zero rule as in
        // populateView.
        setHeaderBackground(headerBackground, headerHasTransparency);
        binding.expandableLayout.toggle(true, onToggled, height -> Unit.INSTANCE);
    }

    /**
     * What the information icon beside the title runs.
     */
    public void setOnInfoIconClickListener(View.OnClickListener listener) {
        binding.titleInfoIcon.setOnClickListener(listener);
    }

    private void setHeaderBackground(@ColorRes int headerBackground, boolean headerHasTransparency) {
        // 0 is no colour resource, so the header keeps whatever background it already has.
        if (headerBackground == 0) {
            return;
        }
        // Only the alpha is replaced. An opaque 0xFF336699 becomes 0x33336699: alpha 51 of 255,
        // about 20 %, with the same red, green and blue.
        int color = ContextCompat.getColor(getContext(), headerBackground);
        // A transparent footer keeps only a light tint of its colour
        binding.headerCard.setBackgroundColor(headerHasTransparency
                ? Color.argb(0x33, Color.red(color), Color.green(color), Color.blue(color))
                : color);
    }
}
