/*
 * Lets separate pieces of behaviour follow an activity, each lifecycle step reaching
 * onActivityEvent as one BaseActivityState value.
 */
package com.`is`.android.views.base

/**
 * A piece of behaviour attached to a [BaseActivity], told of the activity's lifecycle steps.
 */
interface BaseActivityBehaviour {
    fun onActivityEvent(activityState: BaseActivityState)
}

/**
 * The activity lifecycle steps a [BaseActivityBehaviour] is told of.
 */
enum class BaseActivityState {
    CREATE, START, RESUME, BACK_PRESSED, DESTROY
}
