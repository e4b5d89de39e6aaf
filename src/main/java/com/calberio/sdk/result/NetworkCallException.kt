package com.calberio.sdk.result

import java.io.IOException

/**
 * Encapsulate [IOException] in result
 */
class NetworkCallException(message: String? = null, cause: Throwable) : IOException(message, cause)
