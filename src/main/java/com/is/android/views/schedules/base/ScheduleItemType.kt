package com.`is`.android.views.schedules.base

import androidx.annotation.IntDef

/**
 * Row types of the schedules lists: 1 line, 2 recent line, 3 stop, 4 recent stop, 5 locality,
 * 6 recent locality, 10 section title, 12 loading, 13 error, 14 search prompt, 15 empty search.
 */
@IntDef(1, 2, 3, 4, 5, 6, 10, 12, 13, 14, 15)
@Retention(AnnotationRetention.SOURCE)
annotation class ScheduleItemType
