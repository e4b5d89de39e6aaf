/*
 * Names four events; unlike the other enums, its constants carry no string.
 */
package com.calberio.sdktagmanager.events

enum class WootricEvents {
  SETTINGS,
  SEE_ROADMAP,
  BUY_TICKET_REFILL,
  BUY_TICKET_DEMAT
}
