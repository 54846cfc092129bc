/*
 * Backs a settings screen with developer switches. Most flags are read from and written straight
 * to DevelopmentSettings, and navigation requests go to AboutRouter. XtraHngry entitlement state
 * is turned into LiveData for the view, and a successful account deletion both publishes its
 * result and routes to the logout screen. A group of test helpers writes a fake coupon, start
 * dates and notification states into ApplianceSalesPreferences, then launches the sales or storage
 * notification use cases so those flows can be tried at once. All of the coroutine work runs in
 * viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
package com.briratia.hau.food.feature.about.business

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.briratia.hau.food.application.develop.DevelopmentSettings
import com.briratia.hau.food.application.featureflag.Feature
import com.briratia.hau.food.application.featureflag.RuntimeBehavior
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.core.livedata.SingleLiveEvent
import com.briratia.hau.food.feature.about.business.analytics.RegisterUsabilityTestUserAnalytics
import com.briratia.hau.food.feature.about.router.AboutRouter
import com.briratia.hau.food.feature.analytics.AnalyticsRepository
import com.briratia.hau.food.feature.login.business.DeleteLoggedInUserUseCase
import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.feature.login.view.login.LogoutReason
import com.briratia.hau.food.feature.payment.business.entitlement.EntitlementType
import com.briratia.hau.food.feature.payment.business.entitlement.EntitlementsProvider
import com.briratia.hau.food.feature.payment.business.entitlement.isGranted
import com.briratia.hau.food.feature.payment.business.entitlement.observeIfGranted
import com.briratia.hau.food.feature.payment.business.model.PaymentRepository
import com.briratia.hau.food.feature.products.repository.managedproducts.ManagedProduct
import com.briratia.hau.food.feature.products.repository.mergedproducts.MergedProduct
import com.briratia.hau.food.feature.sales.business.ApplianceSalesPreferences
import com.briratia.hau.food.feature.sales.model.Coupon
import com.briratia.hau.food.feature.sales.model.SalesNotificationState
import com.briratia.hau.food.feature.sales.model.SalesNotificationType
import com.briratia.hau.food.feature.sales.usecase.CheckSalesOfferAvailabilityUseCase
import com.briratia.hau.food.feature.shoppinglist.business.add.ShoppingListAddItemHandler
import com.briratia.hau.food.feature.shoppinglist.business.add.ShoppingListAddItemSource
import com.briratia.hau.food.feature.storage.usecase.GetCurrentShoppingListUseCase
import com.briratia.hau.food.feature.storage.usecase.ScheduleStorageNotificationUseCase
import kotlinx.coroutines.launch
import org.threeten.bp.OffsetDateTime
import java.util.Locale
import java.util.UUID

/**
 * Holds no settings state of its own apart from the two LiveData fields. Every getter reads the
 * injected collaborators again on each access, so a change made elsewhere is seen on the next
 * read.
 */
