/*
 * Turns a subscription into a request entry that deletes it as a SUB_NETWORK, keeping only its id.
 */
package com.`is`.android.domain.alerting

internal object AlertingManagerUpdateSubNetworksClosure3 : (AlertingSubscription) -> AlertingRequestBodySubscription {
    override fun invoke(it: AlertingSubscription): AlertingRequestBodySubscription =
        AlertingRequestBodySubscription(it.id, AlertingSubscription.Action.DELETE, AlertingSubscription.Type.SUB_NETWORK)

}
