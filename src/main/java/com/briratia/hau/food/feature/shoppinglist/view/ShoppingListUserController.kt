/*
 * Renders one Epoxy row per member in items, each keyed by the member's user id. setData replaces
 * the list and requests a rebuild, and buildModels then reads items back. A delete tap on a row
 * flags that member, reports the member's id to the constructor callback and then calls setData
 * again so the row redraws. Only OtherUser entries can be flagged; current-user entries are copied
 * unchanged.
 */
package com.briratia.hau.food.feature.shoppinglist.view

import com.airbnb.epoxy.EpoxyController
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.hngry.ListMemberBindingModel_
import java.util.UUID

/**
 * Controller that presents the members of a shopping list and lets a member be marked as deleted.
 *
 * Marking a member as deleted only changes the presentation; the outside is informed through
 * [markMemberAsDeleted].
 */
class ShoppingListUserController(
    private val markMemberAsDeleted: (userId: UUID) -> Unit = {}
) : EpoxyController() {

    private var items: List<MemberPresentable> = emptyList()

    private fun buildUserModels(list: List<MemberPresentable>) {
        list.forEach { user ->
            Log.d("buildUserModels user: $user")
            // The model id comes from userId, so Epoxy diffs rows by user, and two entries with
            // the same userId would share one model id.
            ListMemberBindingModel_()
                .id(user.userId.toString())
                .member(user)
                .deleteMemberListener { model, _, _, _ -> markMemberAsDeleted(model.member()) }
                .addTo(this)
        }
    }

    private fun markMemberAsDeleted(memberPresentable: MemberPresentable) {
        // The flag is sticky because it is ORed with the existing value: marking A and then B
        // leaves both A and B flagged.
        items = items.map {
            when (it) {
                is MemberPresentable.CurrentUser -> it.copy()
                is MemberPresentable.CurrentUserWithName -> it.copy()
                is MemberPresentable.OtherUser ->
                    it.copy(isMarkedAsDeleted = it.isMarkedAsDeleted || it.userId == memberPresentable.userId)
            }
        }

        // With a UUID argument this resolves to the constructor callback, not to this private
        // method, so it does not recurse.
        markMemberAsDeleted(memberPresentable.userId)

        // This reassigns the same list to items and requests a model build.
        setData(items)
    }

    override fun buildModels() {
        buildUserModels(list = items)
    }

    override fun onExceptionSwallowed(exception: RuntimeException) = Log.e(exception)

    fun setData(data: List<MemberPresentable>) {
        items = data
        requestModelBuild()
    }
}
