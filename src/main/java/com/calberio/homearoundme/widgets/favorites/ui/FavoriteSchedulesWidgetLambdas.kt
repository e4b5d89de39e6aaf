/*
 * Holds three composable lambdas as fields of one object: the tinted more-info icon, a sample
 * FavoriteSchedulesWidget for an AERIALLIFT line, and a NextDepartureRowItem given null. They
 * share no state.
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
import kotlinx.coroutines.flow.flow

object `ComposableLambdas$FavoriteSchedulesWidgetKt` {
    internal val `lambda-1`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_more_vert_black_24dp),
            contentDescription = stringResource(R.string.more_info),
            tint = colorResource(R.color.home_button_color)
        )
    }
    /**
     * The flow passed here completes without emitting, so anything the widget collects from it
     * receives no values. Both trailing lambdas are empty, and ComposableItem gets zero padding
     * and a fresh NavigationFragment.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        FavoriteSchedulesWidget(
            "12",
            Modes.AERIALLIFT,
            "#000",
            "4",
            "",
            "Title",
            flow { },
            { },
            { }
        ).ComposableItem(PaddingValues(), NavigationFragment())
    }
    /**
     * Passes null as the only argument, so the row is composed with no value for it.
     */
    internal val `lambda-3`: @Composable () -> Unit = {
        NextDepartureRowItem(null)
    }
}
