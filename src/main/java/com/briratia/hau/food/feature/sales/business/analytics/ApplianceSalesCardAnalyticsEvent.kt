/*
 * Defines the analytics events for a three-card sales story, with one subclass for each user
 * action on each card. Each subclass fixes its event identifier and fills its parameter map once,
 * at construction. The map holds a duration under one of three keys, picked by the kind of action,
 * plus the cohort name and model when they are non-null. Every subclass reads the same file-level
 * and companion keys, so renaming a key renames it in every event that uses it.
 */
package com.briratia.hau.food.feature.sales.business.analytics

import com.briratia.hau.food.core.analytics.AnalyticsEvent

/**
 * Duration key for close, previous, next, copy and CTA events. The Long is written with toString
 * and is not converted, so 1500 is sent as "1500" in whatever unit the caller measured.
 */
private const val TIME_TILL_ACTION_PARAMETER_KEY = "time_till_action"
/**
 * Used only by the three View events. The code does no seconds conversion, so the value keeps the
 * unit the caller passed.
 */
private const val EXPOSURE_TIME_PARAMETER_KEY = "exposure_time_sec"
/**
 * Used only by the three Pause events, one per card.
 */
private const val PAUSE_TIME_PARAMETER_KEY = "pause_time"
/**
 * Being sealed, a when over these events can be exhaustive. Each subclass is a data class, so two
 * events built from equal arguments are equal.
 */
sealed class ApplianceSalesCardAnalyticsEvent : AnalyticsEvent() {

    /**
     * A private companion lets the nested subclasses read these keys but keeps them out of view
     * for code outside this class.
     */
    private companion object {
        /**
         * Each cohort key is added only when its constructor value is non-null, so a missing
         * cohort leaves out the key entirely rather than sending an empty or "null" value.
         */
        const val ANALYTICS_PARAM_TARGET_GROUP = "user_cohort_name"
        const val ANALYTICS_PARAM_MODEL = "user_cohort_model"
    }

    /**
     * For example, FirstCardView("A", null, 3) has parameters {exposure_time_sec=3,
     * user_cohort_name=A} and no model key. The constructor values are private, but they still
     * take part in the data class equals, hashCode and toString.
     */
    data class FirstCardView(
        private val targetGroup: String?,
        private val model: String?,
        private val duration: Long
    ) : ApplianceSalesCardAnalyticsEvent() {

        /**
         * This is the event name that gets reported. Changing the string makes this event report
         * under a different name.
         */
        override val identifier: String = "view_lhsales_story_tab1"
        /**
         * apply fills a LinkedHashMap, which is exposed only as a read-only Map. Insertion order
         * is duration, then cohort name, then model. Since every input is a val, the map never
         * changes after construction.
         */
        override val parameters: Map<String, String> = mutableMapOf<String, String>().apply {
            // The duration is not validated, so a negative or zero value is sent as "-5" or "0".
            put(EXPOSURE_TIME_PARAMETER_KEY, duration.toString())
            // The null check smart-casts the private val to String, which lets put take it without
            // an assertion.
            if (targetGroup != null) put(ANALYTICS_PARAM_TARGET_GROUP, targetGroup)
            if (model != null) put(ANALYTICS_PARAM_MODEL, model)
        }
    }

    /**
     * Same shape as the view event, but the duration goes under pause_time instead of
     * exposure_time_sec.
     */
    data class FirstCardPause(
        private val targetGroup: String?,
        private val model: String?,
        private val duration: Long
    ) : ApplianceSalesCardAnalyticsEvent() {

        override val identifier: String = "hold_lhsales_story_tab1"
        override val parameters: Map<String, String> = mutableMapOf<String, String>().apply {
            put(PAUSE_TIME_PARAMETER_KEY, duration.toString())
            if (targetGroup != null) put(ANALYTICS_PARAM_TARGET_GROUP, targetGroup)
            if (model != null) put(ANALYTICS_PARAM_MODEL, model)
        }
    }

    /**
     * Close events report the elapsed duration as time_till_action.
     */
    data class FirstCardClose(
        private val targetGroup: String?,
        private val model: String?,
        private val duration: Long
    ) : ApplianceSalesCardAnalyticsEvent() {

        override val identifier: String = "close_lhsales_story_tab1"
        override val parameters: Map<String, String> = mutableMapOf<String, String>().apply {
            // The same key is used by every non-view, non-pause action, so time_till_action alone
            // can't tell these events apart; the identifier does that.
            put(TIME_TILL_ACTION_PARAMETER_KEY, duration.toString())
            if (targetGroup != null) put(ANALYTICS_PARAM_TARGET_GROUP, targetGroup)
            if (model != null) put(ANALYTICS_PARAM_MODEL, model)
        }
    }

