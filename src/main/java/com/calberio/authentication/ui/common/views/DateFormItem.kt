/*
 * A form field that also holds a chosen date. Its validation is the base non-blank check on the
 * text content, not a check on the date.
 */
package com.calberio.authentication.ui.common.views

import com.calberio.authentication.R
import java.util.Date

class DateFormItem(
    override val isRequired: Boolean,
    override val hint : Int) : FormItem(isRequired,
    Regex(".*\\S.*"), error = R.string.error_field_required, hint = hint) {
    var date : Date? = null
}
