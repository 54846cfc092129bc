/*
 * Turns the member stream of one shopping list into rows for display. Each emission from the list
 * repository becomes a new list that starts with the logged-in user, built from the login profile,
 * followed by the list's other members. The login repository is read again on each emission, so
 * the profile and id used are whatever it holds at that moment.
 */
package com.briratia.hau.food.feature.household.usecase

import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.feature.login.repository.UserProfile
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListRepositoryInterface
import com.briratia.hau.food.feature.shoppinglist.view.MemberPresentable
import com.briratia.hau.food.feature.users.repository.Member
import com.briratia.hau.food.feature.users.repository.User

import java.util.UUID

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveHouseholdMembersUseCase(
    private val listRepository: ShoppingListRepositoryInterface,
    private val loginRepository: LoginRepository,
) {

    operator fun invoke(householdId: UUID): Flow<List<MemberPresentable>> {
        // The result emits once for each upstream emission, and each time the whole list is
        // rebuilt.
        return listRepository.observeUsersFromList(householdId).map { members ->
            // The current user always comes first, followed by every other member of the list
            mutableListOf<MemberPresentable>(
                MemberPresentable.CurrentUserWithName(Member(loginRepository.userProfile.toUser())),
            ).also {
                // Filtering by id keeps the current user from appearing twice; the current user is
                // still added first even when the repository's members do not include them.
                it.addAll(
                    members.filter { it.user.id != loginRepository.userId }.map {
                        // Other members are never marked as deleted nor removable here.
                        MemberPresentable.OtherUser(
                            it,
                            isMarkedAsDeleted = false,
                            canBeRemovedFromList = false,
                        )
                    },
                )
            }
        }
    }

    /**
     * The id comes from loginRepository.userId rather than from the profile, so it matches the id
     * used in the filter above.
     */
    private fun UserProfile.toUser() = User(
        id = loginRepository.userId,
        name = username,
        email = email,
        pictureUrl = picture,
    )
}
