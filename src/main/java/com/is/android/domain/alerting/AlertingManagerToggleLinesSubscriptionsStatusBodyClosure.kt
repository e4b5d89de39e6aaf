/*
 * Predicate that is true only for subscriptions whose type is LINE; any other type yields false.
 */
package com.`is`.android.domain.alerting

internal object AlertingManagerToggleLinesSubscriptionsStatusBodyClosure : (AlertingSubscription) -> Boolean {
    override fun invoke(it: AlertingSubscription): Boolean {
        return it.type == AlertingSubscription.Type.LINE
    }
}
