/*
 * Sealed set of shopping list delta errors, each building its message text from its own fields, so
 * callers can match on the three subclasses and still read a readable message.
 */
package com.briratia.hau.food.feature.shoppinglist.business.model

import com.briratia.hau.food.feature.shoppinglist.repository.synchronization.ShoppingListDeltaType

sealed class ShoppingListDeltaError(open val message: String) {
	/**
	 * The type is nullable, so an absent type string still produces a message, with null printed
	 * in place of the type.
	 */
	data class UnknownDeltaType(val type: String?) :
		ShoppingListDeltaError("Shopping list delta type $type is unknown")
	
	data class MissingField(val fieldName: String, val type: ShoppingListDeltaType) :
		ShoppingListDeltaError("Shopping list delta ${type.name} is missing field $fieldName")
	
	data class InvalidDeltaType(
		val expectedType: ShoppingListDeltaType,
		val actualType: ShoppingListDeltaType
	) : ShoppingListDeltaError("Expected delta of type $expectedType but got $actualType")
}
