// Stand-in for the actor base class of store4's multicast 4.0.5 (the last multicast served), written
// for this build and loaded before the multicast jar on the classpath. The served class hands its
// messages over a rendezvous channel, so a sender waits until the actor is free; a downstream that is
// cancelled (a one-shot get() of a store) sends its removal from its completion handler while it is
// cancelled, and when the actor was busy that wait threw and the removal was lost. The next value was
// then dispatched to the gone downstream, which ended the store's shared fetch and left later
// fresh() requests waiting for good (the journey options and the layouts now and then never loaded).
// Here a message is queued at once, in order, so no sender waits and none is lost; the rest is the
// same contract: messages handled one at a time, close() handled after the messages sent before it.
package com.dropbox.flow.multicast

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor

abstract class StoreRealActor<T>(scope: CoroutineScope) {

    private val closeCompleted = CompletableDeferred<Unit>()

    private val didClose = AtomicBoolean(false)

    private val inboundChannel: SendChannel<Any?> = scope.actor(capacity = Channel.UNLIMITED) {
        try {
            for (message in channel) {
                if (message === CLOSE_TOKEN) {
                    doClose()
                    break
                }
                @Suppress("UNCHECKED_CAST")
                handle(message as T)
            }
        } finally {
            doClose()
        }
    }

    private fun doClose() {
        if (didClose.compareAndSet(false, true)) {
            try {
                onClosed()
            } finally {
                inboundChannel.close()
                closeCompleted.complete(Unit)
            }
        }
    }

    open fun onClosed() = Unit

    abstract suspend fun handle(msg: T)

    suspend fun send(msg: T) {
        inboundChannel.send(msg)
    }

    suspend fun close() {
        try {
            inboundChannel.send(CLOSE_TOKEN)
            closeCompleted.await()
        } catch (closed: ClosedSendChannelException) {
            // already closed
        }
    }

    private companion object {
        val CLOSE_TOKEN = Any()
    }
}
