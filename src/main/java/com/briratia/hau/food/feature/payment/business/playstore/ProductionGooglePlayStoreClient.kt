/*
 * Wraps the Google Play Billing client for subscription sales: it connects and retries every two
 * seconds after a failed setup or a lost connection, looks up subscription SKU details, reads
 * purchase history, lists active subscriptions and launches the purchase flow. Purchase results
 * reach callers through the single shared purchaseFuture slot. getActiveSubscriptionsAsync and
 * purchaseProductAsync fill that slot, and the billing callbacks take it, clear it and then
 * complete it. Purchases that are not yet acknowledged go to processOutsideOfAppPurchases and are
 * acknowledged only if it reports them applied. connect must run first, and isReady reports
 * whether the connection is usable.
 */
package com.briratia.hau.food.feature.payment.business.playstore

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode.BILLING_UNAVAILABLE
import com.android.billingclient.api.BillingClient.BillingResponseCode.DEVELOPER_ERROR
import com.android.billingclient.api.BillingClient.BillingResponseCode.ERROR
import com.android.billingclient.api.BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED
import com.android.billingclient.api.BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED
import com.android.billingclient.api.BillingClient.BillingResponseCode.ITEM_NOT_OWNED
import com.android.billingclient.api.BillingClient.BillingResponseCode.ITEM_UNAVAILABLE
import com.android.billingclient.api.BillingClient.BillingResponseCode.SERVICE_DISCONNECTED
import com.android.billingclient.api.BillingClient.BillingResponseCode.SERVICE_TIMEOUT
import com.android.billingclient.api.BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE
import com.android.billingclient.api.BillingClient.BillingResponseCode.USER_CANCELED
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.payment.business.model.GooglePlayStoreClientError
import com.briratia.hau.food.feature.payment.business.model.GooglePlayStoreClientResult
import com.briratia.hau.food.feature.payment.business.model.PurchasableProduct
import com.briratia.hau.food.feature.payment.business.model.PurchaseToken
import com.briratia.hau.food.feature.payment.business.model.PurchasedPlayStoreProduct
import com.briratia.hau.food.feature.payment.business.model.SKU
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The scope runs both the delayed reconnect attempts and the coroutines that process and
 * acknowledge purchases.
 */
