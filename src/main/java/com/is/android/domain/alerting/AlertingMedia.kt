/*
 * Delivery channel for alerts; defaults describe an Android push target with no id yet.
 */
package com.`is`.android.domain.alerting

data class AlertingMedia(
    val type: Type? = Type.PUSH,
    val id: String? = null,
    val device: String? = "ANDROID",
    val ids: Map<String, String> = mapOf()
) {
    enum class Type {
        PUSH,
        SMS,
        EMAIL
    }
}
