/*
 * Renders section header rows in the disruptions-states list. The delegate matches only
 * DisruptionsStatesSectionAdapterItem entries, inflates disruptions_states_section_item and binds
 * each item's icon and name. When the item has no icon, the icon view is set to GONE, so it takes
 * no space and the name moves into its place.
 */
package com.is.android.views.disruptions.states.adapterdelegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;
import com.is.android.R;
import com.is.android.views.disruptions.states.model.DisruptionsStatesAdapterInterface;
import com.is.android.views.disruptions.states.model.DisruptionsStatesSectionAdapterItem;

import java.util.List;

public class DisruptionsStatesSectionAdapterDelegate extends AbsListItemAdapterDelegate<DisruptionsStatesSectionAdapterItem, DisruptionsStatesAdapterInterface, DisruptionsStatesSectionAdapterDelegate.DisruptionsStatesSectionHolder> {

    /**
     * Supplied by the caller and used for every holder this delegate creates.
     */
    private LayoutInflater inflater;

    public DisruptionsStatesSectionAdapterDelegate(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    protected boolean isForViewType(@NonNull DisruptionsStatesAdapterInterface item, @NonNull List<DisruptionsStatesAdapterInterface> items, int position) {
        return item instanceof DisruptionsStatesSectionAdapterItem;
    }

    @NonNull
    @Override
    public DisruptionsStatesSectionHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new DisruptionsStatesSectionHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull DisruptionsStatesSectionAdapterItem item, @NonNull DisruptionsStatesSectionHolder viewHolder, @NonNull List<Object> list) {
        viewHolder.bindView(item);
    }

    public static class DisruptionsStatesSectionHolder extends RecyclerView.ViewHolder {
        ImageView sectionIcon;
        TextView textSectionName;

        DisruptionsStatesSectionHolder(LayoutInflater inflater, ViewGroup parent) {
            this(inflater.inflate(R.layout.disruptions_states_section_item, parent, false));
        }

        DisruptionsStatesSectionHolder(final View itemView) {
            super(itemView);
            sectionIcon = (ImageView) itemView.findViewById(R.id.section_icon);
            textSectionName = (TextView) itemView.findViewById(R.id.text_section_name);
        }

        public void bindView(DisruptionsStatesSectionAdapterItem item) {
            // Both branches set the visibility explicitly; otherwise a recycled holder that last
            // showed an icon would keep it VISIBLE for an item without one.
            if(item.getSectionIcon()!=null) {
                sectionIcon.setImageDrawable(item.getSectionIcon());
                sectionIcon.setVisibility(View.VISIBLE);
            } else {
                sectionIcon.setVisibility(View.GONE);
            }
            // The name is set unconditionally, whether or not an icon is shown.
            textSectionName.setText(item.getSectionName());
        }
    }
}
