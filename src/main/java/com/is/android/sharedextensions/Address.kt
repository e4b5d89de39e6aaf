/*
 * Reads one address line, returning null instead of throwing on failure.
 */
package com.`is`.android.sharedextensions

import android.location.Address

fun Address.getAddressLineNullable(index: Int = 0) = runCatching { getAddressLine(index) }.getOrNull()
