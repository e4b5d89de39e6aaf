/*
 * Section variant carrying only a required icon resource and a title.
 */
package com.calberio.model.feature.homearoundme

import com.calberio.model.core.data.type.StringResource

data class PlaceHolderSection(val iconRes: Int, val title: StringResource) : Section()
