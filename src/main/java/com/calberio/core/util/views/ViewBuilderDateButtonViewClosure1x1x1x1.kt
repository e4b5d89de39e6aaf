/*
 * Handles a picked date for a single date button. It stores the calendar's time as the field's
 * result and reports it through the builder's optional event block, keyed by field id. It then
 * shows the time on the button, formatted as "dd/MM/yy HH:mm".
 */
package com.calberio.core.util.views

import com.google.android.material.button.MaterialButton
import com.calberio.core.data.view.ViewInfo
import com.`is`.android.sharedextensions.toString
import java.util.Calendar

internal class ViewBuilderDateButtonViewClosure1x1x1x1(private val buttonInfo: ViewInfo.Date.Date,
                                                       private val button: MaterialButton,
                                                       private val viewBuilder: ViewBuilder
) : (Calendar) -> Unit {

    override fun invoke(calendar: Calendar) {
        val date = calendar.time.toString("dd/MM/yy HH:mm")
        buttonInfo.resultValue = calendar.time
        // When eventBlock is null, the report is skipped, but the result and the button text are
        // still set.
        viewBuilder.eventBlock?.invoke(buttonInfo.fieldId, calendar.time)
        button.text = date
    }
}