    /**
     * The first card has next and CTA actions but no previous-click event.
     */
    data class FirstCardNextClick(
        private val targetGroup: String?,
        private val model: String?,
        private val duration: Long
    ) : ApplianceSalesCardAnalyticsEvent() {

        override val identifier: String = "click_lhsales_story_tab1_next"
        override val parameters: Map<String, String> = mutableMapOf<String, String>().apply {
            put(TIME_TILL_ACTION_PARAMETER_KEY, duration.toString())
            if (targetGroup != null) put(ANALYTICS_PARAM_TARGET_GROUP, targetGroup)
            if (model != null) put(ANALYTICS_PARAM_MODEL, model)
        }
    }

    /**
     * This is the last first-card event. From here on, the subclasses repeat the same set of
     * actions for the second card.
     */
    data class FirstCardCtaClick(
        private val targetGroup: String?,
        private val model: String?,
        private val duration: Long
    ) : ApplianceSalesCardAnalyticsEvent() {

        override val identifier: String = "click_lhsales_story_tab1_cta"
        override val parameters: Map<String, String> = mutableMapOf<String, String>().apply {
            put(TIME_TILL_ACTION_PARAMETER_KEY, duration.toString())
            if (targetGroup != null) put(ANALYTICS_PARAM_TARGET_GROUP, targetGroup)
            if (model != null) put(ANALYTICS_PARAM_MODEL, model)
        }
    }

    /**
     * The second card has the first card's actions plus a previous click, so it has six events
     * instead of five.
     */
    data class SecondCardView(
        private val targetGroup: String?,
        private val model: String?,
        private val duration: Long
    ) : ApplianceSalesCardAnalyticsEvent() {

        override val identifier: String = "view_lhsales_story_tab2"
        override val parameters: Map<String, String> = mutableMapOf<String, String>().apply {
            put(EXPOSURE_TIME_PARAMETER_KEY, duration.toString())
            if (targetGroup != null) put(ANALYTICS_PARAM_TARGET_GROUP, targetGroup)
            if (model != null) put(ANALYTICS_PARAM_MODEL, model)
        }
    }

    /**
     * The pause duration for the second card uses the same pause_time key as the first card, so
     * the cards are told apart only by the tab suffix in the identifier.
     */
    data class SecondCardPause(
        private val targetGroup: String?,
        private val model: String?,
        private val duration: Long
    ) : ApplianceSalesCardAnalyticsEvent() {

        override val identifier: String = "hold_lhsales_story_tab2"
        override val parameters: Map<String, String> = mutableMapOf<String, String>().apply {
            put(PAUSE_TIME_PARAMETER_KEY, duration.toString())
            if (targetGroup != null) put(ANALYTICS_PARAM_TARGET_GROUP, targetGroup)
            if (model != null) put(ANALYTICS_PARAM_MODEL, model)
        }
    }

    data class SecondCardClose(
        private val targetGroup: String?,
        private val model: String?,
        private val duration: Long
    ) : ApplianceSalesCardAnalyticsEvent() {

        override val identifier: String = "close_lhsales_story_tab2"
        override val parameters: Map<String, String> = mutableMapOf<String, String>().apply {
            put(TIME_TILL_ACTION_PARAMETER_KEY, duration.toString())
            if (targetGroup != null) put(ANALYTICS_PARAM_TARGET_GROUP, targetGroup)
            if (model != null) put(ANALYTICS_PARAM_MODEL, model)
        }
    }

    /**
     * The identifier ends in _prev, not _previous. Changing it would change the reported name.
     */
    data class SecondCardPreviousClick(
        private val targetGroup: String?,
        private val model: String?,
        private val duration: Long
    ) : ApplianceSalesCardAnalyticsEvent() {

        override val identifier: String = "click_lhsales_story_tab2_prev"
        override val parameters: Map<String, String> = mutableMapOf<String, String>().apply {
            put(TIME_TILL_ACTION_PARAMETER_KEY, duration.toString())
            if (targetGroup != null) put(ANALYTICS_PARAM_TARGET_GROUP, targetGroup)
            if (model != null) put(ANALYTICS_PARAM_MODEL, model)
        }
    }

    /**
     * Next click on the second card moves toward the third card.
     */
    data class SecondCardNextClick(
        private val targetGroup: String?,
        private val model: String?,
        private val duration: Long
    ) : ApplianceSalesCardAnalyticsEvent() {

        override val identifier: String = "click_lhsales_story_tab2_next"
        override val parameters: Map<String, String> = mutableMapOf<String, String>().apply {
            put(TIME_TILL_ACTION_PARAMETER_KEY, duration.toString())
            if (targetGroup != null) put(ANALYTICS_PARAM_TARGET_GROUP, targetGroup)
            if (model != null) put(ANALYTICS_PARAM_MODEL, model)
        }
    }

