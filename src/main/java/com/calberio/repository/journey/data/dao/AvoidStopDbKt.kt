/*
 * Maps AvoidStop to and from its Room entity by copying id and name; both mappers are
 * module-internal.
 */
package com.calberio.repository.journey.data.dao

import com.calberio.model.core.data.journey.AvoidStop

internal fun AvoidStop.toAvoidStopDb(): AvoidStopDb {
    return AvoidStopDb(
        id = this.id,
        name = this.name
    )
}

internal fun AvoidStopDb.toAvoidStopCore(): AvoidStop {
    return AvoidStop(
        id = this.id,
        name = this.name
    )
}
