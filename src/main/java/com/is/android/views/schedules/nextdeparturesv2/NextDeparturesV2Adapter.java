package com.is.android.views.schedules.nextdeparturesv2;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.is.android.views.schedules.nextdeparturesv2.model.base.NextDepartureAdapterInterface;

import java.util.List;

public class NextDeparturesV2Adapter extends ListDelegationAdapter<List<NextDepartureAdapterInterface>> {

    public NextDeparturesV2Adapter(AdapterDelegatesManager<List<NextDepartureAdapterInterface>> delegatesManager, List<NextDepartureAdapterInterface> items) {
        super(delegatesManager);
        setItems(items);
    }

    /**
     * Returns the item associated with the specified position.
     * @param position   - The position of the item within the adapter's data set whose data we
     *                   want.
     * @return  The item associated with the specified position.
     */
    public NextDepartureAdapterInterface getItem(int position) {
        // Returns null rather than throwing when the list is null or the position is out of range,
        // so callers must check for null.
        int itemCount = items == null ? 0 :items.size();
        return (items != null && position >= 0 && position<itemCount) ? items.get(position) : null;
    }
}
