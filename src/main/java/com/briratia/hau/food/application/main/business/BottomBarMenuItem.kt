/*
 * Names the two entries of the bottom bar menu.
 */
package com.briratia.hau.food.application.main.business

enum class BottomBarMenuItem {
    ShoppingList,
    Storage,
}
