/*
 * Wraps an executor so that, after shutdown(), no further command runs, whether it arrives later
 * or was already queued.
 */
package com.calberio.vision.processor

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

class ScopedExecutor constructor(private val executor: Executor) : Executor {

    private val shutdown = AtomicBoolean()

    override fun execute(command: Runnable) {
        if (shutdown.get()) return

        executor.execute {
            // Checked again here because the command may have been queued before shutdown() was
            // called.
            if (shutdown.get()) return@execute

            command.run()
        }
    }

    fun shutdown() {
        shutdown.set(true)
    }
}
