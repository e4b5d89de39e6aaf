/*
 * Renders one home-widget row: an optional white icon on a colored circle, a title with an
 * optional subtitle, and at most one trailing action. The text column takes all width the other
 * children leave, so the trailing control stays at the row's end while long text is cut to one
 * line with an ellipsis. The trailing control is picked by precedence: the more-options icon
 * button if its callback is given, else an outlined text button if both a custom action name and
 * callback are given, else nothing.
 */
package com.calberio.design.compose.homewidgets

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calberio.design.compose.homewidgets.R
import com.calberio.design.compose.util.stringResource
import com.calberio.model.core.data.type.StringResource

/**
 * Some optional parameters only take effect in pairs: leftIconRes with leftIconColor, and
 * customActionName with onCustomActionClicked; passing one of a pair alone draws nothing for it.
 */
@Composable
fun HomeWidgetRow(
    title: StringResource,
    @DrawableRes leftIconRes: Int? = null,
    leftIconColor: Color? = null,
    modifier: Modifier = Modifier,
    subTitle: StringResource? = null,
    onMoreOptionsClicked: (() -> Unit)? = null,
    customActionName: StringResource? = null,
    onCustomActionClicked: (() -> Unit)? = null
) {
    Row(
        modifier = modifier
            .padding(vertical = 2.dp)
            .padding(start = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        if (leftIconRes != null && leftIconColor != null) {
            // Padding comes before background, so the circle only covers the 32dp icon and the 8dp
            // ring around it stays transparent.
            Box(
                Modifier
                    .padding(8.dp)
                    .background(
                        color = leftIconColor,
                        shape = CircleShape
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                Icon(
                    painter = painterResource(leftIconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .size(32.dp),
                    tint = Color.White
                )
            }
        }
        // A padding-only Spacer takes up its padding as size, giving an 8dp gap that is present
        // even when no icon is drawn, so the text is always indented.
        Spacer(modifier = Modifier.padding(start = 8.dp))
        // weight(1f) gives this column all width left over in the row, which pushes the trailing
        // control to the end edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(title),
                fontWeight = FontWeight.Medium,
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            if (subTitle != null) {
                Text(
                    text = stringResource(subTitle),
                    fontSize = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
        // Padding on every side makes this gap 16dp wide, and it stays even when no trailing
        // control follows.
        Spacer(modifier = Modifier.padding(8.dp))
        // When onMoreOptionsClicked and the custom action are both supplied, only the more-options
        // button is shown.
        if (onMoreOptionsClicked != null) {
            IconButton(
                onClick = {
                    onMoreOptionsClicked()
                },
                content = {
                    Icon(
                        painter = painterResource(R.drawable.ic_more),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = colorResource(R.color.home_button_color),
                    )
                }
            )
        } else if (onCustomActionClicked != null && customActionName != null) {
            // The border and the text share the home_button_color resource, and the end padding
            // keeps the button off the row's right edge.
            OutlinedButton(
                onClick = {
                    onCustomActionClicked()
                },
                modifier = Modifier.padding(end = 8.dp),
                border = BorderStroke(1.dp, colorResource(R.color.home_button_color)),
                colors = ButtonDefaults.outlinedButtonColors(contentColor = colorResource(R.color.home_button_color))
            ) {
                Text(
                    text = stringResource(customActionName),
                    modifier = Modifier.padding(horizontal = 8.dp)
                )
            }
        }
    }
}
