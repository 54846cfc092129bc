/*
 * Builds the analytics events sent during camera calibration. Each subclass of this sealed class
 * fixes its identifier and parameter map once, in property initializers that run at construction.
 * Subclasses that take a CalibrationState turn it into an event name or a parameter value through
 * the protected extension functions at the bottom, so the state a caller passes decides which name
 * is sent. Durations, ratings and loop counts are written as plain decimal strings, and optional
 * loop counts add a key only when present. The view and state-parameter mappings cover every
 * state, while the close, back, next and loop mappings fall back to an empty identifier for states
 * they do not list.
 */
package com.briratia.hau.food.feature.calibration.business.analytics

import com.briratia.hau.food.core.analytics.AnalyticsEvent
import com.briratia.hau.food.feature.calibration.business.statemachine.CalibrationState

/**
 * Being sealed, every event kind is declared in this file. The constructor arguments are private,
 * so callers see only identifier and parameters, though those arguments still take part in the
 * generated equals and toString.
 */
sealed class CalibrationAnalyticsEvent : AnalyticsEvent() {

    data class ViewEvent(
        private val state: CalibrationState,
        private val duration: Long,
    ) : CalibrationAnalyticsEvent() {
        /**
         * Resolved through toViewEventName, which has no else branch, so every state yields a
         * non-empty view name.
         */
        override val identifier: String = state.toViewEventName()
        override val parameters: Map<String, String> = buildMap {
            // The duration is written as given, with no unit conversion: a duration of 12 becomes
            // "12" under this key.
            put("exposure_time_sec", duration.toString())
        }
    }

    data class CloseEvent(
        private val state: CalibrationState,
        private val duration: Long,
        private val loopCount: Int? = null,
    ) : CalibrationAnalyticsEvent() {
        override val identifier: String = state.toCloseEventName()
        override val parameters: Map<String, String> = buildMap {
            put("exposure_time_sec", duration.toString())
            // A null loopCount leaves the key out entirely: CloseEvent(state, 30) gives only
            // exposure_time_sec=30, while loopCount = 2 also adds video_loop_count=2.
            loopCount?.let { put("video_loop_count", it.toString()) }
        }
    }

    data class BackEvent(
        private val state: CalibrationState,
        private val duration: Long,
        private val loopCount: Int? = null,
    ) : CalibrationAnalyticsEvent() {
        /**
         * Only the seven numbered explanation steps and the two image-review states have back
         * names; any other state, such as PowerOnExplanation, gives an empty identifier.
         */
        override val identifier: String = state.toBackEventName()
        override val parameters: Map<String, String> = buildMap {
            put("exposure_time_sec", duration.toString())
            loopCount?.let { put("video_loop_count", it.toString()) }
        }
    }

    /**
     * Also used for dialog confirmations, so the name does not always end in _next: NoImageError
     * maps to a name ending in _ok and ImageNotRectified to one ending in _retake.
     */
    data class NextEvent(
        private val state: CalibrationState,
        private val duration: Long,
        private val loopCount: Int? = null,
    ) : CalibrationAnalyticsEvent() {
        override val identifier: String = state.toNextEventName()
        override val parameters: Map<String, String> = buildMap {
            put("exposure_time_sec", duration.toString())
            loopCount?.let { put("video_loop_count", it.toString()) }
        }
    }

    data class LoopEvent(
        private val state: CalibrationState,
        private val loopCount: Int,
    ) : CalibrationAnalyticsEvent() {
        override val identifier: String = state.toLoopEventName()
        override val parameters: Map<String, String> = buildMap {
            // Uses the key loop_count rather than the video_loop_count key of the click events,
            // and carries no duration.
            put("loop_count", loopCount.toString())
        }
    }

    data class CameraInstallationFeedback(
        private val rating: Int,
    ) : CalibrationAnalyticsEvent() {
        /**
         * The identifier is fixed and does not depend on calibration state; the rating is not
         * range-checked, so any Int is sent as its decimal text.
         */
        override val identifier: String = "rate_nsite_installation"
        override val parameters: Map<String, String> = mapOf(
            "rating" to rating.toString(),
        )
    }

    data class CameraCalibrationState(
        private val state: CalibrationState,
        private val duration: Long,
    ) : CalibrationAnalyticsEvent() {
        override val identifier: String = "cameraCalibrationState"
        /**
         * Here the state goes into the parameters through toStateParameter instead of into the
         * identifier, and the duration uses the key duration rather than exposure_time_sec.
         */
        override val parameters: Map<String, String> = mapOf(
            "state" to state.toStateParameter(),
            "duration" to duration.toString(),
        )
    }

