/*
 * Base64 helpers; DEFAULT encoding inserts line breaks, which DEFAULT decoding accepts.
 */
package com.calberio.repository.core.security

import android.util.Base64

fun ByteArray.toBase64String(): String {
    return Base64.encodeToString(this, Base64.DEFAULT)
}

fun String.toByteArray(): ByteArray {
    return Base64.decode(this, Base64.DEFAULT)
}
