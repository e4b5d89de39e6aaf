/*
 * Runs onHandleIntent for each start, one intent at a time, on the IO dispatcher. onStartCommand
 * queues the start id and the intent into an unbounded channel. A single coroutine launched in
 * onCreate drains that channel in order. onDestroy closes the channel and cancels the scope, which
 * ends the loop.
 */
package com.calberio.core.util.services

import android.app.Service
import android.content.Intent
import android.os.IBinder
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Service that handles the intents it is started with one after another in a coroutine, off the
 * main thread, and stops once the last one is handled.
 */
abstract class CoroutineIntentService(name: String) : Service() {

    /**
     * The coroutine is named after the constructor argument.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineName(name))

    /** One message per start: [ActorMessage.arg1] is the start id, [ActorMessage.obj] the intent. */
    private val messages = Channel<ActorMessage>(Channel.UNLIMITED)

    abstract suspend fun onHandleIntent(intent: Intent?)

    override fun onCreate() {
        super.onCreate()
        scope.launch {
            for (message in messages) {
                // Runs to completion before the next message is read, so intents never overlap.
                onHandleIntent(message.obj as Intent?)
                // Stops only when no later start is pending.
                stopSelf(message.arg1)
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // With an unlimited buffer, trySend fails only once the channel is closed.
        messages.trySend(ActorMessage(arg1 = startId, obj = intent))
        // If the process is killed, the system does not restart the service to deliver the pending
        // intents again.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        messages.close()
        scope.cancel()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
