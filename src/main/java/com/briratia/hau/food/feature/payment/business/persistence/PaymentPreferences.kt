/*
 * Persists payment state in SharedPreferences and mirrors two of its entries as StateFlows: a
 * pending payment notice stored as an integer code, and a list of unapplied Play Store purchases
 * stored as a JSON array of sku/token string maps. Either observe method registers one shared
 * change listener on first use and re-reads the stored value before returning the flow, so
 * collectors start from what is on disk. Setters write with apply() and also push the new value
 * into the flow, so the flow changes even when no listener is registered. The payment-screen flag
 * is read and written directly, with no flow.
 */
package com.briratia.hau.food.feature.payment.business.persistence

import android.content.SharedPreferences
import com.briratia.hau.food.feature.payment.business.model.PaymentNotice
import com.briratia.hau.food.feature.payment.business.model.PurchaseToken
import com.briratia.hau.food.feature.payment.business.model.PurchasedPlayStoreProduct
import com.briratia.hau.food.feature.payment.business.model.SKU
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class PaymentPreferences(private val sharedPreferences: SharedPreferences) {
    private val unappliedPurchasesNotice = MutableStateFlow<PaymentNotice?>(null)
    private val unappliedPurchases = MutableStateFlow<List<PurchasedPlayStoreProduct>>(emptyList())

    /**
     * Keeps the listener from being registered twice; stopObservingPaymentChanges resets it, so a
     * later observe call registers again.
     */
    private var isObservingChanges = false
    /**
     * Held in a field because SharedPreferences keeps only a weak reference to its listeners. Keys
     * other than the two payment keys are ignored, and a removed key is re-read as an empty list
     * or null.
     */
    private val paymentSharedPreferencesListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        when (key) {
            KEY_PAYMENT_UNAPPLIED_PURCHASES_NOTICE -> unappliedPurchasesNotice.value = getPaymentNotice()
            KEY_PAYMENT_UNAPPLIED_PURCHASES -> unappliedPurchases.value = getUnappliedPurchases()
        }
    }

    private fun startObservingPaymentChanges() {
        if (isObservingChanges) {
            return
        }

        sharedPreferences.registerOnSharedPreferenceChangeListener(paymentSharedPreferencesListener)
        isObservingChanges = true
    }

    fun stopObservingPaymentChanges() {
        if (isObservingChanges) {
            sharedPreferences.unregisterOnSharedPreferenceChangeListener(paymentSharedPreferencesListener)
            isObservingChanges = false
        }
    }

    fun observePaymentNotice(): Flow<PaymentNotice?> {
        startObservingPaymentChanges()
        // Re-reading here picks up any change made while no listener was registered.
        unappliedPurchasesNotice.value = getPaymentNotice()
        return unappliedPurchasesNotice
    }

    fun observeUnappliedPurchases(): Flow<List<PurchasedPlayStoreProduct>> {
        startObservingPaymentChanges()
        unappliedPurchases.value = getUnappliedPurchases()
        return unappliedPurchases
    }

    fun isPaymentScreenShown(): Boolean {
        return sharedPreferences.getBoolean(KeyPaymentScreenShown, false)
    }

    fun setPaymentScreenShown() {
        sharedPreferences.edit().putBoolean(KeyPaymentScreenShown, true).apply()
    }

    fun getUnappliedPurchases(): List<PurchasedPlayStoreProduct> {
        // An absent key gives an empty list rather than null.
        return sharedPreferences.getString(KEY_PAYMENT_UNAPPLIED_PURCHASES, null)
            ?.let {
                unappliedPurchasesFromJson(it)
            } ?: emptyList()
    }

    fun setUnappliedPurchases(purchases: List<PurchasedPlayStoreProduct>) {
        // An empty list removes the key instead of storing "[]", so both paths leave the same
        // stored state.
        if (purchases.isEmpty()) {
            clearUnappliedPurchases()
        } else {
            val json = purchases.toJson()
            sharedPreferences.edit().putString(KEY_PAYMENT_UNAPPLIED_PURCHASES, json).apply()
            unappliedPurchases.value = purchases
        }
    }

    fun clearUnappliedPurchases() {
        sharedPreferences.edit().remove(KEY_PAYMENT_UNAPPLIED_PURCHASES).apply()
        unappliedPurchases.value = emptyList()
    }

    fun getPaymentNotice(): PaymentNotice? {
        // getInt cannot return null, so -1 stands for an absent key; an unknown stored code such
        // as 2 also ends up as null through applyPurchaseNoticeFromCode.
        return sharedPreferences.getInt(KEY_PAYMENT_UNAPPLIED_PURCHASES_NOTICE, -1)
            .takeIf { it != -1 }
            ?.let { applyPurchaseNoticeFromCode(it) }
    }

    fun setPaymentNotice(notice: PaymentNotice?) {
        if (notice == null) {
            clearPaymentNotice()
        } else {
            sharedPreferences.edit().putInt(KEY_PAYMENT_UNAPPLIED_PURCHASES_NOTICE, getCode(notice)).apply()
            unappliedPurchasesNotice.value = notice
        }
    }

    fun clearPaymentNotice() {
        sharedPreferences.edit().remove(KEY_PAYMENT_UNAPPLIED_PURCHASES_NOTICE).apply()
        unappliedPurchasesNotice.value = null
    }

    /**
     * Inverse of getCode; codes already written to disk are decoded here, so the two mappings must
     * change together.
     */
    private fun applyPurchaseNoticeFromCode(code: Int): PaymentNotice? {
        return when (code) {
            0 -> PaymentNotice.UnappliedPurchasesSuccessfullyApplied
            1 -> PaymentNotice.FailedToApplyUnappliedPurchases
            else -> null
        }
    }

    private fun getCode(notice: PaymentNotice): Int {
        // Must agree with applyPurchaseNoticeFromCode: 0 means applied successfully and 1 means
        // failed.
        return when (notice) {
            PaymentNotice.UnappliedPurchasesSuccessfullyApplied -> 0
            PaymentNotice.FailedToApplyUnappliedPurchases -> 1
        }
    }

    private fun getUnappliedPurchasesSerializer(): KSerializer<List<Map<String, String>>> {
        return ListSerializer(MapSerializer(String.serializer(), String.serializer()))
    }

    private fun unappliedPurchasesFromJson(json: String): List<PurchasedPlayStoreProduct> {
        // Each entry missing "sku" or "token" is dropped rather than failing the whole list, so
        // [{"sku":"a","token":"t"},{"sku":"b"}] decodes to one purchase; malformed JSON makes
        // decodeFromString throw.
        return Json { }.decodeFromString(getUnappliedPurchasesSerializer(), json)
            .mapNotNull {
                val sku = it["sku"] ?: return@mapNotNull null
                val token = it["token"] ?: return@mapNotNull null
                PurchasedPlayStoreProduct(
                    sku = SKU(sku),
                    token = PurchaseToken(token)
                )
            }
    }

    /**
     * Writes the shape that unappliedPurchasesFromJson reads: a list of maps keyed "sku" and
     * "token".
     */
    private fun List<PurchasedPlayStoreProduct>.toJson(): String {
        val entries = map {
            mapOf(
                "sku" to it.sku.value,
                "token" to it.token.value,
            )
        }
        return Json { }.encodeToString(getUnappliedPurchasesSerializer(), entries)
    }

    /**
     * These names are the stored keys, so renaming one leaves data saved under the old name
     * unread.
     */
    private companion object {
        private const val KeyPaymentScreenShown = "keyPaymentScreenShown"
        private const val KEY_PAYMENT_UNAPPLIED_PURCHASES = "keyPaymentUnappliedPurchases"
        private const val KEY_PAYMENT_UNAPPLIED_PURCHASES_NOTICE = "keyPaymentUnappliedPurchasesNotice"
    }
}
