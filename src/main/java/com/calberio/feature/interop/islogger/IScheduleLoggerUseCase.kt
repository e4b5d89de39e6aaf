/*
 * Invocable contract that takes no arguments, returns nothing and does not suspend.
 */
package com.calberio.feature.interop.islogger

interface IScheduleLoggerUseCase {
    operator fun invoke()
}
