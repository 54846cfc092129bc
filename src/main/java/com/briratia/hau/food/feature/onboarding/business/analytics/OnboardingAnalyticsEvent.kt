/*
 * Turns onboarding screen exposures, clicks and video loops into named analytics events: each
 * nested data class takes a fixed event name or derives one from the onboarding state, await
 * stage, dialog, button or settings link it is built with. Each class also packs durations and
 * loop counts into a string-keyed parameter map. The protected helpers on the sealed parent hold
 * the name lookup tables, and every subclass calls them from its property initializers, so
 * identifier and parameters are settled once, at construction. Lookups keyed on an OnboardingState
 * return an empty string for states that have no such event. Lookups over stages, dialogs, buttons
 * and links have no fallback branch.
 */
package com.briratia.hau.food.feature.onboarding.business.analytics

import com.briratia.hau.food.core.analytics.AnalyticsEvent
import com.briratia.hau.food.feature.onboarding.business.CameraOnboardingAwaitOnboardingViewModel
import com.briratia.hau.food.feature.onboarding.business.statemachine.OnboardingState
import com.briratia.hau.food.feature.productimages.business.model.toDefaultLowercase

/**
 * Each nested data class overrides identifier, and all but two of them also override parameters;
 * values are stored as strings via toString().
 */
sealed class OnboardingAnalyticsEvent : AnalyticsEvent() {

    // Exhaustive over all onboarding states; screen name reported as "previous_screen".
    protected fun toScreenName(state: OnboardingState): String {
        // Several states collapse to one screen name: CameraSelection and SearchingForCameras both
        // give "connect_search", so previous_screen cannot tell them apart, and AwaitingOnboarding
        // maps to an empty string.
        return when (state) {
            OnboardingState.NotOnboarded -> "unbox"
            OnboardingState.Unboxing -> "unbox"
            OnboardingState.PowerOn -> "power"
            OnboardingState.FetchingOnboardingToken -> "connect_search"
            OnboardingState.CheckingPermissions -> "connect_search"
            is OnboardingState.CameraSelection -> "connect_search"
            is OnboardingState.Connecting -> "connect_search"
            OnboardingState.SearchingForCameras -> "connect_search"
            OnboardingState.FetchingNetworks -> "wifi_scan"
            OnboardingState.JoinOtherNetwork -> "dia_no_wifi"
            is OnboardingState.OnboardingFailed -> "dia_conn_error"
            OnboardingState.NoInternetConnection -> "dia_conn_error"
            OnboardingState.FetchingNetworksFailed -> "dia_conn_error"
            OnboardingState.AwaitingOnboarding -> ""
            OnboardingState.FakeCameraOnboarding -> "onboardFakeCamera"
            is OnboardingState.NetworkSelection -> "wifi_choose"
            is OnboardingState.SendingCredentials -> "connect_wifi"
            OnboardingState.OnboardingCompleted -> "success"
        }
    }

    /**
     * Only Unboxing and PowerOn have a loop event; a LoopEvent built for any other state, such as
     * Connecting, gets an empty identifier.
     */
    protected fun toLoopEventName(state: OnboardingState): String {
        return when {
            state is OnboardingState.Unboxing -> "video_nsite_ob_unbox_loop"
            state is OnboardingState.PowerOn -> "video_nsite_ob_power_loop"
            else -> ""
        }
    }

