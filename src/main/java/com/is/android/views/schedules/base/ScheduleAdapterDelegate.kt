/*
 * Base of the schedules list delegates: subclasses bind rows of their own item type, report a
 * section, and bold the searched text in a label through the shared helper.
 */
package com.`is`.android.views.schedules.base

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.`is`.android.tools.StringTools
import java.util.Locale

/**
 * Delegate of a schedules list; [getSection] gives the fast-scroll section of an item, -1 for none.
 */
abstract class ScheduleAdapterDelegate<I : IScheduleAdapterItem, VH : RecyclerView.ViewHolder> :
    AbsListItemAdapterDelegate<I, IScheduleAdapterItem, VH>() {

    abstract fun getSection(item: IScheduleAdapterItem): Int

    /**
     * Shows [text] with the first occurrence of [filterText] in bold, matched without case or
     * accents; the plain text when there is no search or no match.
     */
    protected fun highlightSearchedText(filterText: String?, text: String?, textView: TextView) {
        val value = text.orEmpty()
        // Example: the filter " Éta " becomes "eta"; the text "Étape", stripped and lowercased, is
        // "etape", so the match is at index 0 and "Éta" is set bold.
        val search = filterText?.trim()?.let { StringTools.stripAccents(it).lowercase(Locale.getDefault()) }
        val start = if (search.isNullOrEmpty()) -1
        else StringTools.stripAccents(value).lowercase(Locale.getDefault()).indexOf(search)
        // search is non-null here whenever start is 0 or more. The length check drops a match
        // whose end would fall past the original text.
        if (start < 0 || start + search!!.length > value.length) {
            textView.text = value
            return
        }
        textView.text = SpannableString(value).apply {
            setSpan(StyleSpan(Typeface.BOLD), start, start + search.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
