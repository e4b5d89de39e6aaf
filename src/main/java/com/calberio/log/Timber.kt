/*
 * Routes log calls to a shared list of destinations. Each call on the companion takes a snapshot
 * of the planted trees and calls the same-named method on every one. Each tree then runs its own
 * isLoggable check, builds the text in prepareLog and hands it to its own log, so formatting runs
 * once per tree. plant and uprootAll change the list under its lock, and a tree only receives
 * messages logged after it was planted.
 */
package com.calberio.log

import android.util.Log

/**
 * The app's logging facade: messages go to every planted [Tree] (none planted, nothing is logged).
 * Called as `Timber.d(...)` from Kotlin and Java alike, and as `Timber.Forest.d(...)`.
 */
class Timber private constructor() {

    /** A log destination; [log] receives the formatted message with its priority. */
    abstract class Tree {
        /**
         * Checked before any formatting, so returning false skips the work for this tree; the tag
         * it receives is always the fixed TAG.
         */
        open fun isLoggable(tag: String?, priority: Int): Boolean = true

        abstract fun log(priority: Int, tag: String?, message: String, t: Throwable?)

        fun v(message: String?, vararg args: Any?) = prepareLog(Log.VERBOSE, null, message, args)
        fun d(message: String?, vararg args: Any?) = prepareLog(Log.DEBUG, null, message, args)
        fun d(t: Throwable?) = prepareLog(Log.DEBUG, t, null, emptyArray())
        fun d(t: Throwable?, message: String?, vararg args: Any?) = prepareLog(Log.DEBUG, t, message, args)
        fun i(message: String?, vararg args: Any?) = prepareLog(Log.INFO, null, message, args)
        fun i(t: Throwable?) = prepareLog(Log.INFO, t, null, emptyArray())
        fun i(t: Throwable?, message: String?, vararg args: Any?) = prepareLog(Log.INFO, t, message, args)
        fun w(message: String?, vararg args: Any?) = prepareLog(Log.WARN, null, message, args)
        fun w(t: Throwable?) = prepareLog(Log.WARN, t, null, emptyArray())
        fun w(t: Throwable?, message: String?, vararg args: Any?) = prepareLog(Log.WARN, t, message, args)
        fun e(message: String?, vararg args: Any?) = prepareLog(Log.ERROR, null, message, args)
        fun e(t: Throwable?) = prepareLog(Log.ERROR, t, null, emptyArray())
        fun e(t: Throwable?, message: String?, vararg args: Any?) = prepareLog(Log.ERROR, t, message, args)
        fun wtf(message: String?, vararg args: Any?) = prepareLog(Log.ASSERT, null, message, args)
        fun wtf(t: Throwable?) = prepareLog(Log.ASSERT, t, null, emptyArray())

        /**
         * Builds the text from the message, formatted only when args were given, then the stack
         * trace of t on its own line. For example, d(t, "Loaded %d stops", 3) gives "Loaded 3
         * stops", a newline, then the trace.
         */
        private fun prepareLog(priority: Int, t: Throwable?, message: String?, args: Array<out Any?>) {
            val tag = TAG
            if (!isLoggable(tag, priority)) return
            // With no args the message is kept as written, so a literal % is not read as a format;
            // with args, format uses the default locale, so %.1f of 1.5 may print 1,5.
            var text = if (message.isNullOrEmpty()) "" else if (args.isEmpty()) message else message.format(*args)
            if (t != null) text = if (text.isEmpty()) Log.getStackTraceString(t) else text + "\n" + Log.getStackTraceString(t)
            // Nothing is logged when there is neither a message nor any stack-trace text, as for
            // d(null).
            if (text.isEmpty()) return
            log(priority, tag, text, t)
        }
    }

    companion object Forest {
        private const val TAG = "Calberio"
        private val trees = mutableListOf<Tree>()

        @JvmStatic fun plant(tree: Tree) = synchronized(trees) { trees += tree }
        @JvmStatic fun uprootAll() = synchronized(trees) { trees.clear() }
        /**
         * Returns a copy, so the log calls iterate without holding the lock and a tree planted
         * meanwhile cannot break the loop.
         */
        @JvmStatic fun forest(): List<Tree> = synchronized(trees) { trees.toList() }

        @JvmStatic fun d(message: String?, vararg args: Any?) = forest().forEach { it.d(message, *args) }
        @JvmStatic fun d(t: Throwable?) = forest().forEach { it.d(t) }
        @JvmStatic fun d(t: Throwable?, message: String?, vararg args: Any?) = forest().forEach { it.d(t, message, *args) }
        @JvmStatic fun i(message: String?, vararg args: Any?) = forest().forEach { it.i(message, *args) }
        @JvmStatic fun i(t: Throwable?) = forest().forEach { it.i(t) }
        @JvmStatic fun i(t: Throwable?, message: String?, vararg args: Any?) = forest().forEach { it.i(t, message, *args) }
        @JvmStatic fun w(message: String?, vararg args: Any?) = forest().forEach { it.w(message, *args) }
        @JvmStatic fun w(t: Throwable?) = forest().forEach { it.w(t) }
        @JvmStatic fun w(t: Throwable?, message: String?, vararg args: Any?) = forest().forEach { it.w(t, message, *args) }
        @JvmStatic fun e(message: String?, vararg args: Any?) = forest().forEach { it.e(message, *args) }
        @JvmStatic fun e(t: Throwable?) = forest().forEach { it.e(t) }
        @JvmStatic fun e(t: Throwable?, message: String?, vararg args: Any?) = forest().forEach { it.e(t, message, *args) }
        @JvmStatic fun wtf(message: String?, vararg args: Any?) = forest().forEach { it.wtf(message, *args) }
        @JvmStatic fun wtf(t: Throwable?) = forest().forEach { it.wtf(t) }

        /** A value of [type] that could not be read from a server answer: logged as a warning. */
        @JvmStatic fun parser(type: String, value: Any?, t: Throwable?) =
            forest().forEach { it.w(t, "Could not parse %s: %s", type, value) }
    }
}