class AboutViewModel(
    private val analyticsRepository: AnalyticsRepository,
    private val analytics: Analytics,
    private val loginRepository: LoginRepository,
    private val aboutRouter: AboutRouter,
    private val runtimeBehavior: RuntimeBehavior,
    private val entitlementsProvider: EntitlementsProvider,
    private val paymentRepository: PaymentRepository,
    private val developmentSettings: DevelopmentSettings,
    private val deleteUserUseCase: DeleteLoggedInUserUseCase,
    private val shoppingListAddItemHandler: ShoppingListAddItemHandler,
    private val getCurrentShoppingListUseCase: GetCurrentShoppingListUseCase,
    private val scheduleStorageNotificationUseCase: ScheduleStorageNotificationUseCase,
    private val applianceSalesPreferences: ApplianceSalesPreferences,
    private val checkSalesOfferAvailabilityUseCase: CheckSalesOfferAvailabilityUseCase
) : ViewModel() {

    /**
     * Kept private and handed out only as read-only LiveData through
     * getDeleteAccountResultObservable, so only deleteAccount can post to it.
     */
    private val deleteAccountResultLiveData =
        SingleLiveEvent<DeleteLoggedInUserUseCase.DeleteLoggedInUserResult>()

    /**
     * Built once when the ViewModel is created, so every caller of isXtraHngryToggleEnabled()
     * observes the same LiveData. asLiveData collects the entitlement flow only while that
     * LiveData has active observers.
     */
    private val isXtraHngryToggleEnabled = entitlementsProvider
        .observeIfGranted(EntitlementType.XtraHngry)
        .asLiveData()

    /**
     * Adds a product with a random UUID and the name "Unknown Product" to the current shopping
     * list, tagged with the Testing source.
     */
    fun addUnknownProductToSL() {
        viewModelScope.launch {
            // When the use case returns null, the let block is skipped and nothing is added, with
            // no error reported.
            getCurrentShoppingListUseCase.execute()?.let { shoppingList ->
                shoppingListAddItemHandler.addItem(
                    MergedProduct(
                        ManagedProduct(UUID.randomUUID()).copy(
                            name = "Unknown Product"
                        )
                    ),
                    null,
                    shoppingList.id,
                    ShoppingListAddItemSource.Testing,
                    ""
                )
            }
        }
    }

    fun deleteAccount() {
        // With fair mode on, the call returns before launching, so no deletion happens and no
        // result is posted to observers.
        if (isFairModeEnabled) return
        viewModelScope.launch {
            val result = deleteUserUseCase()
            // The result is posted before any routing, so observers get every outcome, failures
            // included. Only Success leads to the logout screen, and it passes
            // LogoutReason.UserDeleted.
            deleteAccountResultLiveData.value = result

            if (result == DeleteLoggedInUserUseCase.DeleteLoggedInUserResult.Success) {
                getAboutRouter().presentLogoutScreen(LogoutReason.UserDeleted)
            }
        }
    }

    internal fun getAboutRouter(): AboutRouter {
        return aboutRouter
    }

    fun getDeleteAccountResultObservable(): LiveData<DeleteLoggedInUserUseCase.DeleteLoggedInUserResult> {
        return deleteAccountResultLiveData
    }

    fun isAnonymousUser(): Boolean {
        return loginRepository.isAnonymousUser()
    }

    val isCameraDeeplinkFlowActive: Boolean
        get() = developmentSettings.showCameraDeeplinkFlow

    val isCameraFeatureEnabled: Boolean
        get() = developmentSettings.isCameraFeatureEnabled

    /**
     * The developer settings show only when the runtime feature flag and the stored developer
     * switch are both on. Either one being off hides them.
     */
    val isDevSettingsActive: Boolean
        get() = runtimeBehavior.isFeatureEnabled(Feature.DevSettings) && developmentSettings.showDeveloperSettings

    val isFairModeEnabled: Boolean
        get() = developmentSettings.isFairModeEnabled

    val isFakeCameraOnboardingActive: Boolean
        get() = developmentSettings.showFakeCameraOnboarding

    val isFreshMagBDesignEnabled: Boolean
        get() = developmentSettings.useFreshMagBDesign

    val isGetToKnowFlowActive: Boolean
        get() = developmentSettings.showGetToKnowFlow

    val isInvalidTokenEnabled: Boolean
        get() = developmentSettings.useInvalidXtraHngryPurchaseToken

    /**
     * Compares only the language part of the current app locales. For example, if the app locales
     * are "de-DE", the language is "de": selecting "de" returns false and selecting "en" returns
     * true.
     */
    fun isLanguageChangeValid(selectedLanguage: String): Boolean {
        return selectedLanguage != Locale.forLanguageTag(AppCompatDelegate.getApplicationLocales().toLanguageTags()).language
    }

    val isProductUsageSearchDebugEnabled: Boolean
        get() = developmentSettings.showProductUsageSearchDebugInformation

    fun isShowFirebaseEventsEnabled(): Boolean {
        return developmentSettings.showFirebaseEventsEnabled
    }

    val isSmartSortDebugEnabled: Boolean
        get() = developmentSettings.showSmartSortDebugInformation

    fun isXtraHngryEnabled(): LiveData<Boolean> {
        // Unlike isXtraHngryToggleEnabled(), each call builds a new LiveData from the entitlement
        // flow, so callers do not share one instance.
        return entitlementsProvider.observeIfGranted(EntitlementType.XtraHngry).asLiveData()
    }

    fun isXtraHngryGranted(): Boolean {
        // A one-time check of the current grant, as opposed to the observable versions above.
        return entitlementsProvider.isGranted(EntitlementType.XtraHngry)
    }

    fun isXtraHngryToggleEnabled(): LiveData<Boolean> {
        return isXtraHngryToggleEnabled
    }

    fun registerUsabilityUser() {
        analytics.logEvent(RegisterUsabilityTestUserAnalytics)
    }

    fun setCameraDeeplinkEnabled(flag: Boolean) {
        developmentSettings.showCameraDeeplinkFlow = flag
    }

    fun setCameraFeatureEnabled(enabled: Boolean) {
        developmentSettings.isCameraFeatureEnabled = enabled
    }

    fun setFairModeEnabled(flag: Boolean) {
        developmentSettings.isFairModeEnabled = flag
    }

    fun setFakeCameraOnboarding(flag: Boolean) {
        developmentSettings.showFakeCameraOnboarding = flag
    }

    fun setFreshMagBDesignEnabled(enabled: Boolean) {
        developmentSettings.useFreshMagBDesign = enabled
    }

    fun setGetToKnowEnabled(flag: Boolean) {
        developmentSettings.showGetToKnowFlow = flag
    }

    fun setInvalidPurchaseTokenDevEnabled(flag: Boolean) {
        developmentSettings.useInvalidXtraHngryPurchaseToken = flag
    }

    fun setProductUsageSearchDebugEnabled(enabled: Boolean) {
        developmentSettings.showProductUsageSearchDebugInformation = enabled
    }

    fun setShowFirebaseEventsAsToastEnabled(enabled: Boolean) {
        developmentSettings.showFirebaseEventsEnabled = enabled
    }

    fun setSmartSortDebugDevEnabled(flag: Boolean) {
        developmentSettings.showSmartSortDebugInformation = flag
    }

    fun setXtraHngryDevEnabled(flag: Boolean) {
        // Only a false value does anything: it launches deletion of all stored subscriptions.
        // Passing true leaves the repository and settings unchanged.
        if (!flag) {
            viewModelScope.launch { paymentRepository.deleteAllSubscriptions() }
        }
    }

    fun showCameraPromotion() {
        aboutRouter.presentCameraPromotionScreen()
    }

    fun showCameraSneakPeek() {
        aboutRouter.presentCameraSneakPeekScreen()
    }

    fun showLanguageSelection(displayLanguage: String) {
        aboutRouter.presentLanguageSelection(displayLanguage)
    }

    fun showNotificationSettings() {
        aboutRouter.presentNotificationSettings()
    }

    fun showPrivacySettings() {
        aboutRouter.presentPrivacySettings()
    }

    /**
     * Writes a fake coupon and a start date four days before now, then clears the dismissed flag
     * for the sales banner.
     */
    fun showSalesBannerInShoppinglist() {
        applianceSalesPreferences.setCouponDetails(getFakeCoupon())
        applianceSalesPreferences.setStartDate(date = OffsetDateTime.now().minusDays(4))
        applianceSalesPreferences.resetDismissedSalesBanner()
    }

    fun showSalesCard() {
        applianceSalesPreferences.setCouponDetails(getFakeCoupon())
        applianceSalesPreferences.setStartDate(date = OffsetDateTime.now().minusDays(4))

        // The Initial notification is marked Disabled, and the story-seen and
        // household-banner-seen flags are reset.
        applianceSalesPreferences.setNotificationState(
            SalesNotificationType.Initial,
            SalesNotificationState.Disabled
        )
        applianceSalesPreferences.resetStorySeen()
        applianceSalesPreferences.resetHouseholdBannerSeen()
    }

    fun showSalesNotification() {
        applianceSalesPreferences.setCouponDetails(getFakeCoupon())
        // All three notification types (Initial, Extension and LastCall) are reset to None before
        // the availability check runs. No start date is written here, unlike the banner and card
        // helpers.
        applianceSalesPreferences.setNotificationState(
            SalesNotificationType.Initial,
            SalesNotificationState.None
        )
        applianceSalesPreferences.setNotificationState(
            SalesNotificationType.Extension,
            SalesNotificationState.None
        )
        applianceSalesPreferences.setNotificationState(
            SalesNotificationType.LastCall,
            SalesNotificationState.None
        )
        applianceSalesPreferences.resetStorySeen()
        applianceSalesPreferences.resetHouseholdBannerSeen()
        // Launched only after the preference writes above, so the use case reads the fresh coupon
        // and the reset states.
        viewModelScope.launch {
            // showImmediately = true is passed on to the use case.
            checkSalesOfferAvailabilityUseCase.invoke(showImmediately = true)
        }
    }

    fun showStorageNotification() {
        viewModelScope.launch {
            // Asks the storage notification use case to show immediately instead of waiting for
            // its normal schedule.
            scheduleStorageNotificationUseCase(showImmediately = true)
        }
    }

    /**
     * Keeps the stored coupon when there is one, or falls back to the fake coupon. Only the
     * expiration date is replaced, set to five minutes after now, and the code, model and group
     * are kept.
     */
    fun setSalesCouponToExpire() {
        (applianceSalesPreferences.getCouponDetails() ?: getFakeCoupon()).let {
            applianceSalesPreferences.setCouponDetails(
                coupon = it.copy(expirationDate = OffsetDateTime.now().plusMinutes(5))
            )
        }
    }

    /**
     * Creates a new coupon on every call. Its expiration is sixteen days after the moment of the
     * call, so two calls give different timestamps.
     */
    private fun getFakeCoupon(): Coupon {
        return Coupon(
            code = "HNGRY12345",
            expirationDate = OffsetDateTime.now().plusDays(16),
            model = "v1",
            group = "testUsers"
        )
    }

}
