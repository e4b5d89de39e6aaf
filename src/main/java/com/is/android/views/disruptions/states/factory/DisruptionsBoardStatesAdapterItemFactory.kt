/*
 * Builds the flat, ordered list of items that a disruptions board adapter displays, where the
 * order of appends is the display order. getAdapterItems produces fixed mode sections (rail,
 * metro, tram, bus) under fixed headers. getDisruptionsLines produces one generic block for a
 * caller-supplied set of lines, optionally reduced to lines named by a disruption. Both methods
 * first add a favourites section and then append into a single mutable list through
 * addGenericModesLinesItems. That helper pairs each line of the requested modes with its
 * highest-priority disruption via getDisruptionsStatesLineDisruptions and
 * getHighestDisruptionForLine.
 */
package com.`is`.android.views.disruptions.states.factory

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable

import com.calberio.core.data.transport.getDrawableCircle
import com.calberio.instantbase.model.disruptions.Disruption
import com.calberio.instantbase.model.disruptions.priority
import com.calberio.instantbase.model.line.Line
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.Contents
import com.`is`.android.ISApp
import com.`is`.android.R
import com.`is`.android.domain.disruptions.LinesDisruption
import com.`is`.android.domain.favorites.FavoritesFactory
import com.`is`.android.favorites.repository.local.domain.IFavoriteLine
import com.`is`.android.sharedextensions.getCompatDrawable
import com.`is`.android.tools.Tools
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesAdapterInterface
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesBusDisruptionAdapterItem
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesFavLineDisruptionsAdapterItem
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesLineDisruption
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesLinesErrorAdapterItem
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesLinesFlowAdapterItem
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesSectionAdapterItem

/**
 * Holds no state, so each call builds a fresh list and one instance can serve repeated refreshes.
 */
class DisruptionsBoardStatesAdapterItemFactory {

    /**
     * Display order is: the favourites header and rows (only when at least one favourite exists),
     * then train, rapid transit and local train; then metro, funicular and rail shuttle; then
     * tramway, each under its own header; and finally the bus header followed by one row per bus
     * disruption or a single empty-state row.
     */
    fun getAdapterItems(
        boardLinesDisruptions: List<LinesDisruption>,
        favLines: List<IFavoriteLine<*>>?,
        favLinesDisruptions: List<LinesDisruption>?,
        disruptionFilterCurrent: Boolean
    ): List<DisruptionsStatesAdapterInterface> {
        val context = ISApp.getAppContext()
        // Unlike getDisruptionsLines, the lines here come from the global line manager rather than
        // from the caller.
        val allLines: List<Line> = Contents.get().lineManager.lines
        val disruptionsStatesAdapterItems: MutableList<DisruptionsStatesAdapterInterface> = mutableListOf()

        // A null favLines leaves listFavorites null. The constructor call never yields null, so
        // mapNotNull drops nothing and behaves like map.
        val listFavorites = favLines?.let {
            it.mapNotNull {favoriteLine ->
                val lineDisruptions = favLinesDisruptions?.filter { lineDisruption ->
                    lineDisruption.containsLineId(favoriteLine.id)
                } ?: emptyList()
                DisruptionsStatesFavLineDisruptionsAdapterItem(
                    FavoritesFactory.favoriteLineToLine(favoriteLine),
                    lineDisruptions,
                    disruptionFilterCurrent,
                    simpleDisplay = false
                )
            }
        }

        // Both a null favourites list and an empty one skip the whole section, header included.
        if( !listFavorites.isNullOrEmpty() ){
            disruptionsStatesAdapterItems.add(
                DisruptionsStatesSectionAdapterItem(
                LayerDrawable(arrayOf<Drawable>(context.getCompatDrawable(R.drawable.ic_traffic_fav)!!)),
                context.getString(R.string.favorite_lines)
                )
            )
            disruptionsStatesAdapterItems.addAll( listFavorites )
        }

        disruptionsStatesAdapterItems.add(
            DisruptionsStatesSectionAdapterItem(
                Modes.TRAIN_RAPIDTRANSIT.getDrawableCircle(context),
                context.getString(R.string.disruptions_states_modes_train_rer)
            )
        )
        // A null sectionTitle is passed because the mode header was just added. If none of the
        // three modes has lines, an error row appears under that header instead of a lines flow.
        addGenericModesLinesItems(
            context,
            allLines,
            boardLinesDisruptions,
            disruptionFilterCurrent,
            disruptionsStatesAdapterItems,
            null,
            Modes.TRAIN, Modes.RAPIDTRANSIT, Modes.LOCALTRAIN
        )
        disruptionsStatesAdapterItems.add(
            DisruptionsStatesSectionAdapterItem(
                Modes.METRO.getDrawableCircle(context),
                context.getString(R.string.disruptions_states_modes_metro)
            )
        )
        addGenericModesLinesItems(
            context,
            allLines,
            boardLinesDisruptions,
            disruptionFilterCurrent,
            disruptionsStatesAdapterItems,
            null,
            Modes.METRO, Modes.FUNICULAR, Modes.RAILSHUTTLE
        )
        disruptionsStatesAdapterItems.add(
            DisruptionsStatesSectionAdapterItem(
                Modes.TRAMWAY.getDrawableCircle(context),
                context.getString(R.string.disruptions_states_modes_tram)
            )
        )
        addGenericModesLinesItems(
            context,
            allLines,
            boardLinesDisruptions,
            disruptionFilterCurrent,
            disruptionsStatesAdapterItems,
            null,
            Modes.TRAMWAY
        )
        disruptionsStatesAdapterItems.add(
            DisruptionsStatesSectionAdapterItem(
                Modes.BUS.getDrawableCircle(context),
                context.getString(R.string.disruptions_states_modes_bus)
            )
        )
        // Bus is not shown as a lines flow. Each disruption touching a bus line becomes its own
        // row, so a disruption covering both bus and metro lines appears here and also colours the
        // metro flow.
        val busDisruptions: List<LinesDisruption> = getDisruptionsForMode(boardLinesDisruptions, Modes.BUS)
        if( busDisruptions.isEmpty() ){
            // The empty-state text follows the current/future filter so that it matches what the
            // board was asked to show.
            val msg = if( disruptionFilterCurrent ){
                context.getString(R.string.empty_bus_disruption_current)
            } else {
                context.getString(R.string.empty_bus_disruption_future)
            }
            disruptionsStatesAdapterItems.add( DisruptionsStatesBusDisruptionAdapterItem( disruption = null, message = msg) )
        } else {
            for( busDisruption in busDisruptions ){
                disruptionsStatesAdapterItems.add( DisruptionsStatesBusDisruptionAdapterItem( busDisruption) )
            }
        }

        return disruptionsStatesAdapterItems
    }

