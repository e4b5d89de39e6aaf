/*
 * Holds ready-made composable lambdas, grouped by widget, that build each home widget with sample
 * data and empty callbacks. Each one renders its widget through ComposableItem with default
 * PaddingValues and a new NavigationFragment. Because the lambdas are stored in object properties,
 * each is created once and reused wherever it is referenced, for example as theme content in a
 * preview. The settings label lambda reads a string resource, so it only works when run inside a
 * composition.
 */
package com.calberio.homearoundme.widgets.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.calberio.homearoundme.widgets.R
import com.ncapdevi.fragnav.NavigationFragment
import kotlin.collections.listOf

/**
 * Callers reach each lambda as ComposableLambdas.<Widget>Kt.lambda_N, as the guidance card preview
 * does.
 */
internal object ComposableLambdas {

    /**
     * The card gets a fixed timeLeft of 400, so the preview always shows the same state.
     */
    object GuidanceWidgetKt {
        // Preview content: actions do nothing
        internal val lambda_1: @Composable () -> Unit = {
            GuidanceCard(
                timeLeft = 400,
                actions = { }
            ).ComposableItem(
                paddingValues = PaddingValues(),
                fragment = NavigationFragment()
            )
        }
    }

    /**
     * The two identical entries let the preview show how the feed lays out more than one item.
     */
    object NewsFeedWidgetKt {
        // Preview content: two sample news items whose actions do nothing
        internal val lambda_1: @Composable () -> Unit = {
            NewsFeedWidget(
                news = listOf(
                    NewsFeedWidget.News(
                        imageUrl = "google.fr",
                        subTitle = "Orage dans le sud",
                        title = "Des accidents à prévoir",
                        description = "Attention, même dans l'eau, les petits vieux ne flottent pas !",
                        onNewsClicked = { }
                    ),
                    NewsFeedWidget.News(
                        imageUrl = "google.fr",
                        subTitle = "Orage dans le sud",
                        title = "Des accidents à prévoir",
                        description = "Attention, même dans l'eau, les petits vieux ne flottent pas !",
                        onNewsClicked = { }
                    )
                )
            ).ComposableItem(
                paddingValues = PaddingValues(),
                fragment = NavigationFragment()
            )
        }
    }

    /**
     * Uses the work title and plan icon from this module's resources.
     */
    object NetworkMapsWidgetKt {
        // Preview content: expand click does nothing
        internal val lambda_1: @Composable () -> Unit = {
            NetworkMapWidget(
                titleRes = R.string.work,
                iconRes = R.drawable.ic_plan_fill,
                onNetworkMapClicked = { }
            ).ComposableItem(
                paddingValues = PaddingValues(),
                fragment = NavigationFragment()
            )
        }
    }

    /**
     * lambda_1 has a RowScope receiver, so it only fits a row content slot, such as a button body;
     * in lambda_2 the empty trailing lambda is the widget's only argument.
     */
    object CardConfigurationWidgetKt {
        // Label of the settings button
        internal val lambda_1: @Composable RowScope.() -> Unit = {
            Text(text = stringResource(R.string.home_cards_settings_button_title))
        }

        // Preview content: click does nothing
        internal val lambda_2: @Composable () -> Unit = {
            CardConfigurationWidget { }.ComposableItem(
                paddingValues = PaddingValues(),
                fragment = NavigationFragment()
            )
        }
    }
}
