/*
 * Carries a Result.Error inside a thrown exception to abort a comprehension block.
 */
package com.calberio.core.utilities.result

class MonadicComprehensionError(val err: Result.Error) : Exception()