    /**
     * With disruptionOnly set, only lines that appear in at least one board disruption are kept.
     * All requested modes then share one flow item.
     */
    fun getDisruptionsLines(
        lines: List<Line>,
        boardLinesDisruptions: List<LinesDisruption>,
        favLines: List<IFavoriteLine<*>>?,
        favLinesDisruptions: List<LinesDisruption>?,
        disruptionFilterCurrent: Boolean,
        disruptionOnly: Boolean,
    ): List<DisruptionsStatesAdapterInterface> {
        val context = ISApp.getAppContext()
        var allLines: List<Line> = lines
        if (disruptionOnly) {
            // For example, disruptions covering lines {A, B} and {B, C} give [A, B, B, C], and
            // lines is then filtered to ids A, B or C. A disrupted line absent from lines is never
            // added, and duplicates in the flattened list do no harm because the check uses any.
            val linesListWithDisruption: List<Line> =
                boardLinesDisruptions.map { it.lines }.toMutableList().flatten()
            allLines = allLines.filter {
                linesListWithDisruption.any { disruptedLine -> it.id == disruptedLine.id }
            }
        }

        val disruptionsStatesAdapterItems: MutableList<DisruptionsStatesAdapterInterface> =
            mutableListOf()

        // Same favourite mapping as in getAdapterItems: a null favLinesDisruptions gives empty
        // disruption lists, and a null favLines skips the section.
        val listFavorites = favLines?.map { favoriteLine ->
            val lineDisruptions = favLinesDisruptions?.filter { lineDisruption ->
                lineDisruption.containsLineId(favoriteLine.id)
            } ?: emptyList()

            DisruptionsStatesFavLineDisruptionsAdapterItem(
                FavoritesFactory.favoriteLineToLine(favoriteLine),
                lineDisruptions,
                disruptionFilterCurrent,
                simpleDisplay = false
            )
        }

        if( !listFavorites.isNullOrEmpty() ){
            disruptionsStatesAdapterItems.add(
                DisruptionsStatesSectionAdapterItem(
                    LayerDrawable(arrayOf<Drawable>(context.getCompatDrawable(R.drawable.ic_traffic_fav)!!)),
                    context.getString(R.string.favorite_lines)
                )
            )
            disruptionsStatesAdapterItems.addAll( listFavorites )
        }

        // Both branches give a string, so a plain title row always precedes the flow whenever at
        // least one line matches.
        val subTitle: String? = if (disruptionOnly) {
            context.getString(R.string.disruptions_board_lines_disrupted)
        } else {
            context.getString(R.string.disruptions_board_lines_all)
        }
        // All modes go in one call, so the result is a single flow item holding every matching
        // line. If nothing matches, the result is a single error row with no title.
        addGenericModesLinesItems(
            context, allLines, boardLinesDisruptions,
            disruptionFilterCurrent, disruptionsStatesAdapterItems,
            subTitle,
            Modes.TRAIN, Modes.RAPIDTRANSIT, Modes.LOCALTRAIN,
            Modes.METRO, Modes.FUNICULAR, Modes.RAILSHUTTLE,
            Modes.TRAMWAY,
            Modes.BUS,
            Modes.AERIALLIFT,
            Modes.TOD
        )

        return disruptionsStatesAdapterItems
    }

