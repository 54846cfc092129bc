/*
 * Checks the order in which `GetCurrentBannerUseCase` picks a shopping-list banner, and that
 * dismissing banners removes them one at a time. The state comes from two preference stores, the
 * item-add counter and the dismissed set, and the use case is asked again after each change. The
 * list passed in is empty and built in memory, with a random id.
 */
package com.briratia.hau.food.feature.banners

import com.briratia.hau.food.feature.banners.business.BannerPreferences
import com.briratia.hau.food.feature.banners.business.model.BannerDomain
import com.briratia.hau.food.feature.banners.business.model.BannerType
import com.briratia.hau.food.feature.banners.usecase.GetCurrentBannerUseCase
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListSortOrder
import com.briratia.hau.food.feature.shoppinglist.model.ShoppingListViewInfo
import com.briratia.hau.food.feature.shoppinglist.repository.preferences.ShoppingListPreferences
import com.briratia.hau.food.testing.AppTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.koin.core.context.GlobalContext
import java.util.UUID

class BannersTest : AppTest() {

    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    @Test
    fun shoppingListBannerFollowsItsRulesUntilDismissed() = runBlocking {
        // An empty in-memory list with no items or categories, so only the preferences decide
        // which banner is picked.
        val domain = BannerDomain.ShoppingList(
            ShoppingListViewInfo(UUID.randomUUID(), "Home", ShoppingListSortOrder.CATEGORY, "", emptyList(), emptyList()))
        val current = koin<GetCurrentBannerUseCase>()
        // With no adds and nothing dismissed, the create-list banner comes first.
        assertEquals(BannerType.CreateShoppingList, current(domain))
        // After five adds the product-details hint comes first.
        koin<ShoppingListPreferences>().numberOfItemAddsPreference.put(5)
        assertEquals(BannerType.ChangeProductDetails, current(domain))
        koin<BannerPreferences>().setBannerAsDismissed(BannerType.ChangeProductDetails)
        // Once the product-details hint is dismissed, the create-list banner comes back.
        assertEquals(BannerType.CreateShoppingList, current(domain))
        koin<BannerPreferences>().setBannerAsDismissed(BannerType.CreateShoppingList)
        // With both banners dismissed, nothing is shown, and the use case gives null.
        assertNull(current(domain))
    }
}
