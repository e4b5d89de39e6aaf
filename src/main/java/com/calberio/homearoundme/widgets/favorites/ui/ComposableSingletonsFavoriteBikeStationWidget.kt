/*
 * Two composable lambdas are built once and kept as fields, so callers reuse the same instances
 * instead of creating new ones on each composition. Each lambda is wrapped by
 * composableLambdaInstance with a fixed integer key and the flag false, then cast to the
 * Composer-and-Int function type. The first lambda draws a tinted icon. The second builds a
 * FavoriteBikeStationWidget from fixed values and a one-shot flow, then renders it.
 */
package com.calberio.homearoundme.widgets.favorites.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.calberio.homearoundme.widgets.favorites.R
import com.calberio.model.core.data.type.ColorResource
import com.calberio.model.core.data.type.StringResource
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.flow.flow

/**
 * composableLambdaInstance does not return a plain Function2, so each cast below is unchecked;
 * this annotation silences that warning.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableLambdas$FavoriteBikeStationWidgetKt` {
    /**
     * The drawable, string and color ids all come from this module's R. The string id also serves
     * as the icon's accessibility description.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(-985536522, false, @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_more_vert_black_24dp),
            contentDescription = stringResource(id = R.string.more_info),
            tint = colorResource(id = R.color.home_button_color)
        )
    }) as Function2<Composer, Int, Unit>

    /**
     * The two empty lambdas after the flow make the widget's callbacks do nothing. ComposableItem
     * then gets empty padding and a new NavigationFragment.
     */
    internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(-985541645, false, @Composable {
        FavoriteBikeStationWidget(
            "V\u00e9lo\u2019v",
            StringResource("Station de v\u00e9lo"),
            "null",
            "Paul Bert / Garibaldi",
            flow {
                // The flow emits a single list and then completes. A collector therefore receives
                // two rows: the first tinted with real_time_green and the second with black.
                emit(
                    listOf(
                        FavoriteBikeStationWidget.Information(
                            StringResource("V\u00e9los libres"),
                            StringResource("3 v\u00e9los"),
                            ColorResource(R.color.real_time_green)
                        ),
                        FavoriteBikeStationWidget.Information(
                            StringResource("Places libres"),
                            StringResource("18 places"),
                            ColorResource(R.color.black)
                        )
                    )
                )
            },
            {},
            {}
        ).ComposableItem(PaddingValues(), NavigationFragment())
    }) as Function2<Composer, Int, Unit>
}