    /**
     * The second-card CTA reports the same parameter set as the other click events.
     */
    data class SecondCardCtaClick(
        private val targetGroup: String?,
        private val model: String?,
        private val duration: Long
    ) : ApplianceSalesCardAnalyticsEvent() {

        override val identifier: String = "click_lhsales_story_tab2_cta"
        override val parameters: Map<String, String> = mutableMapOf<String, String>().apply {
            put(TIME_TILL_ACTION_PARAMETER_KEY, duration.toString())
            if (targetGroup != null) put(ANALYTICS_PARAM_TARGET_GROUP, targetGroup)
            if (model != null) put(ANALYTICS_PARAM_MODEL, model)
        }
    }

    /**
     * The third card has a copy action in place of a next click, which matches it being the last
     * card.
     */
    data class ThirdCardView(
        private val targetGroup: String?,
        private val model: String?,
        private val duration: Long
    ) : ApplianceSalesCardAnalyticsEvent() {

        override val identifier: String = "view_lhsales_story_tab3"
        override val parameters: Map<String, String> = mutableMapOf<String, String>().apply {
            put(EXPOSURE_TIME_PARAMETER_KEY, duration.toString())
            if (targetGroup != null) put(ANALYTICS_PARAM_TARGET_GROUP, targetGroup)
            if (model != null) put(ANALYTICS_PARAM_MODEL, model)
        }
    }

    /**
     * This is the third and last pause event. It reports its duration under pause_time.
     */
    data class ThirdCardPause(
        private val targetGroup: String?,
        private val model: String?,
        private val duration: Long
    ) : ApplianceSalesCardAnalyticsEvent() {

        override val identifier: String = "hold_lhsales_story_tab3"
        override val parameters: Map<String, String> = mutableMapOf<String, String>().apply {
            put(PAUSE_TIME_PARAMETER_KEY, duration.toString())
            if (targetGroup != null) put(ANALYTICS_PARAM_TARGET_GROUP, targetGroup)
            if (model != null) put(ANALYTICS_PARAM_MODEL, model)
        }
    }

    data class ThirdCardClose(
        private val targetGroup: String?,
        private val model: String?,
        private val duration: Long
    ) : ApplianceSalesCardAnalyticsEvent() {

        override val identifier: String = "close_lhsales_story_tab3"
        override val parameters: Map<String, String> = mutableMapOf<String, String>().apply {
            put(TIME_TILL_ACTION_PARAMETER_KEY, duration.toString())
            if (targetGroup != null) put(ANALYTICS_PARAM_TARGET_GROUP, targetGroup)
            if (model != null) put(ANALYTICS_PARAM_MODEL, model)
        }
    }

    /**
     * Previous click on the third card reports time_till_action, like the second card's.
     */
    data class ThirdCardPreviousClick(
        private val targetGroup: String?,
        private val model: String?,
        private val duration: Long
    ) : ApplianceSalesCardAnalyticsEvent() {

        override val identifier: String = "click_lhsales_story_tab3_prev"
        override val parameters: Map<String, String> = mutableMapOf<String, String>().apply {
            put(TIME_TILL_ACTION_PARAMETER_KEY, duration.toString())
            if (targetGroup != null) put(ANALYTICS_PARAM_TARGET_GROUP, targetGroup)
            if (model != null) put(ANALYTICS_PARAM_MODEL, model)
        }
    }

    /**
     * This is the only action that is not a view, pause, close or click. Its parameters match the
     * click events.
     */
    data class ThirdCardCopyClick(
        private val targetGroup: String?,
        private val model: String?,
        private val duration: Long
    ) : ApplianceSalesCardAnalyticsEvent() {

        /**
         * Unlike every other action, the identifier starts with copy_ rather than click_ and ends
         * in _code.
         */
        override val identifier: String = "copy_lhsales_story_tab3_code"
        override val parameters: Map<String, String> = mutableMapOf<String, String>().apply {
            put(TIME_TILL_ACTION_PARAMETER_KEY, duration.toString())
            if (targetGroup != null) put(ANALYTICS_PARAM_TARGET_GROUP, targetGroup)
            if (model != null) put(ANALYTICS_PARAM_MODEL, model)
        }
    }

    /**
     * This is the last subclass. Adding a new action here means the sealed hierarchy grows, and
     * any exhaustive when over it must handle the new case.
     */
    data class ThirdCardCtaClick(
        private val targetGroup: String?,
        private val model: String?,
        private val duration: Long
    ) : ApplianceSalesCardAnalyticsEvent() {

        /**
         * This is the final CTA identifier, and its parameters are built the same way as the other
         * time_till_action events.
         */
        override val identifier: String = "click_lhsales_story_tab3_cta"
        override val parameters: Map<String, String> = mutableMapOf<String, String>().apply {
            put(TIME_TILL_ACTION_PARAMETER_KEY, duration.toString())
            if (targetGroup != null) put(ANALYTICS_PARAM_TARGET_GROUP, targetGroup)
            if (model != null) put(ANALYTICS_PARAM_MODEL, model)
        }
    }
}
