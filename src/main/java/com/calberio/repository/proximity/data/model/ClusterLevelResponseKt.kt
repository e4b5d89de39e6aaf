package com.calberio.repository.proximity.data.model

import com.calberio.webservice.core.data.layouts.toProximityType

// Missing range bounds default to 0.
fun ClusterLevelResponse.toClusterLevel() = ClusterLevel(
    this.type!!.toProximityType(this.modes),
    Pair(
        this.small.getOrElse(0){0},
        this.small.getOrElse(1){0},
    ),
    Pair(
        this.full.getOrElse(0){0},
        this.full.getOrElse(1){0},
    ),

)
