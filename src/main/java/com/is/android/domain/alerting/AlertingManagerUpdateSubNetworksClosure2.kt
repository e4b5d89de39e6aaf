package com.`is`.android.domain.alerting

/**
 * Check that the sub network doesn't already exist in the current list
 */
internal class AlertingManagerUpdateSubNetworksClosure2(private val requests: List<AlertingRequestBodySubscription>) : (AlertingSubscription) -> Boolean {
    /**
     * True only for sub-network subscriptions whose id has no sub-network request yet, so each id
     * gets at most one request.
     */
    override fun invoke(subscription: AlertingSubscription): Boolean =
        subscription.type == AlertingSubscription.Type.SUB_NETWORK
                && requests.none { it.type == AlertingSubscription.Type.SUB_NETWORK && it.id == subscription.id }
}
