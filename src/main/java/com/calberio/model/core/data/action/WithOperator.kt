/*
 * Types implementing this expose an optional brand identifier string.
 */
package com.calberio.model.core.data.action

interface WithOperator {
    val brandId: String?
}
