/*
 * The fragment counterpart of the activity behaviours: implementers get onFragmentEvent, and
 * DESTROY is the only step.
 */
package com.`is`.android.views.base

/**
 * A piece of behaviour attached to a fragment, told of the fragment's lifecycle steps.
 */
interface BaseFragmentBehaviour {
    fun onFragmentEvent(fragmentState: BaseFragmentState)
}

/**
 * The fragment lifecycle steps a [BaseFragmentBehaviour] is told of.
 */
enum class BaseFragmentState {
    DESTROY
}
