package com.calberio.feature.interop.ridesharing.legacy

/**
 * Listener handed to the ride sharing ad creation screen.
 */
interface CreateAdCallback
