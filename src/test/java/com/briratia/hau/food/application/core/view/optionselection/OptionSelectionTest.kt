package com.briratia.hau.food.application.core.view.optionselection

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListViewModel
import com.briratia.hau.food.feature.shoppinglist.view.ShoppingListFragment
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.testing.AppTest
import com.briratia.hau.hngry.AppNavigationDirections
import com.briratia.hau.hngry.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.koin.core.context.GlobalContext

class OptionSelectionTest : AppTest() {

    private fun item() = runBlocking { GlobalContext.get().get<ShoppingListDao>().getAllItems() }.single()

    @Test
    fun choosingACategoryInTheItemDetailsStoresItOnTheItem() {
        val activity = signIn("options@example.test")
        activity.createList("Flat")
        activity.navController.navigate(AppNavigationDirections.actionGlobalShoppingListDestination())
        await { activity.navController.currentDestination?.id == R.id.shopping_list_destination && activity.findViewById<View>(R.id.shoppinglist_search_results) != null }
        val bar = activity.findViewById<EditText>(R.id.component_searchbar)
        bar.performClick()
        bar.setText("Gizmo")
        val screen = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.first { it is ShoppingListFragment }
        val search = ViewModelProvider(screen)[ShoppingListViewModel::class.java].getSearchViewStateObservable()
        await { search.value?.searchedProduct?.let { it.name.equals("Gizmo", true) || it.searchString.equals("Gizmo", true) } == true }
        bar.onEditorAction(EditorInfo.IME_ACTION_GO)
        await { runBlocking { GlobalContext.get().get<ShoppingListDao>().getAllItems() }.isNotEmpty() }
        activity.findViewById<View>(R.id.component_searchbar_backarrow).performClick()
        val before = item().categoryId
        await { activity.findViewById<View>(R.id.shoppinglist_list).findViewById<View>(R.id.button_details_disclosure) != null }
        activity.findViewById<View>(R.id.shoppinglist_list).findViewById<View>(R.id.button_details_disclosure).performClick()
        await { activity.navController.currentDestination?.id == R.id.shoppinglist_item_detail_destination && activity.findViewById<View>(R.id.categoryPanel)?.isShown == true }

        // The panel answers once the item has been loaded.
        await { activity.findViewById<View>(R.id.categoryPanel)?.performClick(); activity.navController.currentDestination?.id == R.id.option_selection_destination }
        await { (activity.findViewById<RecyclerView>(R.id.options_recyclerview)?.childCount ?: 0) > 1 }
        val options = activity.findViewById<RecyclerView>(R.id.options_recyclerview)
        val choice = options.getChildAt(1)
        choice.performClick()

        await { activity.navController.currentDestination?.id == R.id.shoppinglist_item_detail_destination }
        await { item().categoryId != null && item().categoryId != before }
        assertNotEquals(before, item().categoryId)
    }
}