    /**
     * Covers ten states; the rest, including CheckingPermissions, CameraSelection,
     * SendingCredentials and OnboardingCompleted, fall to the empty-string branch.
     */
    protected fun toViewEventName(state: OnboardingState): String {
        return when {
            state is OnboardingState.Unboxing -> "view_nsite_ob_unbox"
            state is OnboardingState.PowerOn -> "view_nsite_ob_power"
            state is OnboardingState.Connecting -> "view_nsite_ob_connect_nsite"
            state is OnboardingState.SearchingForCameras -> "view_nsite_ob_connect_search"
            state is OnboardingState.FetchingNetworks -> "view_nsite_ob_wifi_scan"
            state is OnboardingState.JoinOtherNetwork -> "view_nsite_ob_dia_no_wifi"
            // These three failure states share one view name, so the event alone does not show
            // which of them was on screen.
            state is OnboardingState.OnboardingFailed -> "view_nsite_ob_dia_conn_error"
            state is OnboardingState.NoInternetConnection -> "view_nsite_ob_dia_conn_error"
            state is OnboardingState.FetchingNetworksFailed -> "view_nsite_ob_dia_conn_error"
            state is OnboardingState.NetworkSelection -> "view_nsite_ob_wifi_choose"
            else -> ""
        }
    }

    /**
     * Close names exist for seven states; the error states and the rest return an empty string.
     */
    protected fun toCloseEventName(state: OnboardingState): String {
        return when {
            state is OnboardingState.Unboxing -> "click_nsite_ob_unbox_close"
            state is OnboardingState.PowerOn -> "click_nsite_ob_power_close"
            state is OnboardingState.SearchingForCameras -> "click_nsite_ob_connect_search_close"
            state is OnboardingState.Connecting -> "click_nsite_ob_connect_nsite_close"
            state is OnboardingState.FetchingNetworks -> "click_nsite_ob_wifi_scan_close"
            state is OnboardingState.JoinOtherNetwork -> "click_nsite_ob_dia_no_wifi_close"
            state is OnboardingState.NetworkSelection -> "click_nsite_ob_wifi_choose_close"
            else -> ""
        }
    }

    /**
     * There is no else branch, so the when must cover every ExitDialogButton value; adding a value
     * fails to compile until it gets a name here. The same holds for the stage, dialog, link and
     * updating-button lookups below.
     */
    protected fun toClickEventName(button: ExitDialogButton): String {
        return when (button) {
            ExitDialogButton.Yes -> "click_nsite_ob_dia_exit_yes"
            ExitDialogButton.No -> "click_nsite_ob_dia_exit_no"
        }
    }

    protected fun toClickEventName(button: UpdatingDialogButton): String {
        return when (button) {
            UpdatingDialogButton.Exit -> "click_nsite_ob_dia_update_in_prog_exit"
            UpdatingDialogButton.Ok -> "click_nsite_ob_dia_update_in_prog_ok"
        }
    }

    /**
     * Next is named only for Unboxing, PowerOn and OnboardingCompleted.
     */
    protected fun toNextEventName(state: OnboardingState): String {
        return when {
            state is OnboardingState.Unboxing -> "click_nsite_ob_unbox_next"
            state is OnboardingState.PowerOn -> "click_nsite_ob_power_next"
            state is OnboardingState.OnboardingCompleted -> "click_nsite_ob_success_next"
            else -> ""
        }
    }

    /**
     * Only PowerOn has a back event.
     */
    protected fun toBackEventName(state: OnboardingState): String {
        return when {
            state is OnboardingState.PowerOn -> "click_nsite_ob_power_back"
            else -> ""
        }
    }

    /**
     * This overload is chosen by argument type; here it is called only by
     * AwaitOnboardingViewEvent.
     */
    protected fun toViewEventName(stage: CameraOnboardingAwaitOnboardingViewModel.OnboardingStage): String {
        return when (stage) {
            CameraOnboardingAwaitOnboardingViewModel.OnboardingStage.SendingCredentials -> "view_nsite_ob_connect_wifi"
            CameraOnboardingAwaitOnboardingViewModel.OnboardingStage.ClosingConnection -> "view_nsite_ob_connect_disconnect"
            CameraOnboardingAwaitOnboardingViewModel.OnboardingStage.Reconnecting -> "view_nsite_ob_connect_cloud"
            CameraOnboardingAwaitOnboardingViewModel.OnboardingStage.Waiting -> "view_nsite_ob_connect_find"
            CameraOnboardingAwaitOnboardingViewModel.OnboardingStage.Updating -> "view_nsite_ob_connect_update_check"
            CameraOnboardingAwaitOnboardingViewModel.OnboardingStage.UpdateExtension -> "view_nsite_ob_connect_update_extra"
        }
    }

