/*
 * Draws a DisruptionsStatesFavLineDisruptionsAdapterItem in two parts. The first is a header with
 * the line's mode icon, its badge and its name. The second is a container rebuilt on each bind,
 * with one inflated row per disruption or a single row saying there is none. The activity passed
 * in supplies the layout inflater for holders and rows, and it is the host in which the disruption
 * detail opens.
 */
package com.is.android.views.disruptions.states.adapterdelegates;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;
import com.calberio.instantbase.model.disruptions.DisruptionExtKt;
import com.calberio.instantbase.model.line.Line;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.R;
import com.is.android.databinding.DisruptionsStatesFavLineDisruptionsItemBinding;
import com.is.android.databinding.DisruptionsStatesFavLineDisruptionsItemDisruptionLayoutBinding;
import com.is.android.domain.disruptions.LinesDisruption;
import com.is.android.domain.network.location.line.LineExtensionsKt;
import com.is.android.views.MainCalbeRio;
import com.is.android.views.disruptions.DisruptionDetailFragment;
import com.is.android.views.disruptions.states.model.DisruptionsStatesAdapterInterface;
import com.is.android.views.disruptions.states.model.DisruptionsStatesFavLineDisruptionsAdapterItem;

import java.util.List;

/**
 * A favourite line of the board with one row per disruption naming it (a tap opens the detail), or
 * the "no disruption" row; a simple display shows the line alone.
 */
public class DisruptionsStatesFavLineDisruptionsAdapterDelegate extends AbsListItemAdapterDelegate<DisruptionsStatesFavLineDisruptionsAdapterItem, DisruptionsStatesAdapterInterface, DisruptionsStatesFavLineDisruptionsAdapterDelegate.DisruptionsStatesFavLineDisruptionsHolder> {

    private final FragmentActivity activity;

    public DisruptionsStatesFavLineDisruptionsAdapterDelegate(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    protected boolean isForViewType(@NonNull DisruptionsStatesAdapterInterface item, @NonNull List<DisruptionsStatesAdapterInterface> items, int position) {
        // Claims only favourite line items and leaves every other row type to the other delegates.
        return item instanceof DisruptionsStatesFavLineDisruptionsAdapterItem;
    }

    @NonNull
    @Override
    public DisruptionsStatesFavLineDisruptionsHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new DisruptionsStatesFavLineDisruptionsHolder(DisruptionsStatesFavLineDisruptionsItemBinding.inflate(activity.getLayoutInflater(), parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull DisruptionsStatesFavLineDisruptionsAdapterItem item, @NonNull DisruptionsStatesFavLineDisruptionsHolder viewHolder, @NonNull List<Object> list) {
        DisruptionsStatesFavLineDisruptionsItemBinding binding = viewHolder.binding;
        Line line = item.getFavoriteLine();
        // A null line hides the header and skips filling it, so a recycled holder keeps its old
        // header content but doesn't show it.
        binding.header.setVisibility(line == null ? View.GONE : View.VISIBLE);
        if (line != null) {
            Modes mode = Modes.Companion.fromEnumNullable(line.getMode());
            // When the line's mode doesn't resolve to a Modes value, the mode icon is not rebuilt
            // and keeps what it last showed.
            if (mode != null) {
                binding.modeIconView.build(mode);
            }
            binding.lineIconView.build(line.getId(), LineExtensionsKt.getLineColor(line), LineExtensionsKt.getTextLineColor(line),
                    line.getSname(), line.getImageTimestamp(), line.getImageName());
            // Falls back to the short name when the long name is null.
            binding.stopName.setText(line.getLname() != null ? line.getLname() : line.getSname());
        }

        // Holders are recycled, so the previous item's rows are removed before anything else,
        // including for a simple display that adds none.
        binding.disruptionsLayout.removeAllViews();
        binding.disruptionsLayout.setVisibility(item.getSimpleDisplay() ? View.GONE : View.VISIBLE);
        if (item.getSimpleDisplay()) {
            return;
        }
        List<LinesDisruption> disruptions = item.getDisruptions();
        // For example, a current item with no disruptions gets one row with the valid icon and the
        // present-time message; the same item with isCurrent false gets the future message
        // instead.
        if (disruptions.isEmpty()) {
            DisruptionsStatesFavLineDisruptionsItemDisruptionLayoutBinding row = DisruptionsStatesFavLineDisruptionsItemDisruptionLayoutBinding.inflate(activity.getLayoutInflater(), binding.disruptionsLayout, true);
            row.disruptionIcon.setImageResource(R.drawable.ic_valid);
            row.disruptionName.setText(item.isCurrent() ? R.string.no_disruption_present : R.string.no_disruption_future);
            return;
        }
        for (LinesDisruption disruption : disruptions) {
            // Inflating with attachToParent set to true adds each row to the container at once, in
            // list order.
            DisruptionsStatesFavLineDisruptionsItemDisruptionLayoutBinding row = DisruptionsStatesFavLineDisruptionsItemDisruptionLayoutBinding.inflate(activity.getLayoutInflater(), binding.disruptionsLayout, true);
            row.disruptionIcon.setImageResource(DisruptionExtKt.getDrawable(disruption));
            row.disruptionName.setText(disruption.getTitle());
            // The lambda captures this iteration's disruption, so each row opens the detail of its
            // own disruption.
            row.getRoot().setOnClickListener(view -> DisruptionDetailFragment.Companion.showFragment((MainCalbeRio) activity, null, disruption));
        }
    }

    /**
     * Keeps the item binding, so rebinding needs no view lookups.
     */
    public static class DisruptionsStatesFavLineDisruptionsHolder extends RecyclerView.ViewHolder {
        final DisruptionsStatesFavLineDisruptionsItemBinding binding;

        DisruptionsStatesFavLineDisruptionsHolder(DisruptionsStatesFavLineDisruptionsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
