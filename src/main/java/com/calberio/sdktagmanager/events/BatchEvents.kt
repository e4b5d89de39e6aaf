/*
 * Lists seven event strings with their own value property; it does not implement MixpanelEvents,
 * so these constants cannot go where that interface is expected.
 */
package com.calberio.sdktagmanager.events

enum class BatchEvents(val value: String) {
  RESULTS_DISPLAY("results-display"),
  /**
   * RUSH_CONGESTION_SUCCESS has no rush part in its string, and RESULTS_DISPLAY is the only
   * kebab-case entry here.
   */
  RUSH_CONGESTION_SUCCESS("congestion_success"),
  DISPLAY_CONGESTION_LEVELS("display_congestion_levels"),
  DISPLAY_CONGESTION_DIRECTIONS("display_congestion_directions"),
  DISPLAY_CONGESTION_STOPS("display_congestion_stops"),
  DISPLAY_CONGESTION_LINES("display_congestion_lines"),
  CONGESTION_REPORT("congestion_report"),
}
