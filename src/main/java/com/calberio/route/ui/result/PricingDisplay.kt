package com.calberio.route.ui.result

/**
 * The ways a journey's price can be displayed.
 */
internal enum class PricingDisplay { Empty, Covered, StartingAt, KnownPrice, Partial, Free }
