/*
 * Uses keys held in KeyStoreWrapper under one alias to sign, verify, encrypt and decrypt strings.
 * Encrypted output is the EncryptedInfo string form, which decrypt parses back so it can rebuild
 * the cipher with the stored IV. encrypt and decrypt both return their input on some failures, so
 * a caller cannot tell an unencrypted value from a decrypted one.
 */
package com.calberio.repository.core.security

import android.content.Context
import com.calberio.log.Timber
import java.security.ProviderException
import javax.crypto.Cipher

class ISCrypto @JvmOverloads constructor(context: Context, private val alias: String =   "${context.applicationContext.packageName}.is_default_keystore" ){

    companion object {
        const val DEFAULT_ALIAS = "is_default_keystore"
    }

    private val keyStore = KeyStoreWrapper(context)

    fun sign(plainText: String): String {
        val instance = keyStore.getSignature(alias, Cipher.DECRYPT_MODE)
        instance.update(plainText.toByteArray(Charsets.UTF_8))
        return instance.sign().toBase64String()
    }

    fun verify(plainText: String, signature: String): Boolean {
        val instance = keyStore.getSignature(alias, Cipher.ENCRYPT_MODE)
        instance.update(plainText.toByteArray(Charsets.UTF_8))
        // The package extension Base64-decodes the signature argument, which matches the Base64
        // output of sign.
        return instance.verify(signature.toByteArray())
    }

    fun encrypt(plainText: String): String {
        val instance = keyStore.getCipher(alias, Cipher.ENCRYPT_MODE)
        val encryptedData = instance.doFinal(plainText.toByteArray(Charsets.UTF_8))
        val encryptedValue =
                try {
                    EncryptedInfo(
                            data = encryptedData,
                            iv = instance.iv
                    ).toEncryptedValue()
                } catch (ex: ProviderException) {
                    Timber.w(ex)
                    //fallback mode: return plaintext
                    plainText
                }
        return encryptedValue.toString()
    }

    fun decrypt(encrypted: String): String {
        return try {
            // Malformed input, such as an IV length outside 12 to 15, ends up in the catch below.
            EncryptedInfo.fromEncryptedValue(encrypted).let { encryptedInfo ->
                val decryptCipher = keyStore.getCipher(alias, Cipher.DECRYPT_MODE, encryptedInfo.iv)
                String(decryptCipher.doFinal(encryptedInfo.data!!))
            }
        } catch (e: Exception) {
            //fallback mode: return the input unchanged
            encrypted
        }
    }

    /**
     * Removes the key under the alias passed in, which need not be this instance's alias.
     */
    fun remove(alias: String) {
        keyStore.removeKey(alias)
    }
}
