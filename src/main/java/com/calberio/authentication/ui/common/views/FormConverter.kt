/*
 * A contract for a form that builds a request object of type M from its fields.
 */
package com.calberio.authentication.ui.common.views

interface FormConverter<M> {
    fun toRequest(): M
}
