/*
 * The contract for the speech engine behind voice guidance: init starts it, state reports where
 * its start-up stands among the four values, say speaks a text and release frees the engine.
 */
package com.`is`.android.nornetor.domain.feedback

/**
 * A text-to-speech engine that reads the guidance instructions aloud.
 */
interface SpeechService {

    enum class State {
        NOT_INITIALIZED,
        INITIALIZING,
        INITIALIZATION_SUCCESS,
        INITIALIZATION_FAILED
    }

    val state: State

    /**
     * False once the engine could not be started.
     */
    val isEnabled: Boolean

    /**
     * True once the engine is ready to speak.
     */
    val isAvailable: Boolean

    fun init()

    fun say(text: String)

    fun release()
}
