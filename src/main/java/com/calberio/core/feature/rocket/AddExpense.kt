/*
 * An Action for the rocket hub that holds a list of partners in possibleServices, along with its
 * label resource, tag and enabled flag.
 */
package com.calberio.core.feature.rocket

import androidx.annotation.StringRes
import com.calberio.model.core.data.network.AppNetwork

class AddExpense(
    val possibleServices: List<AppNetwork.Partner>,
    @StringRes override val actionResName: Int,
    override val tag: String?,
    override val enabled: Boolean
) : RocketHubItem.Action()
