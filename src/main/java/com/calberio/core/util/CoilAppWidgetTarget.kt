/*
 * Coil image target that draws each loading stage into an app widget's RemoteViews. Coil calls
 * onStart with the placeholder, then onSuccess or onError. Each callback converts the drawable to
 * a bitmap, sets it on viewId and pushes the whole RemoteViews to AppWidgetManager. The two
 * factory methods choose the update scope: all widgets of one provider, or an explicit list of
 * widget ids.
 */
package com.calberio.core.util

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.RemoteViews
import coil.target.Target
import com.`is`.android.sharedextensions.toBitmap

internal class CoilAppWidgetTarget(
        private val context: Context,
        private val remoteViews: RemoteViews,
        private val viewId: Int,
        private val componentName: ComponentName? = null,
        private val widgetIds: Array<Int> = arrayOf(),
) : Target {

    /**
     * With a component name, every widget of that provider is updated; otherwise the widgets
     * listed in widgetIds are updated.
     */
    private fun requestWidgetUpdate() {
        AppWidgetManager.getInstance(context).apply {
            componentName?.let {
                updateAppWidget(it, remoteViews)
            } ?: run {
                // AppWidgetManager takes a primitive int array, so the boxed Array<Int> is
                // converted; with the default empty array, no widget ids are named.
                updateAppWidget(widgetIds.toIntArray(), remoteViews)
            }
        }
    }

    private fun setDrawable(drawable: Drawable?) {
        // A null drawable, such as a missing placeholder, sets a null bitmap on the view.
        remoteViews.setImageViewBitmap(viewId, drawable?.toBitmap())
        requestWidgetUpdate()
    }

    override fun onError(error: Drawable?) {
        super.onError(error)
        setDrawable(error)
    }


    override fun onStart(placeholder: Drawable?) {
        super.onStart(placeholder)
        setDrawable(placeholder)
    }

    override fun onSuccess(result: Drawable) {
        super.onSuccess(result)
        setDrawable(result)
    }

    companion object {

        /**
         * Builds a target without a component name, so updates go to the given widgetIds.
         */
        fun onViewId(
                viewId: Int, widgetIds: Array<Int>, context: Context, remoteViews: RemoteViews
        ) = CoilAppWidgetTarget(
                context = context,
                remoteViews = remoteViews,
                viewId = viewId,
                widgetIds = widgetIds
        )

        /**
         * Builds a target that updates every widget of the given provider; widgetIds stays empty
         * and is not used.
         */
        fun onComponent(
                componentName: ComponentName, viewId: Int, context: Context, remoteViews: RemoteViews
        ) = CoilAppWidgetTarget(
                context = context,
                remoteViews = remoteViews,
                viewId = viewId,
                componentName = componentName,
        )
    }
}
