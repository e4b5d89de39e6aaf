/*
 * Builds a view by calling success on the given Paul with the context.
 */
package com.calberio.homearoundme.ui.aroundme

import android.content.Context
import android.view.View
import com.calberio.design.ui.Paul

internal object AroundMeDetailBottomSheetFragmentSetFavoriteClosure1x1x2x1x1 : (Paul, Context) -> View {
    override fun invoke(paulAlert: Paul, context: Context): View = paulAlert.success(context)
}