    data class NotRectifiedHideShowEvent(
        private val show: Boolean,
    ) : CalibrationAnalyticsEvent() {
        /**
         * Only the identifier varies with show; parameters is not overridden, so this event
         * carries whatever the base AnalyticsEvent supplies.
         */
        override val identifier: String = if (show) {
            "click_nsite_ob_not_rect_show"
        } else {
            "click_nsite_ob_not_rect_hide"
        }
    }

    /**
     * Exhaustive without an else branch, so adding a CalibrationState fails compilation here until
     * it is mapped; the same holds for toViewEventName.
     */
    protected fun CalibrationState.toStateParameter(): String {
        // ImageCropped is matched with is, so every instance maps to the same value whatever data
        // it holds; the same applies in the other mappings below.
        return when (this) {
            CalibrationState.PowerOnExplanation -> "powerOn"
            CalibrationState.FirstExplanation -> "chooseLocation"
            CalibrationState.SecondExplanation -> "chooseHolder"
            CalibrationState.ThirdExplanation -> "putStickerOnHolder"
            CalibrationState.FourthExplanation -> "placeCamera"
            CalibrationState.FifthExplanation -> "placeHolderInFridge"
            CalibrationState.SixthExplanation -> "adjustCameraAngle"
            CalibrationState.SeventhExplanation -> "defineClosedPosition"
            CalibrationState.WaitForCalibration -> "waitForCalibration"
            CalibrationState.TakePicture -> "takePicture"
            CalibrationState.WaitForPicture -> "waitForImage"
            CalibrationState.NoImageError -> "noImageReceived"
            CalibrationState.ImageNotRectified -> "imageNotRectified"
            CalibrationState.ImageSuccess -> "cropImage"
            is CalibrationState.ImageCropped -> "reviewCropping"
            CalibrationState.CalibrationComplete -> "finished"
            CalibrationState.Feedback -> "feedback"
        }
    }

    protected fun CalibrationState.toViewEventName(): String {
        return when (this) {
            CalibrationState.PowerOnExplanation -> "view_nsite_cali_power"
            CalibrationState.FirstExplanation -> "view_nsite_cali_choose_location"
            CalibrationState.SecondExplanation -> "view_nsite_cali_choose_holder"
            CalibrationState.ThirdExplanation -> "view_nsite_cali_place_sticker"
            CalibrationState.FourthExplanation -> "view_nsite_cali_place_nsite"
            CalibrationState.FifthExplanation -> "view_nsite_cali_place_holder"
            CalibrationState.SixthExplanation -> "view_nsite_cali_adjust_angle"
            CalibrationState.SeventhExplanation -> "view_nsite_cali_def_closed_pos"
            CalibrationState.WaitForCalibration -> "view_nsite_cali_wait_for_cali"
            CalibrationState.TakePicture -> "view_nsite_cali_take_pic"
            CalibrationState.WaitForPicture -> "view_nsite_cali_wait_for_img"
            CalibrationState.ImageSuccess -> "view_nsite_cali_crop_img"
            CalibrationState.ImageNotRectified -> "view_nsite_ob_not_rect"
            CalibrationState.NoImageError -> "view_nsite_ob_dia_no_pic_received"
            is CalibrationState.ImageCropped -> "view_nsite_cali_review_crop"
            CalibrationState.CalibrationComplete -> "view_nsite_cali_success"
            CalibrationState.Feedback -> "view_nsite_cali_survey"
        }
    }

    /**
     * WaitForCalibration, WaitForPicture and CalibrationComplete reach the else branch and give an
     * empty name.
     */
    protected fun CalibrationState.toCloseEventName(): String {
        return when (this) {
            CalibrationState.PowerOnExplanation -> "click_nsite_cali_power_close"
            CalibrationState.FirstExplanation -> "click_nsite_cali_choose_location_close"
            CalibrationState.SecondExplanation -> "click_nsite_cali_choose_holder_close"
            CalibrationState.ThirdExplanation -> "click_nsite_cali_place_sticker_close"
            CalibrationState.FourthExplanation -> "click_nsite_cali_place_nsite_close"
            CalibrationState.FifthExplanation -> "click_nsite_cali_place_holder_close"
            CalibrationState.SixthExplanation -> "click_nsite_cali_adjust_angle_close"
            CalibrationState.SeventhExplanation -> "click_nsite_cali_def_closed_pos_close"
            CalibrationState.TakePicture -> "click_nsite_cali_take_pic_close"
            CalibrationState.ImageSuccess -> "click_nsite_cali_crop_img_close"
            CalibrationState.ImageNotRectified -> "click_nsite_ob_not_rect_close"
            CalibrationState.NoImageError -> "click_nsite_ob_dia_no_pic_received_close"
            is CalibrationState.ImageCropped -> "click_nsite_cali_review_crop_close"
            CalibrationState.Feedback -> "click_nsite_cali_survey_close"
            else -> ""
        }
    }

