/*
 * Click listener object that stores a layout, two ints, a start and end date, two buttons and a
 * ViewBuilder, and forwards all of them, plus the clicked view, to ViewBuilder.handleClick.
 */
package com.calberio.core.util.views

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.calberio.core.data.view.ViewInfo

class ViewBuilderExternalSyntheticLambda0(
    private val layout: ConstraintLayout,
    private val firstValue: Int,
    private val fromDate: ViewInfo.DateFromTo.Date,
    private val toDate: ViewInfo.DateFromTo.Date,
    private val secondValue: Int,
    private val firstButton: MaterialButton,
    private val builder: ViewBuilder,
    private val secondButton: MaterialButton
) : View.OnClickListener {
    /**
     * Passes the stored values in constructor order with the clicked view last, and keeps no state
     * between clicks.
     */
    override fun onClick(view: View) {
        ViewBuilder.handleClick(
            layout,
            firstValue,
            fromDate,
            toDate,
            secondValue,
            firstButton,
            builder,
            secondButton,
            view
        )
    }
}
