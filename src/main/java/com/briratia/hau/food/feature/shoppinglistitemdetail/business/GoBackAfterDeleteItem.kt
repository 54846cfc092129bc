/*
 * Extension on the view model that only asks its router to go back.
 */
package com.briratia.hau.food.feature.shoppinglistitemdetail.business

internal fun ShoppingListItemDetailViewModel.goBackAfterDeleteItem() {
    router.goBack()
}
