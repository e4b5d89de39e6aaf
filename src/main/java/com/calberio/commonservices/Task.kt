package com.calberio.commonservices

import android.app.Activity
import java.util.concurrent.Executor

/**
 * Represents an asynchronous operation.
 * Getters and callbacks are present to determine the operation’s state and results.
 *
 * @param TResult The result type of this operation.
 */
interface Task<TResult> {

    /**
     * Nullable because a task that is not complete or has failed has no value. Check isSuccessful
     * before reading it, and read exception for the failure cause.
     */
    val result: TResult?

    /**
     * Returns the failed status of this [Task]; set to record a converted failure.
     */
    var exception: Exception?
    /**
     * Returns the completion status for this [Task].
     */
    val isComplete: Boolean

    /**
     * Returns the canceled status of this [Task].
     */
    val isCanceled: Boolean

    /**
     * Returns the success status for this [Task].
     */
    val isSuccessful: Boolean

    /**
     * Adds a listener that is called if the [Task] completes successfully.
     *
     * @receiver task on which to set a listener
     * @param onSuccess the listener to be called
     * @return this [Task]
     */
    fun addOnSuccessListener(onSuccess: (TResult) -> Unit): Task<TResult>

    /**
     * Adds a listener that is called if the [Task] completes successfully.
     *
     * @receiver task on which to set a listener
     * @param executor The [Executor] which will be used to invoke this function.
     * @param onSuccess the listener to be called
     * @return this [Task]
     */
    fun addOnSuccessListener(executor: Executor, onSuccess: (TResult) -> Unit): Task<TResult>

    /**
     * Adds a listener that is called if the [Task] completes successfully.
     *
     * @receiver task on which to set a listener
     * @param activity the [Activity] whose lifecycle will be used to scope the callback
     * @param onSuccess the listener to be called
     * @return this [Task]
     */
    fun addOnSuccessListener(activity: Activity, onSuccess: (TResult) -> Unit): Task<TResult>

    /**
     * Adds a listener that is called if the [Task] fails.
     *
     * @receiver task on which to set a listener
     * @param onFailure the listener to be called
     * @return this [Task]
     */
    fun addOnFailureListener(onFailure: (Exception) -> Unit): Task<TResult>

    /**
     * Adds a listener that is called if the [Task] fails.
     *
     * @receiver task on which to set a listener
     * @param executor The [Executor] which will be used to invoke this function.
     * @param onFailure the listener to be called
     * @return this [Task]
     */
    fun addOnFailureListener(executor: Executor, onFailure: (Exception) -> Unit): Task<TResult>

    /**
     * Adds a listener that is called if the [Task] fails.
     *
     * @receiver task on which to set a listener
     * @param activity the [Activity] whose lifecycle will be used to scope the callback
     * @param onFailure the listener to be called
     * @return this [Task]
     */
    fun addOnFailureListener(activity: Activity, onFailure: (Exception) -> Unit): Task<TResult>

    /**
     * Adds a listener that is called if the [Task] completes.
     *
     * @receiver task on which to set a listener
     * @param onCompleted the listener to be called
     * @return this [Task]
     */
    fun addOnCompleteListener(onCompleted: (Task<TResult>) -> Unit): Task<TResult>

    /**
     * Adds a listener that is called if the [Task] is canceled.
     *
     * @receiver task on which to set a listener
     * @param onCancelled the listener to be called
     * @return this [Task]
     */
    fun addOnCanceledListener(onCancelled: () -> Unit): Task<TResult>

    /**
     * Adds a listener that is called if the [Task] completes.
     *
     * @receiver task on which to set a listener
     * @param completedListener the listener to be called
     * @return this [Task]
     */
    fun addOnCompleteListener(completedListener: OnCompleteListener<TResult>): Task<TResult>
}
