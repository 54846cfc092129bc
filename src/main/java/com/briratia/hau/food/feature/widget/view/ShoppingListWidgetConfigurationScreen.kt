/*
 * Renders the settings screen where the user picks which shopping list a home-screen widget shows.
 * ShoppingListWidgetConfigScreen asks the view model for a state flow tied to the given widget id
 * and shows one of three bodies under a common app bar: a loading animation, a logged-out message
 * or the list picker. Each picker row sends a ShoppingListSelection to
 * viewModel::selectShoppingList. The view model's updated selection then flows back through the
 * same state to decide which row's tick is highlighted.
 */
package com.briratia.hau.food.feature.widget.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

import com.briratia.hau.food.application.ui.component.LoadingAnimation
import com.briratia.hau.food.application.ui.component.SimpleAppBar
import com.briratia.hau.food.application.ui.theme.HngryTheme
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListSimple
import com.briratia.hau.food.feature.widget.business.ShoppingListSelection
import com.briratia.hau.food.feature.widget.business.ShoppingListWidgetConfigurationViewModel
import com.briratia.hau.hngry.R

/**
 * Applies the scaffold's content padding before centring, so the message is centred in the space
 * below the app bar rather than the whole window.
 */
@Composable
private fun NotLoggedInView(contentPadding: PaddingValues) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(contentPadding),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(R.string.widget_configuration_logged_out_info),
            modifier = Modifier.padding(12.dp),
            color = HngryTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = TextStyle(fontSize = 16.sp),
        )
    }
}

@Composable
internal fun SelectableListItem(titleText: String, isSelected: Boolean, onItemClick: () -> Unit) {
    Surface {
        // The clickable modifier comes before the inner padding, so the whole fixed-height row
        // reacts to taps, not just the padded content area.
        ConstraintLayout(
            modifier = Modifier
                .height(dimensionResource(R.dimen.appwidget_config_list_item_height))
                .fillMaxWidth()
                .clickable(onClick = onItemClick)
                .padding(horizontal = 10.dp, vertical = 4.dp),
        ) {
            val (nameText, progressIcon) = createRefs()
            Text(
                text = titleText,
                modifier = Modifier.constrainAs(nameText) { centerVerticallyTo(parent) },
                style = TextStyle(fontSize = 16.sp),
                color = HngryTheme.colors.textPrimary,
            )
            // The tick is drawn on every row and only its tint changes, orange when selected and
            // white otherwise, so selecting a row never shifts the layout.
            Icon(
                Icons.Filled.Done,
                contentDescription = "",
                modifier = Modifier
                    .constrainAs(progressIcon) {
                        end.linkTo(parent.end)
                        centerVerticallyTo(parent)
                    }
                    .size(42.dp)
                    .padding(8.dp),
                tint = if (isSelected) HngryTheme.colors.primaryOrange else HngryTheme.colors.primaryWhite,
            )
            // The chain spreads the name and the tick across the row, while the icon's own end
            // link keeps the tick against the right edge.
            createHorizontalChain(nameText, progressIcon)
        }
    }
}

@Composable
private fun ShoppingListSelectionList(
    shoppingLists: List<ShoppingListSimple>,
    shoppingListSelection: ShoppingListSelection?,
    onShoppingListSelected: (ShoppingListSelection) -> Unit,
) {
    // With an empty shoppingLists, only the leading last-viewed row is shown, so the user can
    // still pick something.
    LazyColumn {
        // Leading entry that is not bound to a specific shopping list
        item {
            // The last-viewed row is matched by type with `is`, so any LastViewed selection
            // highlights it, and a null selection highlights no row.
            SelectableListItem(
                titleText = stringResource(R.string.widget_configuration_active_list),
                isSelected = shoppingListSelection is ShoppingListSelection.LastViewed,
                onItemClick = { onShoppingListSelected(ShoppingListSelection.LastViewed) },
            )
        }
        // Each list row is matched by comparing the current selection with a newly built
        // SpecificList for that row's id. For example, a selection of SpecificList(7) highlights
        // only the row whose id is 7, provided SpecificList equality compares the id.
        items(shoppingLists) { shoppingList ->
            SelectableListItem(
                titleText = shoppingList.name,
                isSelected = shoppingListSelection == ShoppingListSelection.SpecificList(shoppingList.id),
                onItemClick = { onShoppingListSelected(ShoppingListSelection.SpecificList(shoppingList.id)) },
            )
        }
    }
}

@Composable
fun ShoppingListWidgetConfigScreen(
    viewModel: ShoppingListWidgetConfigurationViewModel,
    appWidgetId: Int,
    onUpClick: () -> Unit,
) {
    // collectAsState is given no initial value, which works only because bindUi returns a
    // StateFlow, and each new state it emits recomposes the screen.
    val viewState by viewModel.bindUi(appWidgetId).collectAsState()
    Scaffold(topBar = {
        SimpleAppBar(stringResource(R.string.widget_configuration_title), onUpClick)
    }) { contentPadding ->
        when {
            // Loading is checked first, so the logged-in flag is only consulted once loading has
            // finished and cannot flash the logged-out message too early.
            viewState.isLoading -> {
                LoadingAnimation(
                    modifier = Modifier
                        .padding(contentPadding)
                        .fillMaxSize(),
                )
            }
            viewState.isLoggedIn.not() -> NotLoggedInView(contentPadding)
            else -> ShoppingListSelectionList(
                viewState.shoppingLists,
                viewState.shoppingListSelection,
                viewModel::selectShoppingList,
            )
        }
    }
}
