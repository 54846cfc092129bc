/*
 * Maps each onboarding question to the step shown on its page: title and instruction string
 * resources, a presentation style and the answers offered. The answer lists are fixed, except the
 * notification answers. Those are rebuilt on each call so that the first entry's text follows the
 * earlier "how" selection. The optional notification step carries no answers and uses the
 * NOTIFICATION presentation.
 */
package com.briratia.hau.food.feature.gettoknow.view

import com.briratia.hau.food.feature.gettoknow.model.AnswerPresentation
import com.briratia.hau.food.feature.gettoknow.model.GetToKnowAnswer
import com.briratia.hau.food.feature.gettoknow.model.GetToKnowQuestion
import com.briratia.hau.food.feature.gettoknow.model.GetToKnowSelection
import com.briratia.hau.food.feature.gettoknow.model.GetToKnowStep
import com.briratia.hau.hngry.R

/**
 * Only the Notifications branch uses previousAnswers. Because this when has no else branch, a new
 * GetToKnowQuestion value will not compile until it is given a step here.
 */
fun GetToKnowQuestion.getStep(previousAnswers: List<GetToKnowSelection>): GetToKnowStep =
    when (this) {
        GetToKnowQuestion.WhyUseHngry -> GetToKnowStep(
            R.string.app_onboarding_why_use_title,
            R.string.app_onboarding_why_use_instructions,
            AnswerPresentation.LIST,
            whyAnswers
        )
        GetToKnowQuestion.HowUseHngry -> GetToKnowStep(
            R.string.app_onboarding_how_use_title,
            R.string.app_onboarding_how_use_instructions,
            AnswerPresentation.TILES,
            howAnswers
        )
        GetToKnowQuestion.DescribeYourself -> GetToKnowStep(
            R.string.app_onboarding_how_describe_title,
            R.string.app_onboarding_how_describe_instructions,
            AnswerPresentation.LIST,
            describeAnswers
        )
        GetToKnowQuestion.Notifications -> GetToKnowStep(
            R.string.app_onboarding_notification_types_title,
            R.string.app_onboarding_notification_types_instructions,
            AnswerPresentation.LIST,
            notificationAnswers(previousAnswers)
        )
        // It has its own title but reuses the notification types instructions, and it passes null
        // in place of an answer list.
        GetToKnowQuestion.OptionalNotification -> GetToKnowStep(
            R.string.app_onboarding_notification_ad_title,
            R.string.app_onboarding_notification_types_instructions,
            AnswerPresentation.NOTIFICATION,
            null
        )
    }

/**
 * The first matching selection in this order wins, so a list holding both HowWithFamily and
 * HowAlone picks the household text. A list with no match, including an empty one, also falls back
 * to the household text.
 */
private fun getUpdateNotificationText(list: List<GetToKnowSelection>): Int = when {
    list.contains(GetToKnowSelection.HowAlone) -> {
        R.string.app_onboarding_updates_household
    }
    list.contains(GetToKnowSelection.HowWithPartner) -> {
        R.string.app_onboarding_updates_parter
    }
    list.contains(GetToKnowSelection.HowWithFamily) -> {
        R.string.app_onboarding_updates_family
    }
    list.contains(GetToKnowSelection.HowWithRoommates) -> {
        R.string.app_onboarding_updates_roommates
    }
    list.contains(GetToKnowSelection.HowEventWithFriends) -> {
        R.string.app_onboarding_updates_event
    }
    else -> {
        R.string.app_onboarding_updates_household
    }
}

/**
 * Shown as a LIST by WhyUseHngry. Each entry pairs an icon, a label and an animation with its
 * GetToKnowSelection id.
 */
private val whyAnswers = listOf(
    GetToKnowAnswer(
        R.drawable.ic_shoppinglist_large,
        R.string.app_onboarding_plan_faster,
        R.raw.animation_get_to_know_icon_1,
        id = GetToKnowSelection.WhyPlanFaster
    ),
    GetToKnowAnswer(
        R.drawable.ic_storageshelf_large,
        R.string.app_onboarding_storage_overview,
        R.raw.animation_get_to_know_icon_2,
        id = GetToKnowSelection.WhyStorageOverview
    ),
    GetToKnowAnswer(
        R.drawable.ic_brain,
        R.string.app_onboarding_learn_and_prevent,
        R.raw.animation_get_to_know_icon_3,
        id = GetToKnowSelection.WhyLearnAndPrevent
    )
)

/**
 * These entries pass only an icon, a label and an id, with no animation. They are shown as TILES,
 * and their ids are what getUpdateNotificationText checks for.
 */
private val howAnswers = listOf(
    GetToKnowAnswer(R.drawable.ic_alone, R.string.app_onboarding_alone, id = GetToKnowSelection.HowAlone),
    GetToKnowAnswer(R.drawable.ic_partner, R.string.app_onboarding_with_parter, id = GetToKnowSelection.HowWithPartner),
    GetToKnowAnswer(R.drawable.ic_family, R.string.app_onboarding_with_family, id = GetToKnowSelection.HowWithFamily),
    GetToKnowAnswer(R.drawable.ic_roomates, R.string.app_onboarding_with_roommates, id = GetToKnowSelection.HowWithRoommates),
    GetToKnowAnswer(R.drawable.ic_event, R.string.app_onboarding_for_event, id = GetToKnowSelection.HowEventWithFriends)
)

private val describeAnswers = listOf(
    GetToKnowAnswer(
        R.drawable.ic_shoppinglist_large,
        R.string.app_onboarding_make_list,
        R.raw.animation_get_to_know_icon_1,
        id = GetToKnowSelection.YourselfMakeList
    ),
    GetToKnowAnswer(
        R.drawable.ic_cart,
        R.string.app_onboarding_do_shopping,
        R.raw.animation_get_to_know_icon_2,
        id = GetToKnowSelection.YourselfDoShopping
    ),
    GetToKnowAnswer(
        R.drawable.ic_storageshelf_large,
        R.string.app_onboarding_put_away,
        R.raw.animation_get_to_know_icon_3,
        id = GetToKnowSelection.YourselfPutAway
    )
)

/**
 * A new list is built on each call because the first label depends on previousAnswers. Every entry
 * passes true as its fourth argument, which the other answer lists do not pass.
 */
private fun notificationAnswers(previousAnswers: List<GetToKnowSelection>) = listOf(
    GetToKnowAnswer(
        R.drawable.ic_partner,
        getUpdateNotificationText(previousAnswers),
        R.raw.animation_get_to_know_icon_1,
        true,
        id = GetToKnowSelection.NotifUpdates
    ),
    GetToKnowAnswer(
        R.drawable.ic_brain,
        R.string.app_onboarding_intelligent_notifications,
        R.raw.animation_get_to_know_icon_2,
        true,
        id = GetToKnowSelection.NotifIntelligentNotifications
    ),
    GetToKnowAnswer(
        R.drawable.ic_flag,
        R.string.app_onboarding_feature_announcements,
        R.raw.animation_get_to_know_icon_3,
        true,
        id = GetToKnowSelection.NotifFeatureAnnouncements
    ),
    GetToKnowAnswer(
        R.drawable.ic_reducewaste,
        R.string.app_onboarding_food_waste_tips,
        R.raw.animation_get_to_know_icon_4,
        true,
        id = GetToKnowSelection.NotifFoodWasteTips
    ),
    GetToKnowAnswer(
        R.drawable.ic_exclamation,
        R.string.app_onboarding_news_and_infos,
        R.raw.animation_get_to_know_icon_5,
        true,
        id = GetToKnowSelection.NotifNewsAndInfos
    )
)