    /**
     * Appends to the caller's list in place. Either one error row is added, or an optional
     * untitled-icon header followed by exactly one lines flow item.
     */
    private fun addGenericModesLinesItems(
        context: Context,
        allLines: List<Line>,
        boardLinesDisruptions: List<LinesDisruption>,
        current: Boolean,
        disruptionsStatesAdapterItems: MutableList<DisruptionsStatesAdapterInterface>,
        sectionTitle: String?,
        vararg modes: Modes
    ) {

        // The spread operator forwards the vararg modes unchanged.
        val linesOfModeToDisplay = Tools.getLinesWithModes(allLines, *modes)
        // The error branch ignores sectionTitle, so an empty selection shows only the message,
        // chosen by the current flag.
        if (linesOfModeToDisplay.isEmpty()) {
            //No lines for this mode. Display an error info
            disruptionsStatesAdapterItems.add(
                DisruptionsStatesLinesErrorAdapterItem(
                    context.getString(
                        if (current) R.string.no_disruption_present else R.string.no_disruption_future
                    )
                )
            )
        } else {
            //Lines found for this mode. Insert them to the adapter
            if (sectionTitle != null) {
                disruptionsStatesAdapterItems.add(
                    DisruptionsStatesSectionAdapterItem(
                        null,
                        sectionTitle
                    )
                )
            }
            // Every line of the selection gets an entry, including undisrupted ones, whose
            // disruption is null.
            val disruptionsStatesLineDisruptions: List<DisruptionsStatesLineDisruption> =
                getDisruptionsStatesLineDisruptions(linesOfModeToDisplay, boardLinesDisruptions)
            disruptionsStatesAdapterItems.add(
                DisruptionsStatesLinesFlowAdapterItem(
                    disruptionsStatesLineDisruptions,
                    current
                )
            )
        }
    }

    /**
     * A disruption matches when its main line has the mode, or failing that, when any of its lines
     * does. distinctBy then keeps only the first disruption for each id, in input order.
     */
    private fun getDisruptionsForMode(
        linesDisruptions: List<LinesDisruption>,
        mode: Modes
    ): List<LinesDisruption> {
        return linesDisruptions.filter {
            if( it.getMainLine() != null && it.getMainLine()!!.mode == mode.mode ){
                return@filter true
            }

            // This guard lets a disruption with no line list and a non-matching main line be
            // rejected before the loop.
            if( it.getLines() == null ) {
                return@filter false
            }

            for( line in it.getLines() ){
                if( line.mode == mode.mode ){
                    return@filter true
                }
            }

            //If we are here the line mode wasn't found.
            return@filter false
        }.distinctBy {
            it.getId()
        }
    }

    /**
     * Create a LineDisruption object for all lines, with the disruption associate if there is one
     * @param modeLines [List<Line>]
     * @param boardLinesDisruptions [List<LinesDisruption>]
     * @return [List<DisruptionsStatesLineDisruption>]
     */
    private fun getDisruptionsStatesLineDisruptions(
        modeLines: List<Line>,
        boardLinesDisruptions: List<LinesDisruption>
    ): List<DisruptionsStatesLineDisruption> {
        val disruptionsStatesLineDisruptions: MutableList<DisruptionsStatesLineDisruption> =
            mutableListOf<DisruptionsStatesLineDisruption>()
        // Output order follows modeLines, so the flow shows lines in the order the mode selection
        // returned them.
        modeLines.forEach {
            disruptionsStatesLineDisruptions.add(
                DisruptionsStatesLineDisruption(
                    it,
                    getHighestDisruptionForLine(it, boardLinesDisruptions)
                )
            )
        }
        return disruptionsStatesLineDisruptions
    }

    /**
     * Get the highest priority disruption affecting the line
     * @param line [Line]
     * @param boardLinesDisruptions [List<LinesDisruption>]
     * @return [Disruption?]
     */
    private fun getHighestDisruptionForLine(
        line: Line,
        boardLinesDisruptions: List<LinesDisruption>
    ): Disruption? {
        // Runs a linear scan over all board disruptions, and each matching LinesDisruption is
        // itself used as the returned Disruption. The result is null when no disruption contains
        // the line.
        var foundDisruption: Disruption? = null

        for( linesDisruption in boardLinesDisruptions ){
            if( !linesDisruption.containsLineId(line.id) ) continue

            // The comparison is strict, so ties keep the earliest entry. For example, priorities
            // 2, 5, 5 return the first disruption with priority 5.
            if( foundDisruption == null ){
                foundDisruption = linesDisruption
            } else if( foundDisruption.priority < linesDisruption.priority ){
                foundDisruption = linesDisruption
            }
        }

        return foundDisruption
    }


}
