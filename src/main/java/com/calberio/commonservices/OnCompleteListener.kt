package com.calberio.commonservices

/**
 * Listener called when a [Task] completes.
 *
 * @param TResult The result type of the [Task] this listener can be
 * attached to.
 */
interface OnCompleteListener<TResult> {
    /**
     * Called when the [Task] completes (even in unsuccessful situations).
     *
     * @param task The [Task] that completed.
     */
    fun onComplete(task: Task<TResult>)
}
