/*
 * Renders one tile per household in the given HouseholdTilesInfo and reports taps on unselected
 * tiles through the constructor callback. setData replaces the whole state and schedules a
 * rebuild, and buildModels reads that state to emit the models. Each tile's banner icon comes from
 * the list's most used category, or from the default category when there is none.
 */
package com.briratia.hau.food.feature.camera.deeplink.view

import com.airbnb.epoxy.EpoxyController
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.products.repository.managedproducts.ProductCategoryDetailedUsage
import com.briratia.hau.food.feature.shoppinglist.model.HouseholdTilesInfo
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListSimple
import com.briratia.hau.hngry.ListShoppinglistSelectedBindingModel_
import java.util.UUID

class CameraSelectHouseholdController(private val onHouseholdSelectedCallback: (UUID) -> Unit) :
    EpoxyController() {
    /**
     * Empty starting state, so a build that runs before setData adds no tiles.
     */
    private var householdTilesInfo: HouseholdTilesInfo = HouseholdTilesInfo(
        emptyList(),
        emptyList(),
        null,
        null
    )

    // Lists with other members also count the current user
    private val ShoppingListSimple.memberCount: Int
        get() = if (membersCount == 0) 0 else membersCount + 1

    /**
     * Returns the first usage entry whose shopping list id matches, or null when none matches;
     * buildModels then falls back to the default category's icon.
     */
    private fun getMostUsedCategoryFromShoppingList(uuid: UUID): ProductCategoryDetailedUsage? {
        return householdTilesInfo.mostUsedCategories.firstOrNull { it.productCategoryUsage.shoppingListId == uuid }
    }

    override fun buildModels() {
        householdTilesInfo.households.forEach { shoppingList ->
            Log.d("list: $shoppingList")
            val mostUsedCategory = getMostUsedCategoryFromShoppingList(shoppingList.id)
            // When selectedHouseholdId is null, every tile takes this branch and stays clickable.
            if (shoppingList.id != householdTilesInfo.selectedHouseholdId) {
                // The UUID string serves as the model id, so the same list keeps the same id
                // across rebuilds.
                ListShoppinglistSelectedBindingModel_()
                    .id(shoppingList.id.toString())
                    .members(shoppingList.memberCount)
                    .items(shoppingList.activeItemsCount)
                    .name(shoppingList.name)
                    .bannerIcon(mostUsedCategory?.bannerIcon ?: householdTilesInfo.defaultCategory?.bannerIcon)
                    .selected(false)
                    .editable(false)
                    .list(shoppingList.copy())
                    .apply {
                        // Only unselected tiles get a listener, so tapping the tile that is
                        // already selected does nothing.
                        onClickListener { model, _, _, _ ->
                            println(model)
                            onHouseholdSelectedCallback(shoppingList.id)
                        }
                    }
                    .addTo(this)
            } else {
                ListShoppinglistSelectedBindingModel_()
                    .id(shoppingList.id.toString())
                    .members(shoppingList.memberCount)
                    .items(shoppingList.activeItemsCount)
                    .name(shoppingList.name)
                    .bannerIcon(mostUsedCategory?.bannerIcon ?: householdTilesInfo.defaultCategory?.bannerIcon)
                    .selected(true)
                    .editable(false)
                    .list(shoppingList.copy())
                    .addTo(this)
            }
        }
    }

    /**
     * The old state is dropped completely; requestModelBuild schedules buildModels rather than
     * running it here.
     */
    fun setData(tilesInfo: HouseholdTilesInfo) {
        this.householdTilesInfo = tilesInfo
        requestModelBuild()
    }
}
