package com.briratia.hau.food.feature.profile.business

import com.briratia.hau.food.feature.login.repository.UserProfile

/**
 * Profile information that can be presented.
 */
sealed class ProfilePresentable {

    /**
     * Used when no user profile is shown.
     */
    object Anonymous : ProfilePresentable()
    /**
     * Carries the profile to be shown.
     */
    data class LoggedIn(val profile: UserProfile) : ProfilePresentable()

}
