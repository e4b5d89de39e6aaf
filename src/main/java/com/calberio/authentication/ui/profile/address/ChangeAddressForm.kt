/*
 * Holds three required address fields, fills them from currentAddress whenever it is assigned, and
 * checks them together before an address change is sent.
 */
package com.calberio.authentication.ui.profile.address

import com.calberio.authentication.R
import com.calberio.authentication.ui.common.views.FormItem
import com.calberio.model.authentication.data.user.UserAdress

class ChangeAddressForm {
    var currentAddress: UserAdress? = null
        set(value) {
            field = value
            // Assigning null sets each field's content to null through the safe-call reads in
            // setData.
            setData(value)
        }
    val address = FormItem(error = R.string.error_field_required, hint = R.string.address)
    val postalCode =
        FormItem(error = R.string.error_field_required, hint = R.string.postalcode)
    val city = FormItem(error = R.string.error_field_required, hint = R.string.city)

    private fun setData(userAddress: UserAdress?) {
        address.content.set(userAddress?.address)
        postalCode.content.set(userAddress?.postalCode)
        city.content.set(userAddress?.city)
    }

    /**
     * The && chain stops at the first failing field, so later fields are not validated.
     */
    fun validate() = address.validate() && postalCode.validate() && city.validate()

}
