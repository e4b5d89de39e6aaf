/*
 * Common type for enums that expose a value string.
 */
package com.calberio.sdktagmanager.events

interface MixpanelEvents {
  val value: String
}
