package com.calberio.design.compose.homewidgets

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

/**
 * ComposableSingletons singleton to avoid the creation of new composable lambdas if
 * the composable doesn't capture any state or if it doesn't have any parameter.
 */
object ComposableSingletons {
    /**
     * Built once and reused, so callers passing this icon do not allocate a new lambda on each
     * recomposition.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_more_vert_black_24dp),
            contentDescription = stringResource(id = R.string.more_info),
            tint = colorResource(id = R.color.home_button_color)
        )
    }
}
