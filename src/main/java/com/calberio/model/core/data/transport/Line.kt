/*
 * Immutable description of one transport line: its ids, short and long names, colours, images,
 * mode, codes, and search and favourite modes.
 */
package com.calberio.model.core.data.transport

/**
 * A Disruption holds Line objects, and each Line may in turn carry a DisruptionRecap, which is
 * null by default when none is attached.
 */
data class Line(val operatorId: String,
                val id: String,
                val sName: String,
                val lName: String?,
                val imageTimestamp: String?,
                val imageName: String?,
                val mode: Modes,
                val modeImageName: String?,
                val color: String,
                val textColor: String?,
                val scheduleSearchModes: List<String>,
                val favoriteModes: List<String>,
                val codes: List<Code>,
                val hasTwitter: Boolean,
                val disruptions: DisruptionRecap? = null)
