/*
 * Abstract fragment whose concrete class is looked up by name at runtime, created by reflection,
 * and given its callback and arguments before it is returned.
 */
package com.calberio.feature.interop.ridesharing.legacy

import android.os.Bundle
import com.ncapdevi.fragnav.NavigationFragment

abstract class CreateAdFragment : NavigationFragment(false) {

    abstract fun setListener(listener: CreateAdCallback)

    companion object {
        // Must exactly match the concrete subclass's fully qualified name, or Class.forName throws
        // ClassNotFoundException.
        const val CREATE_AD_FRAGMENT = "com.calberio.ridesharing.legacy.ads.create.CreateAdFragment"

        // Reflective creation needs an accessible no-argument constructor; otherwise the declared
        // exceptions reach the caller.
        @JvmStatic
        @Throws(ClassNotFoundException::class, IllegalAccessException::class, InstantiationException::class)
        fun newInstance(args: Bundle?, listener: CreateAdCallback): CreateAdFragment {
            // The implementation lives in another module and is loaded by name
            val fragment = (Class.forName(CREATE_AD_FRAGMENT) as Class<CreateAdFragment>).newInstance()
            // The callback is attached before the fragment is returned.
            fragment.setListener(listener)
            fragment.setArguments(args)
            return fragment
        }
    }
}
