/*
 * Holds two composable lambdas as fields of one object. The first draws a tinted more-info icon
 * from drawable, string and color resources. The second renders a sample FavoriteRoadmapWidget
 * through ComposableItem, built from fixed addresses, a departure text and four transport modes.
 * The lambdas share no state and need no call order.
 */
package com.calberio.homearoundme.widgets.favorites.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.calberio.homearoundme.widgets.favorites.R
import com.calberio.model.core.data.transport.Modes
import com.ncapdevi.fragnav.NavigationFragment

object `ComposableLambdas$FavoriteRoadmapWidgetKt` {
    /**
     * Draws the vertical-dots icon tinted with the home button color, with the more_info string as
     * its content description so accessibility services get a label.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_more_vert_black_24dp),
            contentDescription = stringResource(R.string.more_info),
            tint = colorResource(R.color.home_button_color)
        )
    }
    /**
     * Passes one ModeLineItem per mode. Only BUS carries a Line, built from two hex strings, "12"
     * and an empty fourth value, and only BIKE adds a "3 km" argument. Both trailing lambdas do
     * nothing, and ComposableItem gets zero padding and a new NavigationFragment.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        FavoriteRoadmapWidget(
            "10 Sample Street, 00000 Example City",
            "10 Sample Street, 00000 Example City",
            "Départ à 12h45 le 23/02/2019",
            listOf(
                FavoriteRoadmapWidget.ModeLineItem(Modes.CAR, emptyList()),
                FavoriteRoadmapWidget.ModeLineItem(
                    Modes.BUS,
                    listOf(FavoriteRoadmapWidget.ModeLineItem.Line("#00000", "#FFFFF", "12", ""))
                ),
                FavoriteRoadmapWidget.ModeLineItem(Modes.BIKE, emptyList(), "3 km"),
                FavoriteRoadmapWidget.ModeLineItem(Modes.TRAIN, emptyList())
            ),
            { },
            { }
        ).ComposableItem(PaddingValues(), NavigationFragment())
    }
}
