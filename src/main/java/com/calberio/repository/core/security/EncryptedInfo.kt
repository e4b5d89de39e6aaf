/*
 * Packs a cipher's IV and ciphertext into one Base64 string and unpacks them again. The layout is
 * a four-byte big-endian IV length, then the IV bytes, then the ciphertext. Equality and hashing
 * compare array contents rather than array identity.
 */
package com.calberio.repository.core.security

import java.nio.ByteBuffer

data class EncryptedInfo(
    val data: ByteArray? = null,
    val iv : ByteArray? = null) // initialization vector

{
    companion object {
        fun fromEncryptedValue(base64String: String): EncryptedInfo {

            // Here toByteArray() is this package's Base64 decoder, not a character encoding.
            val byteBuffer = ByteBuffer.wrap(base64String.toByteArray())

            val ivLength = byteBuffer.int

            // Only IV lengths 12 through 15 pass; any other value throws before any IV bytes are
            // read.
            if (ivLength < 12 || ivLength >= 16) {
                throw IllegalArgumentException("invalid iv length $ivLength")
            }

            val iv = ByteArray(ivLength)
            byteBuffer.get(iv)

            val data = ByteArray(byteBuffer.remaining())
            byteBuffer.get(data)
            return EncryptedInfo(data, iv)
        }
    }


    fun toEncryptedValue():String{
        // For example, a 12-byte IV and 20-byte ciphertext need 4 + 12 + 20 = 36 bytes; without an
        // IV the length prefix is left out as well. data must be non-null, or the put below
        // throws.
        val capacity = (iv?.size?.let { it + 4 } ?: 0) + (data?.size ?: 0)
        val byteBuffer = ByteBuffer.allocate(capacity)
        iv?.let {
            byteBuffer.putInt(it.size)
            byteBuffer.put(it)
        }
        byteBuffer.put(data!!)
        return byteBuffer.array().toBase64String()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EncryptedInfo

        if (data != null) {
            if (other.data == null) return false
            if (!data.contentEquals(other.data)) return false
        } else if (other.data != null) return false
        if (iv != null) {
            if (other.iv == null) return false
            if (!iv.contentEquals(other.iv)) return false
        } else if (other.iv != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = data?.contentHashCode() ?: 0
        result = 31 * result + (iv?.contentHashCode() ?: 0)
        return result
    }
}
