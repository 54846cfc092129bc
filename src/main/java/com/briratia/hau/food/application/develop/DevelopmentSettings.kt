/*
 * Declares the development toggles as boolean properties, most of them writable;
 * showDeveloperSettings and isDeveloperModeEnabled are read-only, and clear() resets the whole set
 * at once.
 */
package com.briratia.hau.food.application.develop

interface DevelopmentSettings {
    var useFreshMagBDesign: Boolean
    var showGetToKnowFlow: Boolean
    var showSmartSortDebugInformation: Boolean
    var showProductUsageSearchDebugInformation: Boolean
    var isFairModeEnabled: Boolean
    var showFirebaseEventsEnabled: Boolean
    val showDeveloperSettings: Boolean
    var useInvalidXtraHngryPurchaseToken: Boolean
    var isCameraFeatureEnabled: Boolean
    var showCameraDeeplinkFlow: Boolean
    var showFakeCameraOnboarding: Boolean
    val isDeveloperModeEnabled: Boolean
    fun clear()
}
