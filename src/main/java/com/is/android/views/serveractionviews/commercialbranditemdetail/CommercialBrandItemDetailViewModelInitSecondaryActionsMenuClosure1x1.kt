/*
 * Click handler for one secondary menu action: invoke runs the action's type-based click event
 * with the fragment, the model's loading holder and an analytics view context chosen from the
 * model's current ItemDetailContext. Booking, form and place details each map to their own
 * context; the AuthCode, LockCode, ReturnCode, UnlockCode and CarSharingStation contexts pass
 * null.
 */
package com.`is`.android.views.serveractionviews.commercialbranditemdetail

import com.calberio.core.data.actions.MixPanelViewContext
import com.calberio.instantbase.actions.onClickEventFromType
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.serveractionsviews.ItemDetailContext
import com.ncapdevi.fragnav.NavigationFragment

internal class CommercialBrandItemDetailViewModelInitSecondaryActionsMenuClosure1x1(
    private val action: Action,
    private val fragment: NavigationFragment,
    private val model: CommercialBrandItemDetailViewModel
) : () -> Unit {
    override fun invoke() {
        // The when is used as an expression with no else branch, so a new ItemDetailContext
        // subtype will not compile until it is mapped here.
        action.onClickEventFromType(
            fragment,
            context = when (model.context) {
                is ItemDetailContext.Booking -> MixPanelViewContext.BOOK_DETAIL
                is ItemDetailContext.Form -> MixPanelViewContext.FORM_DETAIL
                is ItemDetailContext.Place -> MixPanelViewContext.AROUND_DETAIL
                is ItemDetailContext.AuthCode,
                is ItemDetailContext.LockCode,
                is ItemDetailContext.ReturnCode,
                is ItemDetailContext.UnlockCode,
                is ItemDetailContext.CarSharingStation -> null
            },
            loader = model._loading
        )
    }
}
