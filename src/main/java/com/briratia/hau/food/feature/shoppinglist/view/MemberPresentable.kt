/*
 * Wraps a Member in one of three display variants for the shopping-list member list, each deciding
 * how the name and email read, whether the picture shows and whether the member can be removed.
 * The name and email come from string resources through the Context passed at call time, with
 * fallbacks for pending users and for empty or invalid values. The user id and picture URL are
 * read from member.user once, when the object is built.
 */
package com.briratia.hau.food.feature.shoppinglist.view

import android.content.Context
import com.briratia.hau.food.feature.users.repository.Member
import com.briratia.hau.hngry.R
import java.util.UUID

sealed class MemberPresentable(private val member: Member) {
    val userId: UUID = member.user.id

    val pictureUrl: String? = member.user.pictureUrl

    abstract val isMarkedAsDeleted: Boolean
    abstract fun getName(context: Context): String
    abstract fun getEmail(context: Context): String
    abstract val showPicture: Boolean
    abstract val canBeRemovedFromList: Boolean

    /**
     * Variant that shows fixed profile text and subtext in place of the member's own name and
     * email. It shows the picture, cannot be removed and is never marked deleted.
     */
    data class CurrentUser(private val member: Member) : MemberPresentable(member) {
        override fun getName(context: Context): String {
            return context.getString(R.string.shopping_list_detail_profile_text)
        }

        override fun getEmail(context: Context): String {
            return context.getString(R.string.shopping_list_detail_profile_subtext)
        }

        override val showPicture = true
        override val canBeRemovedFromList = false
        override val isMarkedAsDeleted = false
    }

    /**
     * Variant for the current user that shows the member's own name when one is available. It
     * hides the picture and cannot be removed.
     */
    data class CurrentUserWithName(private val member: Member) : MemberPresentable(member) {
        override fun getName(context: Context): String {
            return if (member.user.isPending) {
                context.getString(R.string.shopping_list_detail_profile_text)
            } else {
                // A pending user or an empty name falls back to the profile text. Otherwise the
                // name is formatted into the household_confirmation_me string.
                if (member.user.name?.isEmpty() == true) {
                    context.getString(R.string.shopping_list_detail_profile_text)
                } else {
                    context.getString(R.string.household_confirmation_me, member.user.name)
                }
            }
        }

        override fun getEmail(context: Context): String {
            return if (member.user.isPending) {
                context.getString(R.string.user_pending_email)
            } else {
                // Only an address flagged by isValidEmail is shown; anything else gives an empty
                // string.
                if (member.user.email?.isValidEmail == true) member.user.email?.address
                    ?: "" else ""
            }
        }

        override val showPicture = false
        override val canBeRemovedFromList = false
        override val isMarkedAsDeleted = false
    }

    /**
     * The flags are constructor parameters with defaults, so a caller can mark the member deleted,
     * hide the picture or block removal.
     */
    data class OtherUser(
        private val member: Member,
        override val isMarkedAsDeleted: Boolean = false,
        override val showPicture: Boolean = true,
        override val canBeRemovedFromList: Boolean = true
    ) : MemberPresentable(member) {
        override fun getName(context: Context): String {
            return if (member.user.isPending) {
                context.getString(R.string.user_pending_name)
            } else {
                // An empty name shows the unknown-name text, while a null name falls back to the
                // pending-name text.
                if (member.user.name?.isEmpty() == true) {
                    context.getString(R.string.user_unknown_name)
                } else {
                    member.user.name ?: context.getString(R.string.user_pending_name)
                }
            }
        }

        override fun getEmail(context: Context): String {
            return if (member.user.isPending) {
                context.getString(R.string.user_pending_email)
            } else {
                if (member.user.email?.isValidEmail == true) member.user.email?.address
                    ?: "" else ""
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MemberPresentable

        if (userId != other.userId) return false
        if (isMarkedAsDeleted != other.isMarkedAsDeleted) return false

        return true
    }

    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + isMarkedAsDeleted.hashCode()
        return result
    }
}
