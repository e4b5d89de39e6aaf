/*
 * Keeps a shared list of lines and offers lookups by id and colour over it. callLines fetches
 * lines on the IO dispatcher and merges them into the list by id. The other methods only enqueue
 * requests whose results go to the caller's callback and never reach the list.
 */
package com.`is`.android.domain.lines

import android.content.Context
import androidx.annotation.ColorInt
import com.calberio.instantbase.model.line.Line
import com.calberio.log.Timber
import com.`is`.android.Contents
import com.`is`.android.domain.LinesResponse
import com.`is`.android.domain.LinesWithDisruptionsResponse
import com.`is`.android.domain.network.location.line.getLineColor
import com.`is`.android.tools.Tools
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Callback
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The lines of the current network known to the app: those loaded by callLines, plus the
 * placeholders that LineExtensions registers for lines met elsewhere. Also sends the line searches
 * of the schedules screens.
 */
class LineManager {

    /**
     * A CopyOnWriteArrayList lets readers iterate a snapshot while callLines writes from an IO
     * thread; each write copies the array.
     */
    val lines: MutableList<Line> = CopyOnWriteArrayList()

    /**
     * A null id gives null without scanning; otherwise the first line with that id wins.
     */
    fun getLineById(id: String?): Line? = id?.let { lines.firstOrNull { line -> line.id == it } }

    /**
     * The line's colour; a line that is not known gets the same light grey as one without a colour.
     */
    @ColorInt
    fun getLineColorForLine(lineId: String?): Int = (getLineById(lineId) ?: Line()).getLineColor()

    /**
     * Drops a placeholder so that the full line can be registered in its place.
     */
    fun removeUnknownLine(line: Line) {
        // Removes the first element equal to line, and does nothing if there is none.
        lines.remove(line)
    }

    /**
     * Loads the network's lines (or only lineId's) and keeps them, replacing those of the same id.
     * A failed request is logged and leaves the known lines as they were.
     */
    suspend fun callLines(context: Context, contextType: String?, lineId: String?) = withContext(Dispatchers.IO) {
        runCatching {
            // execute blocks, which is why the call runs inside withContext(Dispatchers.IO).
            val response = Contents.get().instantServicev3
                .getLines(Contents.get().network.id, lineId, Tools.scholar(context), contextType)
                .execute()
            // Nothing changes unless the response is successful and has a non-null lines list.
            // Example: known A and B, loaded B' and C, ids {B, C}. removeAll leaves A, and addAll
            // gives A, B', C.
            response.body()?.lines?.takeIf { response.isSuccessful }?.let { loaded ->
                val ids = loaded.map { it.id }.toSet()
                lines.removeAll { it.id in ids }
                lines.addAll(loaded)
            }
        }.onFailure { Timber.w(it) }
    }

    fun callLinesWithMode(modes: String, contextType: String?, search: String?, scholar: Int, callback: Callback<LinesResponse>) {
        // enqueue returns at once; the callback gets the response or the failure, and lines is
        // left unchanged.
        Contents.get().instantServicev3
            .getLinesWithMode(Contents.get().network.id, modes, contextType, scholar, search)
            .enqueue(callback)
    }

    fun callLinesWithModeAndLimit(modes: String, limit: Int, contextType: String?, search: String?, scholar: Int, callback: Callback<LinesResponse>) {
        // Works like callLinesWithMode with a result limit; the two trailing arguments are always
        // null.
        Contents.get().instantServicev3
            .getLinesWithModeAndLimit(Contents.get().network.id, modes, limit, contextType, scholar, search, null, null)
            .enqueue(callback)
    }

    fun getLinesAndDisruptionsWithMode(modes: String, search: String?, callback: Callback<LinesWithDisruptionsResponse>) {
        Contents.get().instantServicev3
            .getLinesAndDisruptionsWithMode(Contents.get().network.id, modes, search)
            .enqueue(callback)
    }

    fun getLinesAndDisruptionsFromLocality(localityId: String, callback: Callback<LinesWithDisruptionsResponse>) {
        // The network id is read from Contents at each call, as in the other requests.
        Contents.get().instantServicev3
            .getLinesAndDisruptionsFromLocality(Contents.get().network.id, localityId, null)
            .enqueue(callback)
    }
}
