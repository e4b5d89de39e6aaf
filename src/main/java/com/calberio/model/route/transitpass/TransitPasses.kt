/*
 * Holds two optional pass trees; either or both may be null.
 */
package com.calberio.model.route.transitpass

data class TransitPasses(val publicTransit: TransitPassSet?, val msp: TransitPassSet?)
