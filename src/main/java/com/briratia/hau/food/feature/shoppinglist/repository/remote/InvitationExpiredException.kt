/*
 * Invitation exception subtype that InvitationExceptionSerializer builds from its matching name.
 */
package com.briratia.hau.food.feature.shoppinglist.repository.remote

class InvitationExpiredException(message: String? = null) : ShoppingListInvitationExceptions(message)
