/*
 * Supplies the Play services main-thread executor as the app's main task executor.
 */
package com.calberio.commonservices.google

import com.calberio.commonservices.TaskExecutors
import java.util.concurrent.Executor

class GoogleTaskExecutors : TaskExecutors {
    override val main: Executor = com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD
}
