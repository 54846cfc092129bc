/*
 * Decrypts strings with an AES key kept in the Android Keystore under a fixed alias. The keystore
 * is loaded once at construction. decrypt fetches that key, or generates it on first use, and runs
 * AES/CBC with PKCS7 padding on the input.
 */
package com.briratia.hau.food.core.keystore

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.Key
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.IvParameterSpec

class AESKeyManager(private val context: Context) {

    private val keyStore: KeyStore by lazy<KeyStore> {
        KeyStore.getInstance(KEYSTORE_TYPE)
    }

    /**
     * The Android Keystore must be loaded before containsAlias or getKey are called.
     */
    init {
        keyStore.load(null) //load the Keystore
    }

    /**
     * The key is generated inside the keystore and accepts only CBC with PKCS7 padding, which
     * matches the cipher used in decrypt.
     */
    private fun createAESKey(): Key {
        val keyGenerator =
            KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEYSTORE_TYPE)
        val keyGenParamSpec = KeyGenParameterSpec.Builder(
            KEY_ALIAS,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
            .build()
        keyGenerator.init(keyGenParamSpec)
        return keyGenerator.generateKey()
    }

    private fun getAESSecretKey(): Key {
        return if (keyStore.containsAlias(KEY_ALIAS)) { //keyAlias
            keyStore.getKey(KEY_ALIAS, null)
        } else {
            createAESKey()
        }
    }

    /**
     * Synchronized, so concurrent calls don't both find the alias missing and each generate a key.
     */
    @Synchronized
    fun decrypt(data: String): String {
        // Input is "<iv>%<ciphertext>", both parts Base64; a string without "%" fails at parts[1].
        val parts = data.split("%").toTypedArray()
        val iv = Base64.decode(parts[0], Base64.DEFAULT)
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        cipher.init(Cipher.DECRYPT_MODE, getAESSecretKey(), IvParameterSpec(iv))
        val original = cipher.doFinal(Base64.decode(parts[1], Base64.DEFAULT))
        return String(original)
    }

    /**
     * Unlike getAESSecretKey, this never creates a key and returns null when the alias is absent.
     */
    fun getKeyIfExists(): Key? {
        var key: Key? = null
        if (keyStore.containsAlias(KEY_ALIAS)) {
            key = keyStore.getKey(KEY_ALIAS, null)
        }
        return key
    }

    companion object {
        private const val KEYSTORE_TYPE = "AndroidKeyStore"
        private const val KEY_ALIAS = "Hngry"
    }
}
