package com.calberio.commonservices

import java.util.concurrent.Executor

/**
 * Default application wide executors. The names of all executors should be in uppercase to allow them to be differentiated from background executor declared by each lib.
 */
interface TaskExecutors {

    /**
     * [Executor] which will execute its task on the main thread.
     */
    val main: Executor

    /**
     * Pass this string as the Koin named qualifier to resolve the application-wide TaskExecutors
     * rather than a library's own executors.
     */
    companion object {
        /**
         * Qualifier used to retrieve application wide task executors registered at koin side.
         */
        const val QUALIFIER = "DefaultTaskExecutors"
    }
}
