package com.briratia.hau.food.application.main.view

/**
 * Callback for the shopping list selector that opens the appliance sales webshop
 * for the selected value.
 *
 * @param activity The [MainActivity] that opens the appliance sales webshop.
 *
 * @see MainActivity
 */
@Suppress("FunctionName")
internal fun ShoppingListSelectorCallback(activity: MainActivity): (Int) -> Unit = { shoppingListIndex: Int -> activity.openAppliancesSaleWebshop(shoppingListIndex) }