    /**
     * DialogViewEvent resolves to this overload by passing an OnboardingDialog, so its identifier
     * is never empty.
     */
    protected fun toViewEventName(dialog: OnboardingDialog): String {
        return when (dialog) {
            OnboardingDialog.RedLed -> "view_nsite_ob_dia_recharge"
            OnboardingDialog.NoCamera -> "view_nsite_ob_dia_no_nsite"
            OnboardingDialog.EnablePermissions -> "view_nsite_ob_dia_enable_perm"
            OnboardingDialog.Update -> "view_nsite_ob_dia_update_in_progress"
        }
    }

    protected fun toLinkEventName(link: DialogSettingsLink): String {
        return when (link) {
            DialogSettingsLink.PermissionsAppSettings -> "click_nsite_ob_dia_enable_perm_app_sett"
            DialogSettingsLink.PermissionsWifiSettings -> "click_nsite_ob_dia_enable_perm_wifi_sett"
            DialogSettingsLink.NoCameraWifiSettings -> "click_nsite_ob_dia_no_nsite_wifi_sett"
            DialogSettingsLink.NoCameraPhoneSettings -> "click_nsite_ob_dia_no_nsite_phone_sett"
        }
    }

    /**
     * This event uses the count key "loop_count", unlike the "video_loop_count" key in the close,
     * next, back and red-LED events. As with every data class here, equals and hashCode use only
     * the constructor properties, not identifier or parameters.
     */
    data class LoopEvent(
        private val state: OnboardingState,
        private val loopCount: Int,
    ) : OnboardingAnalyticsEvent() {

        override val identifier = toLoopEventName(state)

        override val parameters = mutableMapOf(
            "loop_count" to loopCount.toString(),
        )

    }

    data class CloseEvent(
        private val state: OnboardingState,
        private val duration: Long,
        private val loopCount: Int?,
    ) : OnboardingAnalyticsEvent() {

        override val identifier = toCloseEventName(state)

        /**
         * exposure_time_sec holds duration.toString() as given, with no unit conversion here.
         * video_loop_count is added only when loopCount is non-null:
         * CloseEvent(OnboardingState.PowerOn, 12, 3) gives "click_nsite_ob_power_close" with
         * {exposure_time_sec=12, video_loop_count=3}, while a null count leaves only
         * exposure_time_sec.
         */
        override val parameters = mutableMapOf(
            "exposure_time_sec" to duration.toString(),
        ).apply {
            loopCount?.let { put("video_loop_count", it.toString()) }
        }

    }

    /**
     * Uses the same parameter rules as CloseEvent; the identifier comes from toNextEventName.
     */
    data class NextEvent(
        private val state: OnboardingState,
        private val duration: Long,
        private val loopCount: Int?,
    ) : OnboardingAnalyticsEvent() {

        override val identifier = toNextEventName(state)

        override val parameters = mutableMapOf(
            "exposure_time_sec" to duration.toString(),
        ).apply {
            loopCount?.let { put("video_loop_count", it.toString()) }
        }

    }

    /**
     * Only PowerOn yields a non-empty identifier here.
     */
    data class BackEvent(
        private val state: OnboardingState,
        private val duration: Long,
        private val loopCount: Int?,
    ) : OnboardingAnalyticsEvent() {

        override val identifier = toBackEventName(state)

        override val parameters = mutableMapOf(
            "exposure_time_sec" to duration.toString(),
        ).apply {
            loopCount?.let { put("video_loop_count", it.toString()) }
        }

    }

    /**
     * Unlike the close, next and back events, loopCount is not nullable, so video_loop_count is
     * always present.
     */
    data class ClickPowerOnRedLedEvent(
        private val duration: Long,
        private val loopCount: Int,
    ) : OnboardingAnalyticsEvent() {

        override val identifier = "click_nsite_ob_power_red"

        override val parameters = mutableMapOf(
            "exposure_time_sec" to duration.toString(),
            "video_loop_count" to loopCount.toString(),
        )

    }

