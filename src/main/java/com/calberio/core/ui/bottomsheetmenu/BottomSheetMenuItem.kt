/*
 * One menu row: an optional icon, a label, a color resource and a tap action. The second
 * constructor wraps an Int label in a StringResource, and a non-null overrideLabel is shown in
 * place of the label.
 */
package com.calberio.core.ui.bottomsheetmenu

import com.calberio.core.R
import com.calberio.model.core.data.type.StringResource

data class BottomSheetMenuItem(
        val icon: Int? = null,
        val label: StringResource,
        val color: Int = R.color.black,
        val overrideLabel: String? = null,
        val interaction: () -> Unit
) {
        constructor(
                icon: Int? = null,
                label: Int,
                color: Int = R.color.black,
                overrideLabel: String? = null,
                interaction: () -> Unit
        ) : this(icon, StringResource(label), color, overrideLabel, interaction)
}
