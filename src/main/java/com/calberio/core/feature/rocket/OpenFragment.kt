/*
 * Hub action that carries a Fragment class with its argument Bundle, and a non-null label
 * resource.
 */
package com.calberio.core.feature.rocket

import android.os.Bundle
import androidx.annotation.Keep
import androidx.fragment.app.Fragment

@Keep
class OpenFragment(
    val fragment: Class<out Fragment>,
    val bundle: Bundle,
    override val actionResName: Int,
    override val tag: String?,
    override val enabled: Boolean
) : RocketHubItem.Action()
