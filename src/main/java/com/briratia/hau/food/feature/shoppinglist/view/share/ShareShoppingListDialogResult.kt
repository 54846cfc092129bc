/*
 * Choices the share dialog reports, stored by name in its result bundle.
 */
package com.briratia.hau.food.feature.shoppinglist.view.share

enum class ShareShoppingListDialogResult {
    AddMember,
    ShareAsText
}