    /**
     * A state outside toViewEventName's ten mapped states produces an empty identifier.
     */
    data class ViewEvent(
        private val state: OnboardingState,
        private val duration: Long,
    ) : OnboardingAnalyticsEvent() {

        override val identifier = toViewEventName(state)

        override val parameters = mutableMapOf(
            "exposure_time_sec" to duration.toString(),
        )

    }

    data class DialogViewEvent(
        private val dialog: OnboardingDialog,
        private val duration: Long,
    ) : OnboardingAnalyticsEvent() {

        override val identifier = toViewEventName(dialog)

        override val parameters = mutableMapOf(
            "exposure_time_sec" to duration.toString(),
        )
    }

    /**
     * The identifier is fixed and the chosen button goes into button_name, whereas
     * DialogExitClickEvent puts the button into the identifier itself.
     */
    data class DialogExitViewEvent(
        private val state: OnboardingState,
        private val duration: Long,
        private val button: ExitDialogButton,
    ) : OnboardingAnalyticsEvent() {

        override val identifier = "view_nsite_ob_dia_exit"

        /**
         * previous_screen is toScreenName(state), so a state of AwaitingOnboarding sends an empty
         * value.
         */
        override val parameters = mutableMapOf(
            "previous_screen" to toScreenName(state),
            "exposure_time_sec" to duration.toString(),
            "button_name" to button.name.toDefaultLowercase(),
        )

    }

    /**
     * The button picks the identifier through the ExitDialogButton overload; for example, Yes
     * gives "click_nsite_ob_dia_exit_yes".
     */
    data class DialogExitClickEvent(
        private val state: OnboardingState,
        private val duration: Long,
        private val button: ExitDialogButton,
    ) : OnboardingAnalyticsEvent() {

        override val identifier = toClickEventName(button)

        override val parameters = mutableMapOf(
            "previous_screen" to toScreenName(state),
            "exposure_time_sec" to duration.toString(),
        )

    }

    /**
     * The UpdatingDialogButton overload of toClickEventName is chosen by type: Exit gives the
     * "_exit" name and Ok the "_ok" name.
     */
    data class DialogUpdatingClickEvent(
        private val duration: Long,
        private val button: UpdatingDialogButton,
    ) : OnboardingAnalyticsEvent() {

        override val identifier = toClickEventName(button)

        override val parameters = mutableMapOf(
            "exposure_time_sec" to duration.toString(),
        )

    }

    /**
     * Only identifier is overridden, so parameters are whatever AnalyticsEvent supplies by
     * default.
     */
    data class DialogLinkClickEvent(
        private val link: DialogSettingsLink,
    ) : OnboardingAnalyticsEvent() {

        override val identifier = toLinkEventName(link)

    }

    data class ErrorOkEvent(
        private val duration: Long,
    ) : OnboardingAnalyticsEvent() {

        override val identifier = "click_nsite_ob_dia_conn_error_retry"

        override val parameters = mutableMapOf(
            "exposure_time_sec" to duration.toString(),
        )

    }

    data class WifiSelectEvent(
        private val duration: Long,
    ) : OnboardingAnalyticsEvent() {

        override val identifier = "click_nsite_ob_wifi_choose_select"

        override val parameters = mutableMapOf(
            "exposure_time_sec" to duration.toString(),
        )

    }

