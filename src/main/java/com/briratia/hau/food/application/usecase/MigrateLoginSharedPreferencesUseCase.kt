package com.briratia.hau.food.application.usecase

import android.content.SharedPreferences
import com.briratia.hau.food.core.keystore.AESKeyManager
import com.briratia.hau.food.core.log.Crashlytics
import com.briratia.hau.food.feature.login.repository.preferences.EncryptedCredentialsPreferences
import java.security.GeneralSecurityException
import java.security.KeyStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Migrates the AES-encrypted login credentials from the plain login shared preferences
 * to a secure storage ([EncryptedCredentialsPreferences]).
 */
class MigrateLoginSharedPreferencesUseCase(
    private val loginSharedPreferences: SharedPreferences,
    private val aesKeyManager: AESKeyManager,
    private val encryptedCredentialsPreferences: EncryptedCredentialsPreferences,
) {
    /**
     * KeyStore.getInstance is deferred by lazy, but init touches it at once, so creation happens
     * during construction.
     */
    private val keyStore: KeyStore by lazy { KeyStore.getInstance("AndroidKeyStore") }

    /**
     * The Android key store must be loaded before entries can be deleted.
     */
    init {
        keyStore.load(null)
    }

    companion object {
        // Alias of the old login key, removed from the key store after the migration
        private const val LOGIN_KEY_ALIAS = "Hngry"
        private const val PASSPORT_KEY = "passport"
        private const val TICKET_KEY = "ticket"
    }

    /**
     * Returns true if the passport or the ticket was decrypted and stored. Returns false when no
     * AES key exists or when both values failed.
     */
    suspend operator fun invoke(): Boolean {
        return withContext(Dispatchers.IO) {
            var migrationApplied = false
            //  Do we need a migration at all? Check if an AES encryption key is still stored somewhere
            if (aesKeyManager.getKeyIfExists() != null) {
                // Each old entry is removed in finally, so a value that fails to decrypt is
                // discarded and never retried.
                if (loginSharedPreferences.contains(PASSPORT_KEY)) {
                    loginSharedPreferences.getString(PASSPORT_KEY, "")?.let { encryptedPassport ->
                        try {
                            val decryptedPassport = aesKeyManager.decrypt(encryptedPassport)
                            encryptedCredentialsPreferences.passport.put(decryptedPassport)
                            migrationApplied = true
                        } catch (exception: GeneralSecurityException) {
                            Crashlytics.logException(exception)
                        } finally {
                            // After an existing value for the passport is copied, the old entry should be removed anyhow
                            loginSharedPreferences.edit()
                                .remove(PASSPORT_KEY)
                                .apply()
                        }
                    }
                }

                if (loginSharedPreferences.contains(TICKET_KEY)) {
                    loginSharedPreferences.getString(TICKET_KEY, "")?.let { encryptedTicket ->
                        try {
                            val decryptedTicket = aesKeyManager.decrypt(encryptedTicket)
                            encryptedCredentialsPreferences.ticket.put(decryptedTicket)
                            migrationApplied = true
                        } catch (exception: GeneralSecurityException) {
                            Crashlytics.logException(exception)
                        } finally {
                            // After an existing value for the ticket is copied, the old entry should be removed anyhow
                            loginSharedPreferences.edit()
                                .remove(TICKET_KEY)
                                .apply()
                        }
                    }
                }

                // Runs whenever an AES key was found, even if both decryptions failed.
                keyStore.deleteEntry(LOGIN_KEY_ALIAS)
            }

            return@withContext migrationApplied
        }
    }
}
