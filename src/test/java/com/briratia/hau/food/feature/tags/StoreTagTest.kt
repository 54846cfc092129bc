/*
 * Checks that giving milk a store tag on the store-tag selection screen makes that tag a
 * shopping-list filter that matches only milk's item. After signing in and creating a list, the
 * test adds milk and bread through the search bar and opens the selection for milk with a fixed
 * product id. There it clicks the tag named Supermarket, goes back, and selects that tag on the
 * list. The view models of both screens are taken from their fragments and driven directly, and
 * each step waits for the state that the previous step produces.
 */
package com.briratia.hau.food.feature.tags

import android.widget.EditText
import androidx.fragment.app.Fragment
import com.briratia.hau.food.application.main.view.MainActivity
import com.briratia.hau.food.feature.products.ProductIdentifier
import com.briratia.hau.food.feature.products.getProductIdentifier
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListViewModel
import com.briratia.hau.food.feature.shoppinglist.business.add.ShoppingListAddItemSource
import com.briratia.hau.food.feature.shoppinglist.view.ShoppingListFragment
import com.briratia.hau.food.feature.shoppinglist.view.ShoppingListFragmentDirections
import com.briratia.hau.food.feature.tags.view.StoreTagSelectionFragment
import com.briratia.hau.food.feature.tags.business.StoreTagSelectionViewModel
import com.briratia.hau.food.feature.tags.model.StoreTagDetails
import com.briratia.hau.food.testing.AppTest
import com.briratia.hau.hngry.AppNavigationDirections
import com.briratia.hau.hngry.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import java.util.UUID

class StoreTagTest : AppTest() {

    /**
     * A fixed managed product id that the selection screen receives for the milk; the final
     * asserts compare the filter's products with it.
     */
    private val milk = UUID.fromString("8a483692-aa29-41d8-b325-4eb344ef621a")

    /**
     * The activity's primary navigation fragment is the nav host, and its child's primary fragment
     * is the screen on show; throws while either one is unset.
     */
    private fun MainActivity.currentFragment(): Fragment =
        supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!

    /** Types [text] into the search bar and adds the result named [name], as a tap on it does. */
    private fun MainActivity.add(viewModel: ShoppingListViewModel, text: String, name: String) {
        // The click opens the search bar before the text is set.
        findViewById<EditText>(R.id.component_searchbar).apply { performClick(); setText(text) }
        // Waits until the results contain an entry with exactly this name.
        await { viewModel.getSearchViewStateObservable().value?.searchResults?.any { it.name == name } == true }
        val results = viewModel.getSearchViewStateObservable().value!!.searchResults
        // The chosen result is added together with the whole result list, with the search-list
        // source.
        viewModel.addItem(results.first { it.name == name }, results, ShoppingListAddItemSource.SearchList)
    }

    @Test
    fun aStoreAssignedToAProductFiltersTheList() {
        val activity = signIn("stores@example.test")
        activity.createList("Home")
        activity.navController.navigate(AppNavigationDirections.actionGlobalShoppingListDestination())
        await { (activity.currentFragment() as? ShoppingListFragment)?.view != null }
        // getViewModel on the fragment returns the instance that the screen itself uses.
        val list = activity.currentFragment().getViewModel<ShoppingListViewModel>()
        activity.add(list, "Milk", "Milk")
        activity.add(list, "Bread", "Bread")
        // Both adds have reached the selected list's items.
        await { list.getViewStateObservable().value?.selectedListInfo?.items?.size == 2 }

        // The only list's id, read from the DAO, as a string for the navigation arguments.
        val listId = runBlocking { GlobalContext.get().get<ShoppingListDao>().getLists() }.single().id.toString()
        // Opens the selection for milk's id and name, with an empty third argument.
        activity.navController.navigate(ShoppingListFragmentDirections.actionShoppingListToStoreTagSelection(listId, milk.toString(), "Milk", ""))
        await { (activity.currentFragment() as? StoreTagSelectionFragment)?.view != null }
        val viewModel = activity.currentFragment().getViewModel<StoreTagSelectionViewModel>()
        // The returned collection fills in later, hence the wait below.
        val tags = viewModel.bindUI(listId, listOf(getProductIdentifier(milk, "Milk", "")))
        await { tags.isNotEmpty() }
        // Each entry pairs a tag with the second value that onItemClicked takes back.
        val supermarket = tags.first { it.first.storeName == "Supermarket" }
        viewModel.onItemClicked(supermarket.first, supermarket.second)
        // Going back returns to the shopping list, as the next wait checks.
        viewModel.onBack()
        await { activity.navController.currentDestination?.id == R.id.shopping_list_destination }
        // Waits for a Supermarket filter entry whose products are no longer empty.
        await { list.getViewStateObservable().value?.storeTags.orEmpty().any { it.first.storeTag.storeName == "Supermarket" && it.first.products.isNotEmpty() } }
        val filter = list.getViewStateObservable().value!!.storeTags.first { it.first.storeTag.storeName == "Supermarket" && it.first.products.isNotEmpty() }.first
        list.onTagSelected(filter.storeTag)
        // The boolean of the pair turns true once the tag is the selected filter.
        await { list.getViewStateObservable().value!!.storeTags.single { it.first.storeTag == filter.storeTag }.second }
        // The list shows only items whose product the selected store lists.
        assertEquals(listOf(milk), filter.products.map { (it as? ProductIdentifier.Managed)?.productId })
        // Of the two items, exactly one, the milk, has a product that the filter lists.
        assertEquals(1, list.getViewStateObservable().value!!.selectedListInfo!!.items.count { filter.products.contains(it.productIdentifier) })
    }
}
