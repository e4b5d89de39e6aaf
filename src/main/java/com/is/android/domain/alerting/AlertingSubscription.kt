/*
 * One alerting subscription as nested in subscriber responses: an id, a target kind (line,
 * sub-network or network), an enabled state, the line and schedules. Action isn't stored here; the
 * request body uses it to name the operation.
 */
package com.`is`.android.domain.alerting

import com.calberio.instantbase.model.line.Line

data class AlertingSubscription(
   val id: String? = null,
   val type: Type? = null,
   val status: Status? = null,
   val line: Line? = null,
   val schedules: List<AlertingSchedule>? = null
) {
   enum class Status {
      ENABLED,
      DISABLED;
   }

   enum class Action {
      ADD,
      UPDATE,
      DELETE,
      ENABLE,
      DISABLE
   }

   enum class Type {
      LINE,
      SUB_NETWORK,
      NETWORK;
   }
}
