/*
 * Keeps the loaded lines apart from the rows on screen, and applies the answers of the LinesFilter
 * it builds with itself and the view. setLinesAdapterItems replaces both lists. setFilteredData
 * restores the whole list, asks the view for its empty-results row, or shows the matches.
 */
package com.`is`.android.views.schedules.lines.v2

import android.text.TextUtils
import android.widget.Filter
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.`is`.android.views.schedules.base.IScheduleAdapterItem
import com.`is`.android.views.schedules.base.ScheduleDelegationAdapter
import java.util.Locale

/**
 * Lines list: the lines loaded for the selected modes are kept apart from the rows shown, so the
 * search filter always starts again from the whole list.
 */
class LinesAdapter<T : IScheduleAdapterItem>(
    adapterDelegatesManager: AdapterDelegatesManager<List<T>>,
    private val linesView: ILinesView
) : ScheduleDelegationAdapter<T>(adapterDelegatesManager) {

    private val linesFilter = LinesFilter(this, linesView)
    private var lines: List<LinesAdapterItem> = emptyList()

    override fun getFilter(): Filter = linesFilter

    fun setLinesAdapterItems(items: List<LinesAdapterItem>) {
        lines = items
        @Suppress("UNCHECKED_CAST")
        setItems(items as List<T>)
    }

    fun getLines(): List<LinesAdapterItem> = lines

    @Suppress("UNCHECKED_CAST")
    fun setFilteredData(filtered: List<LinesAdapterItem>) {
        // filteredItems is stored in every branch, but an empty filter text wins over the result,
        // so clearing the search brings back every loaded line.
        filteredItems = filtered as List<T>
        when {
            TextUtils.isEmpty(filterText) -> setItems(lines as List<T>)
            filtered.isEmpty() -> linesView.showEmptySearchResults()
            else -> setItems(filtered as List<T>)
        }
    }

    fun getItem(position: Int): IScheduleAdapterItem? = getItems()?.getOrNull(position)

    /**
     * The index letter is the first character of sname, upper-cased in the default locale: sname
     * "t1" gives "T". A row with no line, or a null or empty sname, gives "".
     */
    override fun getSectionName(position: Int): String =
        (getItem(position) as? LinesAdapterItem)?.line?.sname?.firstOrNull()?.toString()?.uppercase(Locale.getDefault()) ?: ""
}
