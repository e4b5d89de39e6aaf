/*
 * Refreshes one favorite home-screen widget. It first pushes a placeholder with the title and a
 * refreshing message. It then waits for favorite schedules and picks the one at the requested
 * position. It either shows the no-favorites view or has the FavoriteWidget fill in the header,
 * pager and next departures. Being a suspend function of a CoroutineScope, it must run inside a
 * coroutine.
 */
package com.`is`.android.views.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.View
import android.widget.RemoteViews
import com.calberio.sdk.data.commons.Status
import com.`is`.android.R
import com.`is`.android.domain.favorites.FavoritesManager
import com.`is`.android.sharedextensions.getNextValue
import com.`is`.android.sharedextensions.getSharedPrefs
import com.`is`.android.tools.date.DateTools
import kotlinx.coroutines.CoroutineScope
import java.util.Date

internal class FavoriteWidgetUpdateAppWidgetClosure(
    private val context: Context,
    private val appWidgetManager: AppWidgetManager,
    private val appWidgetId: Int,
    private val index: Int,
    private val widget: FavoriteWidget
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // One RemoteViews instance is built and pushed twice, so the title and refreshing text
        // stay visible while schedules load.
        val views = RemoteViews(context.packageName, R.layout.favorite_widget)

        views.setTextViewText(R.id.title, context.getString(R.string.app_name) +" - "+ context.getString(R.string.widget_favorite_title))
        views.setTextViewText(R.id.refreshDateText, context.getString(R.string.widget_favorite_refresh))
        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views)
        val favoriteSchedules = FavoritesManager.getInstance(context).getFavoriteSchedules()
        // Wait for the first successful resource that carries data
        val currentIndex =
            favoriteSchedules.getNextValue { it?.data != null && it.status == Status.SUCCESS }
        // currentIndex is null when no matching resource arrives, which makes
        // favoriteSchedulesList null and leads to the no-favorites branch.
        val favoriteSchedulesList = currentIndex?.data
        // Clamps an out-of-range index to the last position. With 3 favorites and index 5,
        // newIndex is 2. With no list it is 0. With an empty list it is -1, which getOrNull turns
        // into null.
        val newIndex = if (index >= (favoriteSchedulesList?.size ?: 0)) {
            // update shared preference if needed
            context.getSharedPrefs()?.edit()?.putInt("WIDGET_INDEX", index)?.apply()
            // return last index
            ((favoriteSchedulesList?.let { it.size - 1 }) ?: 0)
        } else {
            index
        }
        val currentSchedule = favoriteSchedulesList?.getOrNull(newIndex)
        if (favoriteSchedulesList == null || currentSchedule == null) {
            views.setViewVisibility(R.id.no_favorites_view, View.VISIBLE)
            views.setViewVisibility(R.id.nextDepartures, View.GONE)
            //set no favorite
            views.setOnClickPendingIntent(R.id.no_favorites_view, widget.createOpenSchedulesIntent(context))
        } else {
            // update pager header
            widget.updateHeader(
                views,
                newIndex,
                favoriteSchedulesList,
                currentSchedule,
                context,
                appWidgetManager,
                appWidgetId
            )
            widget.updatePager(views, newIndex, context, favoriteSchedulesList, appWidgetManager, appWidgetId)
            // update Next Departures
            widget.updateNextDepartures(currentSchedule, views, context)
        }

        // update refresh date
        val hours = DateTools.getHours(Date())
        // Replaces the earlier refreshing text with the current hour, so the second push shows
        // when the data was loaded.
        views.setTextViewText(
            R.id.refreshDateText,
            context.getString(R.string.widget_favorite_refresh_date, hours)
        )
        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }
}
