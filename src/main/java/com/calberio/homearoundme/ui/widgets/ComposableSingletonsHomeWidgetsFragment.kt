/*
 * Keeps a composable lambda for the home widgets search bar in a singleton object, so each
 * recomposition reuses the same lambda instance. Inside, a padded row shows the icon, then a fixed
 * gap, then the label. The icon and the label use the same color resource.
 */
package com.calberio.homearoundme.ui.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calberio.homearoundme.R

/**
 * Search bar content: a search icon followed by the search label
 */
object `ComposableLambdas$HomeWidgetsFragmentKt` {
    internal val lambda_1: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The content description is null, so accessibility services skip the icon and read
            // the label beside it.
            Icon(
                painter = painterResource(id = R.drawable.ic_search_black_24dp),
                contentDescription = null,
                tint = colorResource(id = R.color.bottom_sheet_search_color)
            )
            // This spacer has only start padding, which gives it 8 dp of width between the icon
            // and the label.
            Spacer(modifier = Modifier.padding(start = 8.dp))
            Text(
                text = stringResource(id = R.string.home_search_bar_label),
                color = colorResource(id = R.color.bottom_sheet_search_color)
            )
        }
    }
}