class ProductionGooglePlayStoreClient(
    context: Context,
    private val scope: CoroutineScope,
    private val processOutsideOfAppPurchases: ProcessOutsideOfAppPurchases
) : GooglePlayStoreClient {

    /* **** API State and Callbacks **** */
    private val _isReady: MutableStateFlow<Boolean>
    /**
     * Holds at most one pending result. A new call replaces whatever future is stored, and the
     * next purchase callback completes only the future present at that moment.
     */
    private var purchaseFuture: CompletableDeferred<GooglePlayStoreClientResult<List<PurchasedPlayStoreProduct>>>? = null
    /* **** Google Play Store ****--------------------------- */

    // 1st step: creating the billing client
    private val billingClient: BillingClient =
        BillingClient.newBuilder(context)
            .setListener { billingResult: BillingResult, purchases: List<Purchase>? ->
                onPurchasesUpdated(
                    billingResult,
                    purchases
                )
            }
            .enablePendingPurchases()
            .build()

    /**
     * This runs after billingClient's initializer because property initializers and init blocks
     * run in declaration order.
     */
    init {
        // This is normally false here, because connect has not yet finished; onSetupFinished and
        // onServiceDisconnected update it afterwards.
        _isReady = MutableStateFlow(billingClient.isReady)
    }

    /**
     * Returns true once the outcome is already settled, so callers stop processing. A non-OK code
     * completes the future with its mapped error; for example, USER_CANCELED gives
     * CancelledByUser. An OK code with a null or empty list also counts as an error and gives
     * GeneralError, so an account with no purchases produces an error result rather than an empty
     * success.
     */
    private fun checkForPurchaseError(
        billingResult: BillingResult,
        purchases: List<Purchase>?,
        purchaseFuture: CompletableDeferred<GooglePlayStoreClientResult<List<PurchasedPlayStoreProduct>>>?
    ): Boolean {
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            Log.i(
                errorMessage(
                    "Could not get subscriptions.",
                    billingResult
                )
            )
            purchaseFuture?.complete(
                GooglePlayStoreClientResult.Error(
                    getError(
                        billingResult.responseCode
                    )
                )
            )
            return true
        }

        if (purchases.isNullOrEmpty()) {
            Log.w(
                errorMessage(
                    "No purchases were returned.",
                    billingResult
                )
            )
            purchaseFuture?.complete(
                GooglePlayStoreClientResult.Error(
                    GooglePlayStoreClientError.GeneralError
                )
            )
            return true
        }
        return false
    }

    /**
     * Builds text of the form "prefix <mapped error>(<code>). <debug message>"; the middle part
     * uses the string form of the GooglePlayStoreClientError.
     */
    private fun errorMessage(prefix: String, billingResult: BillingResult): String {
        return prefix + " " + getError(
            billingResult.responseCode
        ) + "(" + billingResult.responseCode + "). " + billingResult.debugMessage
    }

    /**
     * Any code not listed here falls to GeneralError, including OK.
     */
    private fun getError(responseCode: Int): GooglePlayStoreClientError {
        return when (responseCode) {
            SERVICE_UNAVAILABLE -> GooglePlayStoreClientError.ServiceUnavailable
            BILLING_UNAVAILABLE -> GooglePlayStoreClientError.BillingUnavailable
            ITEM_UNAVAILABLE -> GooglePlayStoreClientError.ItemUnavailable
            DEVELOPER_ERROR -> GooglePlayStoreClientError.DeveloperError
            ERROR -> GooglePlayStoreClientError.GeneralError
            ITEM_ALREADY_OWNED -> GooglePlayStoreClientError.ItemAlreadyOwned
            ITEM_NOT_OWNED -> GooglePlayStoreClientError.ItemNotOwned
            SERVICE_DISCONNECTED -> GooglePlayStoreClientError.ServiceNotConnected
            SERVICE_TIMEOUT -> GooglePlayStoreClientError.ServiceTimeout
            FEATURE_NOT_SUPPORTED -> GooglePlayStoreClientError.FeatureNotSupported
            USER_CANCELED -> GooglePlayStoreClientError.CancelledByUser
            else -> GooglePlayStoreClientError.GeneralError
        }
    }

    /**
     * Handles the callback from queryPurchasesAsync. The future is taken and the slot cleared
     * before any checks, so each stored future is completed at most once from here. Completed
     * purchases are split only by their acknowledged flag.
     */
    private fun handlePurchaseQueryResult(billingResult: BillingResult, purchases: List<Purchase>?) {
        val future = purchaseFuture
        purchaseFuture = null

        if (checkForPurchaseError(billingResult, purchases, future)) return

        // purchases is non-null at this point because checkForPurchaseError returned false.
        purchases?.also { notNullPurchases ->
            notNullPurchases.filter { p -> isPurchased(p) }
                .partition { p -> isAcknowledgedJson(p) }
                .run {
                    // toPSProduct may return null for a purchase with no SKU; handlePurchases
                    // removes those nulls.
                    first.map { it.toPSProduct() } to second.map { it.toPSProduct() }
                }
                .also { purchases ->
                    handlePurchases(
                        acknowledgedPurchases = purchases.first,
                        unacknowledgedPurchases = purchases.second,
                        purchaseFuture = future
                    )
                }
        }
    }

    private fun isAcknowledgedJson(purchase: Purchase): Boolean {
        // reads the acknowledged flag of the purchase
        return purchase.isAcknowledged
    }

    /**
     * Excludes pending and other non-final states, so they are neither reported nor acknowledged.
     */
    private fun isPurchased(purchase: Purchase): Boolean {
        return purchase.purchaseState == Purchase.PurchaseState.PURCHASED
    }

    /**
     * The warning is suppressed because the only caller passes SUBSCRIPTIONS.
     */
    @Suppress("SameParameterValue")
    private fun isFeatureSupported(feature: String): Boolean {
        return billingClient.isFeatureSupported(feature)
            .responseCode == BillingClient.BillingResponseCode.OK
    }

    /**
     * Counts as an in-app purchase only when both account identifiers are non-blank.
     * purchaseProductAsync sets both of them, so purchases made through it pass, and purchases
     * without them fail.
     */
    private fun isPurchasedInsideApp(purchase: Purchase): Boolean {
        return !purchase.accountIdentifiers?.obfuscatedAccountId.isNullOrBlank() && !purchase.accountIdentifiers?.obfuscatedProfileId.isNullOrBlank()
    }

    /**
     * Adapts two plain functions to the library's listener interface so connect can pass method
     * references.
     */
    private fun makeBillingClientStateListener(
        setupFinishedCallback: (BillingResult) -> Unit,
        disconnectedCallback: () -> Unit
    ): BillingClientStateListener {
        return object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                setupFinishedCallback(billingResult)
            }

            override fun onBillingServiceDisconnected() {
                disconnectedCallback()
            }
        }
    }

    /**
     * Handles pushed purchase updates, such as the result of launchBillingFlow. This differs from
     * handlePurchaseQueryResult: a purchase carrying account identifiers goes into the first list
     * even when unacknowledged. For example, a new purchase from purchaseProductAsync with
     * isAcknowledged false is returned to the caller and bypasses processOutsideOfAppPurchases and
     * acknowledgement here.
     */
    private fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        val future = purchaseFuture
        purchaseFuture = null

        if (checkForPurchaseError(billingResult, purchases, future)) return

        purchases?.also {
            purchases.filter { p -> isPurchased(p) }
                .partition { p -> isPurchasedInsideApp(p) || isAcknowledgedJson(p) }
                .run {
                    first.map { it.toPSProduct() } to second.map { it.toPSProduct() }
                }
                .also { purchases ->
                    handlePurchases(
                        acknowledgedPurchases = purchases.first,
                        unacknowledgedPurchases = purchases.second,
                        purchaseFuture = future
                    )
                }
        }
    }

    /**
     * Marks the client unusable before scheduling the retry, so collectors of isReady see false
     * while reconnecting.
     */
    private fun onServiceDisconnected() {
        Log.i("Connection to Google Play Store was lost")
        _isReady.value = false
        reconnect()
    }

    /**
     * On success, it cancels any pending retry, starts a fresh active-subscription query, and only
     * then reports ready. That query's future is not kept, so its effect is the processing and
     * acknowledgement of unacknowledged purchases. It also occupies purchaseFuture until its
     * callback runs.
     */
    private fun onSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            Log.i("Connection to Google Play Store was established")
            reconnectJob?.cancel()
            getActiveSubscriptionsAsync()
            _isReady.value = true
            return
        }
        Log.w(
            errorMessage(
                "Google Play Store setup was not successful.",
                billingResult
            )
        )
        // Every failed setup schedules another attempt, so retries continue every two seconds
        // until setup succeeds.
        reconnect()
    }

    /**
     * Turns the callback into a suspend call. Each branch resumes exactly once: a non-OK code
     * gives its mapped error, null details give GeneralError, and otherwise the list is returned
     * unchanged.
     */
    private suspend fun querySkus(params: SkuDetailsParams): GooglePlayStoreClientResult<List<SkuDetails>> {
        return suspendCoroutine { continuation ->
            Log.i("Query SKUs ${params.skusList}")
            billingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
                when {
                    billingResult.responseCode != BillingClient.BillingResponseCode.OK -> {
                        val error = getError(billingResult.responseCode)
                        Log.w(errorMessage("Could not query SKUs.", billingResult))
                        continuation.resume(GooglePlayStoreClientResult.Error(error))
                    }
                    skuDetailsList == null -> {
                        Log.e("Received SKU details are null. This should never happen.")
                        continuation.resume(GooglePlayStoreClientResult.Error(GooglePlayStoreClientError.GeneralError))
                    }
                    else -> {
                        Log.i("Successfully received SKU details")
                        continuation.resume(GooglePlayStoreClientResult.Success(skuDetailsList))
                    }
                }
            }
        }
    }

    /**
     * At most one retry is pending. reconnect cancels the previous job, so a burst of disconnects
     * and failures leads to a single connect attempt 2000 ms after the last one.
     */
    private var reconnectJob: Job? = null
    private fun reconnect() {
        reconnectJob?.cancel()
        reconnectJob = scope.launch {
            delay(2000)
            Log.i("Attempting to re-connect to Google Play Store")
            connect()
        }
    }

    /**
     * Every SKU is queried as a subscription. The query's own type is not sent and is only matched
     * back in querySubscriptionDetails.
     */
    private fun toPlayStoreQuery(list: List<GooglePlayStoreClient.SubscriptionQuery>): SkuDetailsParams {
        return SkuDetailsParams.newBuilder()
            .setSkusList(list.map { it.sku.value })
            .setType(BillingClient.SkuType.SUBS)
            .build()
    }

    /**
     * Each call starts a new connection attempt with a fresh listener bound to onSetupFinished and
     * onServiceDisconnected.
     */
    override fun connect() {
        billingClient.startConnection(
            makeBillingClientStateListener(
                setupFinishedCallback = this::onSetupFinished,
                disconnectedCallback = this::onServiceDisconnected
            )
        )
    }

    /**
     * A non-OK code gives its mapped error. A null history gives an empty success, and records
     * with no SKU are dropped by mapNotNull.
     */
    override suspend fun getSubscriptionPurchaseHistory(): GooglePlayStoreClientResult<List<PurchasedPlayStoreProduct>> {
        return suspendCoroutine { continuation ->
            billingClient.queryPurchaseHistoryAsync(
                BillingClient.SkuType.SUBS
            ) { billingResult: BillingResult, purchaseHistory: MutableList<PurchaseHistoryRecord>? ->
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    val error = getError(billingResult.responseCode)
                    Log.w(
                        errorMessage(
                            "Could not get subscription purchase history.",
                            billingResult
                        )
                    )
                    continuation.resume(GooglePlayStoreClientResult.Error(error))
                    return@queryPurchaseHistoryAsync
                }

                val product = purchaseHistory?.mapNotNull {
                    it.toPSProduct()
                } ?: emptyList()

                continuation.resume(GooglePlayStoreClientResult.Success(product))
            }
        }

    }

    /**
     * The future is completed at once with the acknowledged purchases, without waiting for the
     * launched coroutine. Processing and acknowledging the other list happen later and report only
     * to the log. Null entries from toPSProduct are filtered out on both paths.
     */
    internal fun handlePurchases(
        acknowledgedPurchases: List<PurchasedPlayStoreProduct?>,
        unacknowledgedPurchases: List<PurchasedPlayStoreProduct?>,
        purchaseFuture: CompletableDeferred<GooglePlayStoreClientResult<List<PurchasedPlayStoreProduct>>>?
    ) {
        scope.launch {
            // Any result other than SuccessfullyApplied leaves these purchases unacknowledged.
            when (processOutsideOfAppPurchases(unacknowledgedPurchases.filterNotNull())) {
                ProcessOutsideOfAppPurchases.ProcessOutsideOfAppPurchasesResult.SuccessfullyApplied -> {
                    unacknowledgedPurchases.filterNotNull().forEach {
                        // acknowledge these purchases once they have been applied
                        billingClient.acknowledgePurchase(
                            AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(it.token.value)
                                .build()
                        ) { result ->
                            when (result.responseCode) {
                                BillingClient.BillingResponseCode.OK -> {
                                    Log.i("Purchase successfully acknowledged.")
                                }
                                else -> {
                                    Log.w("Unable to acknowledge purchase: ${result.responseCode}")
                                }
                            }
                        }
                    }
                }
                else -> Unit
            }
        }
        // Only acknowledged purchases reach the caller. Unacknowledged ones appear in the result
        // only after a later query finds them acknowledged.
        purchaseFuture?.complete(
            GooglePlayStoreClientResult.Success(
                acknowledgedPurchases.filterNotNull()
            )
        )
    }

    override fun isReady(): Flow<Boolean> = _isReady

    /**
     * The feature check runs first, on the IO dispatcher, and an unsupported device gets
     * FeatureNotSupported without querying.
     */
    override suspend fun querySubscriptionDetails(list: List<GooglePlayStoreClient.SubscriptionQuery>): GooglePlayStoreClientResult<List<PurchasableProduct>> {
        return withContext(Dispatchers.IO) {
            if (!isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)) {
                Log.i("Device does not support subscriptions")
                return@withContext GooglePlayStoreClientResult.Error(
                    GooglePlayStoreClientError.FeatureNotSupported
                )
            }
            val query = toPlayStoreQuery(list)
            when (val skuDetailsResult = querySkus(query)) {
                is GooglePlayStoreClientResult.Error -> {
                    GooglePlayStoreClientResult.Error(
                        skuDetailsResult.value
                    )
                }
                is GooglePlayStoreClientResult.Success -> {
                    // Each returned SKU is matched back to its query to get the product type. If a
                    // SKU appears in several queries, the first one wins. Details that match no
                    // query are dropped.
                    val r = skuDetailsResult.value
                        .mapNotNull { skuDetails ->
                            val relatedQuery = list.firstOrNull { it.sku == SKU(skuDetails.sku) }
                            relatedQuery?.let { PurchasableProduct.of(skuDetails, it.type) }
                        }
                    GooglePlayStoreClientResult.Success(r)
                }
            }
        }
    }

    /**
     * The future is stored before the query starts so that handlePurchaseQueryResult can find it
     * when the callback fires.
     */
    override fun getActiveSubscriptionsAsync(): CompletableDeferred<GooglePlayStoreClientResult<List<PurchasedPlayStoreProduct>>> {
        val future = CompletableDeferred<GooglePlayStoreClientResult<List<PurchasedPlayStoreProduct>>>()
        purchaseFuture = future
        // query subscriptions
        billingClient.queryPurchasesAsync(
            BillingClient.SkuType.SUBS
        ) { billingResult: BillingResult, purchases: List<Purchase>? ->
            handlePurchaseQueryResult(
                billingResult,
                purchases
            )
        }
        return future
    }

    /**
     * The returned future is completed by onPurchasesUpdated once the flow ends. It is completed
     * here only when the flow cannot be launched.
     */
    override fun purchaseProductAsync(
        product: PurchasableProduct,
        activity: Activity
    ): CompletableDeferred<GooglePlayStoreClientResult<List<PurchasedPlayStoreProduct>>> {
        val future = CompletableDeferred<GooglePlayStoreClientResult<List<PurchasedPlayStoreProduct>>>()
        purchaseFuture = future
        val uuid = UUID.randomUUID().toString()
        val flowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(SkuDetails(product.skuDetailsJson))
            .setObfuscatedProfileId(uuid)
            .setObfuscatedAccountId(uuid)
            .build()

        Log.i("Launch purchase flow for ${product.sku}")
        val responseCode = billingClient.launchBillingFlow(activity, flowParams)
        if (responseCode.responseCode != BillingClient.BillingResponseCode.OK) {
            // Clearing the slot means a later purchase update finds no future, rather than this
            // one that is already completed.
            purchaseFuture = null
            Log.w(errorMessage("Could not launch purchase flow.", responseCode))
            future.complete(
                GooglePlayStoreClientResult.Error(
                    getError(
                        responseCode.responseCode
                    )
                )
            )
        }
        return future
    }

    // maps a purchase to its first SKU, or null if it has none
    private fun Purchase.toPSProduct(): PurchasedPlayStoreProduct? {
        // The token is logged only at debug level, while the SKUs are logged at info level.
        Log.i("Received Purchase of $skus")
        Log.d("Purchase token: $purchaseToken")
        return skus.firstOrNull()?.let { PurchasedPlayStoreProduct(SKU(it), PurchaseToken(purchaseToken)) }
    }

    // maps a history record to its first SKU, or null if it has none
    private fun PurchaseHistoryRecord.toPSProduct(): PurchasedPlayStoreProduct? {
        return skus.firstOrNull()?.let { PurchasedPlayStoreProduct(SKU(it), PurchaseToken(purchaseToken)) }
    }
}
