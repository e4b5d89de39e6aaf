/*
 * Holds ready-made composable lambdas that render a sample CardItem and a CardItemShimmer, each
 * with grey 32 dp squares in the left and right slots. The squares are separate lambdas, and the
 * two card lambdas read them only when they are composed.
 */
package com.calberio.design.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.calberio.design.compose.util.instantColors

object ComposableSingletonsCardItemKt {

    /**
     * Invoking any of lambda_1 through lambda_4 emits no UI.
     */
    internal val lambda_1: @Composable () -> Unit = {}

    internal val lambda_2: @Composable () -> Unit = {}

    internal val lambda_3: @Composable () -> Unit = {}

    internal val lambda_4: @Composable () -> Unit = {}

    // Grey placeholder square shown before the card content
    internal val lambda_5: @Composable () -> Unit = {
        Box(
            Modifier
                .padding(end = 16.dp)
                .background(MaterialTheme.instantColors.greySurface)
                .size(32.dp)
        )
    }

    // Grey placeholder square shown after the card content
    internal val lambda_6: @Composable () -> Unit = {
        Box(
            Modifier
                .padding(start = 16.dp)
                .background(MaterialTheme.instantColors.greySurface)
                .size(32.dp)
        )
    }

    /**
     * Card with fixed title and subtitle text, an empty lambda as the second argument, and the
     * squares from lambda_5 and lambda_6.
     */
    internal val lambda_7: @Composable () -> Unit = {
        CardItem(
            "Title",
            {},
            subTitle = "Subtitle",
            leftContent = lambda_5,
            rightContent = lambda_6
        )
    }

    /**
     * Padding is applied before background, so the 16 dp end gap stays uncoloured: the slot spans
     * 48 dp, of which 32 dp is grey.
     */
    internal val lambda_8: @Composable () -> Unit = {
        Box(
            Modifier
                .padding(end = 16.dp)
                .background(MaterialTheme.instantColors.greySurface)
                .size(32.dp)
        )
    }

    /**
     * Mirror of lambda_8, with the gap on the start side.
     */
    internal val lambda_9: @Composable () -> Unit = {
        Box(
            Modifier
                .padding(start = 16.dp)
                .background(MaterialTheme.instantColors.greySurface)
                .size(32.dp)
        )
    }

    /**
     * Shimmer card fed by lambda_8 and lambda_9.
     */
    internal val lambda_10: @Composable () -> Unit = {
        CardItemShimmer(
            leftContent = lambda_8,
            rightContent = lambda_9
        )
    }
}
