/*
 * Five question identifiers, whose ordinals follow the order declared here.
 */
package com.briratia.hau.food.feature.gettoknow.model

enum class GetToKnowQuestion {
    WhyUseHngry,
    HowUseHngry,
    DescribeYourself,
    Notifications,
    OptionalNotification,
}