    /**
     * ImageSuccess and ImageCropped map to names ending in _retake and _recrop rather than _back.
     */
    protected fun CalibrationState.toBackEventName(): String {
        return when (this) {
            CalibrationState.FirstExplanation -> "click_nsite_cali_choose_location_back"
            CalibrationState.SecondExplanation -> "click_nsite_cali_choose_holder_back"
            CalibrationState.ThirdExplanation -> "click_nsite_cali_place_sticker_back"
            CalibrationState.FourthExplanation -> "click_nsite_cali_place_nsite_back"
            CalibrationState.FifthExplanation -> "click_nsite_cali_place_holder_back"
            CalibrationState.SixthExplanation -> "click_nsite_cali_adjust_angle_back"
            CalibrationState.SeventhExplanation -> "click_nsite_cali_def_closed_pos_back"
            CalibrationState.ImageSuccess -> "click_nsite_cali_crop_img_retake"
            is CalibrationState.ImageCropped -> "click_nsite_cali_review_crop_recrop"
            else -> ""
        }
    }

    /**
     * The two wait states, WaitForCalibration and WaitForPicture, are the only states that reach
     * else here.
     */
    protected fun CalibrationState.toNextEventName(): String {
        return when (this) {
            CalibrationState.PowerOnExplanation -> "click_nsite_cali_power_next"
            CalibrationState.FirstExplanation -> "click_nsite_cali_choose_location_next"
            CalibrationState.SecondExplanation -> "click_nsite_cali_choose_holder_next"
            CalibrationState.ThirdExplanation -> "click_nsite_cali_place_sticker_next"
            CalibrationState.FourthExplanation -> "click_nsite_cali_place_nsite_next"
            CalibrationState.FifthExplanation -> "click_nsite_cali_place_holder_next"
            CalibrationState.SixthExplanation -> "click_nsite_cali_adjust_angle_next"
            CalibrationState.SeventhExplanation -> "click_nsite_cali_def_closed_pos_next"
            CalibrationState.TakePicture -> "click_nsite_cali_take_pic_next"
            CalibrationState.ImageSuccess -> "click_nsite_cali_crop_img_next"
            CalibrationState.NoImageError -> "click_nsite_ob_dia_no_pic_received_ok"
            CalibrationState.ImageNotRectified -> "click_nsite_ob_not_rect_retake"
            is CalibrationState.ImageCropped -> "click_nsite_cali_review_crop_next"
            CalibrationState.CalibrationComplete -> "click_nsite_cali_success_next"
            CalibrationState.Feedback -> "click_nsite_cali_survey_finish"
            else -> ""
        }
    }

    /**
     * Only PowerOnExplanation, the seven numbered explanation steps and TakePicture have loop
     * names; every other state yields an empty identifier.
     */
    protected fun CalibrationState.toLoopEventName(): String {
        return when (this) {
            CalibrationState.PowerOnExplanation -> "video_nsite_cali_power_loop"
            CalibrationState.FirstExplanation -> "video_nsite_cali_choose_location_loop"
            CalibrationState.SecondExplanation -> "video_nsite_cali_choose_holder_loop"
            CalibrationState.ThirdExplanation -> "video_nsite_cali_place_sticker_loop"
            CalibrationState.FourthExplanation -> "video_nsite_cali_place_nsite_loop"
            CalibrationState.FifthExplanation -> "video_nsite_cali_place_holder_loop"
            CalibrationState.SixthExplanation -> "video_nsite_cali_adjust_angle_loop"
            CalibrationState.SeventhExplanation -> "video_nsite_cali_def_closed_pos_loop"
            CalibrationState.TakePicture -> "video_nsite_cali_take_pic_loop"
            else -> ""
        }
    }

    private companion object
}
