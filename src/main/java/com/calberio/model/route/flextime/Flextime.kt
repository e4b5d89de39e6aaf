/*
 * Pairs a suggested Date with a saved-time count in whole minutes.
 */
package com.calberio.model.route.flextime

import java.util.Date

data class Flextime(val savedTimesInMins: Int, val suggestedTime: Date)
