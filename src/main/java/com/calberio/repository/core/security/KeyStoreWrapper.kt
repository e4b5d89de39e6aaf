/*
 * Creates and hands out keys held in the Android keystore under a caller's alias. getCipher
 * returns an AES/GCM cipher and makes the AES key on first use. getSignature returns an ECDSA
 * signature over SHA-256 from a separate EC key pair. removeKey deletes both, so the next call
 * makes new keys, and data encrypted or signed with the old ones can no longer be decrypted or
 * verified.
 */
package com.calberio.repository.core.security

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.Signature
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * Keys of the Android keystore, created on first use: an AES key for encryption and, under the
 * alias followed by "_sign", an EC key pair for signatures. Decryption needs the IV the
 * encryption produced.
 */
internal class KeyStoreWrapper(@Suppress("UNUSED_PARAMETER") context: Context) {

    /**
     * The keystore must be loaded before any lookup; null loads it without a stream or password,
     * as the Android keystore expects.
     */
    private val keyStore: KeyStore = KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) }

    /**
     * [mode] is Cipher.DECRYPT_MODE to sign with the private key, Cipher.ENCRYPT_MODE to verify
     * with the public key.
     */
    fun getSignature(alias: String, mode: Int): Signature {
        val signAlias = "${alias}_sign"
        if (!keyStore.containsAlias(signAlias)) {
            // The key allows only the SHA-256 digest, so SIGNATURE_ALGORITHM must keep SHA-256 or
            // signing with the key is refused.
            KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, ANDROID_KEY_STORE).apply {
                initialize(
                    KeyGenParameterSpec.Builder(signAlias, KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY)
                        .setDigests(KeyProperties.DIGEST_SHA256)
                        .build()
                )
            }.generateKeyPair()
        }
        val entry = keyStore.getEntry(signAlias, null) as KeyStore.PrivateKeyEntry
        return Signature.getInstance(SIGNATURE_ALGORITHM).apply {
            // Verification uses the public key carried by the entry's certificate.
            if (mode == Cipher.DECRYPT_MODE) initSign(entry.privateKey) else initVerify(entry.certificate)
        }
    }

    fun getCipher(alias: String, mode: Int, iv: ByteArray? = null): Cipher {
        // The cast needs a secret key under the alias. A name ending in _sign holds a key pair, so
        // passing one here fails the cast.
        val key = (keyStore.getKey(alias, null) as SecretKey?) ?: KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE).apply {
            init(
                KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .build()
            )
        }.generateKey()
        return Cipher.getInstance(CIPHER_TRANSFORMATION).apply {
            // Without an iv the cipher picks its own; for encryption the caller reads it from the
            // returned cipher and passes it back when decrypting. The 128-bit tag makes each
            // ciphertext 16 bytes longer than its plaintext.
            if (iv == null) init(mode, key) else init(mode, key, GCMParameterSpec(GCM_TAG_LENGTH, iv))
        }
    }

    fun removeKey(alias: String) {
        keyStore.deleteEntry(alias)
        keyStore.deleteEntry("${alias}_sign")
    }

    private companion object {
        const val ANDROID_KEY_STORE = "AndroidKeyStore"
        const val SIGNATURE_ALGORITHM = "SHA256withECDSA"
        const val CIPHER_TRANSFORMATION = "AES/GCM/NoPadding"
        const val GCM_TAG_LENGTH = 128
    }
}
