/*
 * Holds what the drawer shows for the current user, derived from a UserProfile by the of factory.
 * providedName is kept private, so callers cannot read it.
 */
package com.briratia.hau.food.application.main.view

import com.briratia.hau.food.feature.login.repository.UserProfile

class DrawerUserProfileViewState(
    val hasProfile: Boolean,
    val name: String,
    val isNameShown: Boolean,
    val emailAddress: String,
    val isEmailAddressShown: Boolean,
    val imageUrl: String,
    val isImageShown: Boolean,
    private val providedName: String
) {

    companion object {
        /**
         * For anonymous profiles every flag is false, yet name, email and picture are still
         * copied. The email is shown only when isValidEmail is also true.
         */
        fun of(profile: UserProfile): DrawerUserProfileViewState {
            return DrawerUserProfileViewState(
                hasProfile = !profile.isAnonymousUser,
                name = profile.username,
                providedName = profile.providedName,
                isNameShown = !profile.isAnonymousUser,
                emailAddress = profile.email.address,
                isEmailAddressShown = profile.email.isValidEmail && !profile.isAnonymousUser,
                imageUrl = profile.picture,
                isImageShown = !profile.isAnonymousUser
            )
        }
    }
}
