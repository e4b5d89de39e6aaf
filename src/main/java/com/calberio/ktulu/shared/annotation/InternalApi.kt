package com.calberio.ktulu.shared.annotation

/**
 * Marks declarations that are **internal** to Ktulu and should not be relied upon from user code.
 */
public annotation class InternalApi
