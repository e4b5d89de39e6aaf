/*
 * Narrows the adapter's lines to those that match both the view's first selected transport mode
 * and a search text. performFiltering reads the full list from the adapter and the mode from
 * ILinesView, and drops items without a line. It then keeps each line whose mode passes
 * modeNotSelected and whose long, short or subnetwork name contains the lowercased text.
 * publishResults hands the new list to the adapter and refreshes it, so the adapter's full list is
 * left alone and each new search starts from it.
 */
package com.is.android.views.schedules.lines.v2;

import android.text.TextUtils;
import android.widget.Filter;

import com.calberio.instantbase.model.line.Line;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.tools.StringTools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * filtre les lignes ne fonctionnant pas avec le mode selectionné
 */

public class LinesFilter  extends Filter{

    private LinesAdapter adapter;
    private ILinesView linesMVP;
    /**
     * Each entry is used as a regular expression in replaceAll; "-" has no special meaning there,
     * so it matches a literal hyphen.
     */
    private static final String[] specialChars={"-"};

    public LinesFilter(LinesAdapter adapter, ILinesView linesMVP) {
        this.adapter = adapter;
        this.linesMVP = linesMVP;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected FilterResults performFiltering(CharSequence constraint) {

        // The constraint must not be null; it is lowercased once and compared against every name.
        String filterString = constraint.toString().toLowerCase(Locale.getDefault());

        FilterResults results = new FilterResults();

        List<LinesAdapterItem> list = adapter.getLines();

        int count = list.size();

        final List<LinesAdapterItem> nlist = new ArrayList<>();

        // Only the first selected mode counts; with no selection the mode is null and
        // modeNotSelected lets every line through.
        Modes selectedMode = linesMVP.getSelectedModes().isEmpty() ? null : linesMVP.getSelectedModes().get(0);

        for (int i = 0; i < count; i++) {
            LinesAdapterItem item = list.get(i);
            Line subnetworkLine = item.getLine();

            if(subnetworkLine != null){
                if(modeNotSelected(selectedMode, subnetworkLine)){
                    continue;
                }
                if(lineNameMatch(subnetworkLine, filterString)){
                    // Each match becomes a new item of type 1 carrying the line's disruptions and
                    // the search text, rather than reusing the source item.
                    nlist.add(new LinesAdapterItem(1, subnetworkLine, item.getDisruptions(), null, filterString));
                }
            }
        }

        results.values = nlist;
        results.count = nlist.size();

        return results;
    }

    /**
     * Hyphens in a name become spaces unless the search itself contains one, so a search for
     * "saint d" finds "Saint-Denis" as "saint denis". When the search has a hyphen, the name is
     * returned unchanged, without lowercasing.
     */
    private String filterSpecialChars(String nameToFilter,String filterString){
        for (String specialChar:specialChars){
            if (!filterString.contains(specialChar) && nameToFilter != null){
                nameToFilter = nameToFilter.replaceAll(specialChar, " ").toLowerCase(Locale.getDefault());    }
        }
        return nameToFilter;
    }

    /**
     * @param lineToCheck line to check if it contains the search pattern
     * @param filterString search pattern
     * @return true if line name match, sname or subnetwork name
     */
    private boolean lineNameMatch(Line lineToCheck, String filterString) {
        String lineLname= filterSpecialChars(lineToCheck.getLname(),filterString);
        String lineSname=filterSpecialChars(lineToCheck.getSname(),filterString);
        String lineSubnetworkName=filterSpecialChars(lineToCheck.getSubnetworkname(),filterString);


        // Names are checked in the order long, short, subnetwork; the first that is non-empty and
        // contains the text returns true, and a line whose three names are all null or empty never
        // matches.
        if (null != lineLname && !TextUtils.isEmpty(lineLname)){
            if(StringTools.normalize(lineLname).contains(filterString)){
                return true;
            }
        }

        if (null != lineSname && !TextUtils.isEmpty(lineSname)) {
            if (StringTools.normalize(lineSname).contains(filterString)){
            return true;
            }
        }

        if (null != lineSubnetworkName && !TextUtils.isEmpty(lineSubnetworkName)){
            return StringTools.normalize(lineSubnetworkName).contains(filterString);
        }
        return false;
    }

    /**
     * check match between selected mode and subnetowrklines'mode
     */
    private boolean modeNotSelected(Modes selectedMode, Line subnetworkLine){
        // No selected mode means no line is excluded.
        if(selectedMode == null){
            return false;
        }
        else if(selectedMode.equals(Modes.METRO)){
//            metro :  metro, funiculaire, navette
            List fixedTitems=Arrays.asList(selectedMode.getMode(), Modes.FUNICULAR.getMode(), Modes.RAILSHUTTLE.getMode());
            // Metro also admits funicular and rail shuttle lines; membership is checked on the
            // getMode values, so the line's mode must equal one of them.
            return !fixedTitems.contains(subnetworkLine.getMode());
        }
        else if (selectedMode.equals(Modes.TRAIN_RAPIDTRANSIT)){
//            trainRapitransit :  métro rapide, train, ligne locale,train régional
            List fixedTitems=Arrays.asList(selectedMode.getMode(), Modes.RAPIDTRANSIT.getMode(),Modes.LOCALTRAIN.getMode(),Modes.TRAIN.getMode(),Modes.TRAIN_RAPIDTRANSIT.getMode());
            // Train/rapid transit groups rapid transit, local train and train with itself; a line
            // in any of them is kept.
            return !fixedTitems.contains(subnetworkLine.getMode());
        }
        else{
            // Every other mode needs an exact match between the selected mode's value and the
            // line's mode.
            return !selectedMode.getMode().equals(subnetworkLine.getMode());
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void publishResults(final CharSequence constraint, FilterResults results) {
        // results.values is always the list built in performFiltering, so the cast holds.
        adapter.setFilteredData(((List<LinesAdapterItem>) results.values));
        adapter.notifyDataSetChanged();
    }
}
