/*
 * Wraps the platform TextToSpeech engine behind SpeechService and tracks its start-up in state.
 * Construction starts the engine. The engine's init listener later sets state to success or
 * failure, depending on the status and on whether the default locale's language can be used. say
 * speaks at once when the engine is ready; otherwise it restarts the engine or retries later
 * through a Handler. release shuts the engine down and drops it, so the next say starts a new one.
 */
package com.`is`.android.nornetor.domain.feedback.tts

import android.content.Context
import android.os.Handler
import android.speech.tts.TextToSpeech
import com.calberio.log.Timber
import com.`is`.android.nornetor.domain.feedback.SpeechService
import java.util.Locale

class AndroidNativeTTSService(private val context: Context) : SpeechService {

    override var state = SpeechService.State.NOT_INITIALIZED
        private set

    /**
     * True in every state except INITIALIZATION_FAILED, including NOT_INITIALIZED and
     * INITIALIZING.
     */
    override val isEnabled: Boolean
        get() = state != SpeechService.State.INITIALIZATION_FAILED

    override val isAvailable: Boolean
        get() = state == SpeechService.State.INITIALIZATION_SUCCESS

    private var textToSpeech: TextToSpeech? = null

    init {
        init()
    }

    override fun init() {
        state = SpeechService.State.INITIALIZING
        try {
            // The listener runs later and reads the textToSpeech field rather than a local, so it
            // uses whichever engine the field holds when it fires.
            textToSpeech = TextToSpeech(context, TextToSpeech.OnInitListener { status ->
                state = if (status != TextToSpeech.SUCCESS) {
                    SpeechService.State.INITIALIZATION_FAILED
                } else {
                    val result = textToSpeech?.setLanguage(Locale.getDefault())

                    // Missing language data or an unsupported language counts as failure, so
                    // isAvailable stays false.
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Timber.w(Exception("This Language is not supported = ${Locale.getDefault()}"))

                        SpeechService.State.INITIALIZATION_FAILED
                    } else {
                        Timber.d(
                            "AndroidNativeTTSService: \n                            | Text-To-Speech engine is initialized = ${Locale.getDefault()}\n                            | Result is = $result"
                        )

                        SpeechService.State.INITIALIZATION_SUCCESS
                    }
                }
            })
        } catch (exception: Exception) {
            Timber.e(exception)

            // A constructor failure resets state to NOT_INITIALIZED rather than failed, so
            // isEnabled stays true and a later say calls init again.
            textToSpeech = null
            state = SpeechService.State.NOT_INITIALIZED
        }
    }

    override fun say(text: String) {
        try {
            // The local copy lets the null check hold even if the field changes meanwhile.
            val textToSpeech = textToSpeech

            if (textToSpeech == null) {
                init()

                // After a restart, the first check waits 6 s and then polls every 1 s while state
                // is INITIALIZING. On success, say is called again and speaks because the engine
                // is now set. On failure, or on a fallback to NOT_INITIALIZED, the text is
                // dropped.
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        try {
                            if (state == SpeechService.State.INITIALIZING) {
                                Handler().postDelayed(this, 1000)

                                return
                            }

                            if (state == SpeechService.State.INITIALIZATION_SUCCESS) {
                                say(text)
                            } else if (state == SpeechService.State.INITIALIZATION_FAILED) {
                                // Do nothing
                            }
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }
                }, 6000)
            } else if (state == SpeechService.State.INITIALIZING) {
                // The engine is still starting, so the text is tried again a second later.
                Handler().postDelayed({ say(text) }, 1000)
            } else {
                // QUEUE_ADD places the text after any utterance already queued, and the text
                // doubles as the utterance id.
                val result =
                    this.textToSpeech?.speak(text, TextToSpeech.QUEUE_ADD, null, text)

                // -1 is TextToSpeech.ERROR; the engine is restarted, but this text is not queued
                // again.
                if (result == -1) {
                    release()
                    init()
                }

                Timber.d("AndroidNativeTTSService: %s", "text to speech = $text")
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun release() {
        if (this.textToSpeech?.isSpeaking == true) {
            this.textToSpeech?.stop()
        }

        textToSpeech?.shutdown()
        // state is left as it was; a null engine makes the next say call init.
        textToSpeech = null
    }
}
