/*
 * Checks product search in a new shopping list: matches by synonym and by misspelling, and a query
 * with an extra word that is kept as the added item's note. openNewList creates a list and returns
 * the view model of the shown list screen. type enters text in the search bar and waits for a
 * result with a given name. The tests then add through the view model and read the item back from
 * the view state or from the DAO.
 */
package com.briratia.hau.food.feature.search

import android.widget.EditText
import com.briratia.hau.food.application.main.view.MainActivity
import com.briratia.hau.food.feature.products.ProductIdentifier
import com.briratia.hau.food.feature.search.business.usecase.SearchMatch
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListViewModel
import com.briratia.hau.food.feature.shoppinglist.business.add.ShoppingListAddItemSource
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.feature.shoppinglist.view.ShoppingListFragment
import com.briratia.hau.food.testing.AppTest
import com.briratia.hau.hngry.AppNavigationDirections
import com.briratia.hau.hngry.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.util.UUID

class ProductSearchTest : AppTest() {

    private val strawberries = UUID.fromString("4d33995e-0485-4dc9-99de-1a733bf22e10")

    private fun MainActivity.openNewList(): ShoppingListViewModel {
        // The list must exist before navigating, so the screen has a list selected.
        createList("Home")
        navController.navigate(AppNavigationDirections.actionGlobalShoppingListDestination())
        await { (supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as? ShoppingListFragment)?.view != null }
        // getViewModel is scoped to the list fragment, so it is the instance the screen uses.
        return (supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!).getViewModel()
    }

    /** Types [text] into the search bar, as the user does, and waits for a result named [name]. */
    private fun MainActivity.type(viewModel: ShoppingListViewModel, text: String, name: String): List<SearchMatch> {
        // Clicks the bar first, then sets the text, as a user would.
        findViewById<EditText>(R.id.component_searchbar).apply { performClick(); setText(text) }
        // Results arrive after typing, so the method waits for the named one before returning the
        // whole list.
        await { viewModel.getSearchViewStateObservable().value?.searchResults?.any { it.name == name } == true }
        return viewModel.getSearchViewStateObservable().value!!.searchResults
    }

    @Test
    fun typingFindsProductsBySynonymAndMisspeltNameAndAddsOne() {
        val activity = signIn("search@example.test")
        val viewModel = activity.openNewList()
        // The first query only has to produce a Sourdough result, and its results are not used.
        activity.type(viewModel, "Sourdo", "Sourdough")
        val results = activity.type(viewModel, "Strawbery", "Strawberries")
        viewModel.addItem(results.first { it.name == "Strawberries" }, results, ShoppingListAddItemSource.SearchList)
        await {
            // The safe cast skips items with other kinds of identifier, so only a managed product
            // with the strawberries UUID matches.
            viewModel.getViewStateObservable().value?.selectedListInfo?.items.orEmpty()
                .any { (it.productIdentifier as? ProductIdentifier.Managed)?.productId == strawberries }
        }
    }

    @Test
    fun addingAResultWithANoteKeepsTheNote() {
        val activity = signIn("note@example.test")
        val viewModel = activity.openNewList()
        val results = activity.type(viewModel, "Strawberries Fresh", "Strawberries")
        // Picks the Strawberries match whose product note is Fresh, the word typed after the name.
        viewModel.addItem(results.first { it.name == "Strawberries" && it.product.note == "Fresh" }, results, ShoppingListAddItemSource.SearchList)
        val dao = GlobalContext.get().get<ShoppingListDao>()
        await { runBlocking { dao.getAllItems() }.any { it.productId == strawberries } }
        val item = runBlocking { dao.getAllItems() }.single { it.productId == strawberries }
        // One pair assertion checks both the note text and its lowercase id.
        assertEquals("Fresh" to "fresh", item.note to item.noteId)
    }
}