    /**
     * identifier has no initializer and is assigned once in init; Kotlin requires the val to be
     * definitely assigned there before construction ends.
     */
    data class WifiJoinOtherEvent(
        private val duration: Long,
        private val isNoNetworksFound: Boolean,
    ) : OnboardingAnalyticsEvent() {

        override val identifier: String

        override val parameters = mutableMapOf(
            "exposure_time_sec" to duration.toString(),
        )

        /**
         * The flag picks between two names: isNoNetworksFound = true gives
         * "click_nsite_ob_dia_no_wifi_join", and false gives "click_nsite_ob_wifi_choose_other".
         */
        init {
            identifier = if (isNoNetworksFound) {
                "click_nsite_ob_dia_no_wifi_join"
            } else {
                "click_nsite_ob_wifi_choose_other"
            }
        }

    }

    /**
     * isJoinOther switches between the "wifi_other_pw" and "wifi_pw" name families; the three
     * credential events below follow the same pattern.
     */
    data class WifiCredentialsViewEvent(
        private val isJoinOther: Boolean,
        private val duration: Long,
    ) : OnboardingAnalyticsEvent() {

        override val identifier: String

        override val parameters = mutableMapOf(
            "exposure_time_sec" to duration.toString(),
        )

        init {
            identifier = if (isJoinOther) {
                "view_nsite_ob_wifi_other_pw"
            } else {
                "view_nsite_ob_wifi_pw"
            }
        }

    }

    /**
     * Like DialogLinkClickEvent, this event has no parameters override and carries no duration.
     */
    data class WifiCredentialsShowPasswordEvent(
        private val isJoinOther: Boolean,
    ) : OnboardingAnalyticsEvent() {

        override val identifier: String

        init {
            identifier = if (isJoinOther) {
                "click_nsite_ob_wifi_other_pw_show"
            } else {
                "click_nsite_ob_wifi_pw_show"
            }
        }

    }

    /**
     * isJoinOther = false gives "click_nsite_ob_wifi_pw_cancel".
     */
    data class WifiCredentialsCancelEvent(
        private val isJoinOther: Boolean,
        private val duration: Long,
    ) : OnboardingAnalyticsEvent() {

        override val identifier: String

        override val parameters = mutableMapOf(
            "exposure_time_sec" to duration.toString(),
        )

        init {
            identifier = if (isJoinOther) {
                "click_nsite_ob_wifi_other_pw_cancel"
            } else {
                "click_nsite_ob_wifi_pw_cancel"
            }
        }

    }

    /**
     * isJoinOther = true gives "click_nsite_ob_wifi_other_pw_connect".
     */
    data class WifiCredentialsConnectEvent(
        private val isJoinOther: Boolean,
        private val duration: Long,
    ) : OnboardingAnalyticsEvent() {

        override val identifier: String

        override val parameters = mutableMapOf(
            "exposure_time_sec" to duration.toString(),
        )

        init {
            identifier = if (isJoinOther) {
                "click_nsite_ob_wifi_other_pw_connect"
            } else {
                "click_nsite_ob_wifi_pw_connect"
            }
        }

    }

    /**
     * Carries two durations, both stringified as given: duration under exposure_time_sec and
     * totalDuration under time_to_connection_success.
     */
    data class OnboardingSuccessViewEvent(
        private val duration: Long,
        private val totalDuration: Long,
    ) : OnboardingAnalyticsEvent() {

        override val identifier = "view_nsite_ob_success"

        override val parameters = mutableMapOf(
            "exposure_time_sec" to duration.toString(),
            "time_to_connection_success" to totalDuration.toString(),
        )

    }

    data class UpdatingCloseEvent(
        private val duration: Long,
    ) : OnboardingAnalyticsEvent() {

        override val identifier = "click_nsite_ob_connect_update_ex_close"

        override val parameters = mutableMapOf(
            "exposure_time_sec" to duration.toString()
        )

    }

    /**
     * Every stage maps to a name, so this event never gets an empty identifier.
     */
    data class AwaitOnboardingViewEvent(
        private val state: CameraOnboardingAwaitOnboardingViewModel.OnboardingStage,
        private val duration: Long
    ) : OnboardingAnalyticsEvent() {

        override val identifier = toViewEventName(state)

        override val parameters = mutableMapOf(
            "exposure_time_sec" to duration.toString(),
        )

    }

}
