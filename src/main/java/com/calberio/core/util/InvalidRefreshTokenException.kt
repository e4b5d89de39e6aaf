/*
 * IOException subtype for an invalid refresh token, carrying no message.
 */
package com.calberio.core.util

import java.io.IOException

class InvalidRefreshTokenException : IOException()
