/*
 * Declares an empty singleton object that has no members.
 */
package com.briratia.hau.food.feature.shoppinglist.repository

object ShoppingListItemConstants
