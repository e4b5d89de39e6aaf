/*
 * Wraps one TextToSpeech engine built on the application context. Until the init callback reports
 * success, readString only stores the text; on success the callback sets the default locale, marks
 * the helper ready and speaks what was stored. After a failed init, nothing is ever spoken.
 */
package com.`is`.android.helper

import android.content.Context
import android.speech.tts.TextToSpeech
import java.util.Locale

/**
 * Reads texts aloud with the device's text-to-speech engine, in the device's language. A text
 * asked for before the engine is ready is read once it is.
 */
class TTSHelper(context: Context) {

    private var ready = false
    /**
     * Holds one text only: a second call before the engine is ready replaces the first.
     */
    private var pending: String? = null

    private val textToSpeech: TextToSpeech = TextToSpeech(context.applicationContext) { status ->
        if (status == TextToSpeech.SUCCESS) {
            engine().language = Locale.getDefault()
            ready = true
            pending?.let { speak(it) }
            pending = null
        }
    }

    /**
     * Gives the init callback a way to reach the engine that is passed to the engine's own
     * constructor.
     */
    private fun engine() = textToSpeech

    fun readString(text: String) {
        if (ready) speak(text) else pending = text
    }

    private fun speak(text: String) {
        // QUEUE_ADD plays the text after whatever is already being spoken, instead of cutting it
        // off.
        textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null, text.hashCode().toString())
    }
}
