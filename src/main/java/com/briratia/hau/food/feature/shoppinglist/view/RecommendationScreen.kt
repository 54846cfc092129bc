/*
 * Renders a vertically scrolling screen of product recommendations in up to three sections:
 * personal picks, seasonal products, and collapsible panels that group easy-to-store products by
 * storage compartment. Each section shows a Header and then a horizontally scrolling grid.
 * getNumberOfRows and getGridHeight size each grid so that its fixed height fits its rows exactly.
 * Every chip is drawn by Item, which checks the view model's added items to decide whether the
 * chip is selected, and on tap either adds the product or opens its details. The only state kept
 * here is each panel's expanded flag; scroll gestures are reported back only so the caller can
 * hide the keyboard.
 */
package com.briratia.hau.food.feature.shoppinglist.view

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.paint
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.briratia.hau.food.application.core.repository.getIconName
import com.briratia.hau.food.application.ui.theme.HngryColors
import com.briratia.hau.food.application.ui.theme.HngryTheme
import com.briratia.hau.food.core.extensions.getIdentifier
import com.briratia.hau.food.core.extensions.sanitizedToString
import com.briratia.hau.food.feature.inventory.repository.InventoryInfo
import com.briratia.hau.food.feature.search.business.ProductSearchViewModel
import com.briratia.hau.food.feature.shoppinglist.business.add.ShoppingListAddItemSource
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType
import com.briratia.hau.food.feature.storage.view.storage.nameAsStringResource
import com.briratia.hau.hngry.R
import kotlin.math.min

/**
 * Stacks the three sections in one full-screen column, with 10dp between them, under the app
 * theme.
 */
@Composable
fun RecommendationScreen(
    recommendedProducts: List<InventoryInfo>,
    seasonalProducts: List<InventoryInfo>,
    easyToStoreProducts: Map<StorageCompartmentType, List<InventoryInfo>>,
    viewModel: ProductSearchViewModel,
    hideKeyboardOnScroll: () -> Unit
) {
    HngryTheme {
        // No delta is returned as consumed, so the parent scroll receives it. The callback exists
        // only to hide the keyboard whenever the user scrolls.
        val scrollableState = rememberScrollableState { delta ->
            hideKeyboardOnScroll()
            0f
        }
        // verticalScroll comes before padding, so the 28dp top and bottom padding scrolls with the
        // content. Because background comes after padding, primary03 fills only the padded inner
        // area. The extra scrollable sits on the same element only to observe drags.
        val modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())
            .padding(top = 28.dp, bottom = 28.dp).background(HngryTheme.colors.primary03)
            .scrollable(scrollableState, Orientation.Vertical)
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        )
        {
            // Each section is skipped when its data is empty, which keeps the grids away from zero
            // rows: getGridHeight(0) would be 0·50 + (−1)·10 = −10dp.
            if (recommendedProducts.isNotEmpty()) {
                MyProductsSection(Modifier, recommendedProducts, viewModel)
            }
            if (seasonalProducts.isNotEmpty()) {
                SeasonalProductsSection(Modifier, seasonalProducts, viewModel)
            }
            if (easyToStoreProducts.isNotEmpty()) {
                EasyToStoreSection(easyToStoreProducts, Modifier, viewModel)
            }
        }
    }
}

/**
 * Draws a section title in h5 and a description in caption, left-aligned with 20dp side insets so
 * they line up with the grids' 20dp content padding.
 */
@Composable
private fun Header(
    modifier: Modifier = Modifier,
    @StringRes titleRes: Int,
    @StringRes descriptionRes: Int
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, bottom = 10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(titleRes),
            color = HngryTheme.colors.textPrimary,
            textAlign = TextAlign.Left,
            style = MaterialTheme.typography.h5
        )
        Text(
            text = stringResource(descriptionRes),
            color = HngryTheme.colors.textPrimary,
            textAlign = TextAlign.Left,
            style = MaterialTheme.typography.caption
        )
    }
}

/**
 * Seasonal grid without item keys, so lazy items are matched by position; otherwise it is laid out
 * like MyProductsSection.
 */
@Composable
private fun SeasonalProductsSection(
    modifier: Modifier,
    list: List<InventoryInfo>,
    model: ProductSearchViewModel
) {
    Header(
        titleRes = R.string.recommendations_seasonal_title,
        descriptionRes = R.string.recommendations_seasonal_description
    )
    // For example, 7 products give min(4, 7) = 4 rows and a height of 4·50 + 3·10 = 230dp. The
    // horizontal grid fills each column top to bottom, so the chips sit in two columns of 4 and 3.
    val numberOfRows = getNumberOfRows(list.size)
    val listHeight = getGridHeight(numberOfRows)
    LazyHorizontalGrid(
        rows = GridCells.Fixed(numberOfRows),
        modifier = modifier.padding(bottom = 28.dp).height(listHeight).testTag("seasonalProducts"),
        contentPadding = PaddingValues(horizontal = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(13.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        items(list) { product ->
            Item(modifier, product, ShoppingListAddItemSource.Recommendation, model)
        }
    }
}

/**
 * Draws one Header, then one panel per map entry in the map's iteration order; each panel has its
 * own expand state.
 */
@Composable
private fun EasyToStoreSection(
    map: Map<StorageCompartmentType, List<InventoryInfo>>,
    modifier: Modifier,
    model: ProductSearchViewModel
) {
    Header(
        titleRes = R.string.recommendations_easy_to_store_title,
        descriptionRes = R.string.recommendations_easy_to_store_description
    )
    map.forEach {
        EasyToStoreComponent(
            modifier,
            it.key,
            it.value,
            model
        )
    }
}

/**
 * Collapsible panel for one compartment type: tapping anywhere on the column toggles expanded. The
 * toggle animates the panel's width, height, corner radius and arrow rotation together, and fades
 * the product grid in or out.
 */
@Composable
private fun EasyToStoreComponent(
    modifier: Modifier,
    type: StorageCompartmentType,
    list: List<InventoryInfo>,
    model: ProductSearchViewModel
) {
    // Held in remember, so each panel keeps its own flag only while it stays in composition.
    var expanded by remember { mutableStateOf(false) }
    val numberOfRows = getNumberOfRows(list.size)
    val listHeight = getGridHeight(numberOfRows)
    val arrowRotation by animateFloatAsState(targetValue = if (expanded) 180f else 0f)
    val headerPadding = 50.dp
    val verticalPadding = 10.dp
    // The outer padding shrinks to 0 as the header padding grows to 20dp, so the panel widens to
    // full width while the title stays put. Collapsed gives 20 + 0 + 15 = 35dp to the text, and
    // expanded gives 0 + 20 + 15 = 35dp.
    val horizontalPadding by animateDpAsState(if (expanded) 0.dp else 20.dp)
    val horizontalHeaderPadding by animateDpAsState(if (expanded) 20.dp else 0.dp)
    // Collapsed, the panel is exactly the 50dp header row. Expanded, it adds the grid height plus
    // 20dp: with 3 products that is 50 + (3·50 + 2·10) + 20 = 240dp.
    val headerHeight by animateDpAsState(
        if (expanded) headerPadding + listHeight + 20.dp else headerPadding
    )
    // getModifier uses this radius only in its collapsed branch, so the rounding visibly animates
    // only while collapsing.
    val cornerRadius by animateDpAsState(if (expanded) 0.dp else 6.dp)

    Column(
        modifier = getModifier(
            modifier = modifier
                .padding(horizontal = horizontalPadding)
                .fillMaxWidth()
                .clickable { expanded = !expanded },
            expanded,
            getBackgroundColor(type, HngryTheme.colors),
            HngryTheme.colors.itemBorder,
            cornerRadius
        ).height(headerHeight).testTag("easyToStorePanel"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Fixed at 50dp to match headerPadding, so the collapsed panel shows just this row.
        Row(
            modifier = modifier.fillMaxWidth().padding(horizontal = horizontalHeaderPadding).height(50.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val title = stringResource(id = type.nameAsStringResource())
            Text(
                text = title,
                modifier = modifier.padding(horizontal = 15.dp),
                color = HngryTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.body1
            )
            Spacer(modifier.weight(1f))
            // The down arrow rotates 180° when expanded, through the animated arrowRotation.
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_down),
                contentDescription = null,
                modifier = modifier.size(50.dp).rotate(arrowRotation),
                colorFilter = ColorFilter.tint(HngryTheme.colors.itemBorder)
            )
        }
        // The 300ms fade runs alongside the height animation, so the grid does not pop in at full
        // opacity.
        AnimatedVisibility(
            visible = expanded,
            enter = fadeIn(animationSpec = tween(durationMillis = 300)),
            exit = fadeOut(animationSpec = tween(durationMillis = 300))
        ) {
            LazyHorizontalGrid(
                rows = GridCells.Fixed(numberOfRows),
                modifier = modifier
                    .padding(bottom = 28.dp)
                    .height(listHeight)
                    .clickable(enabled = false) {}
                    .testTag("easyToStoreProducts"),
                contentPadding = PaddingValues(horizontal = verticalPadding * 2),
                horizontalArrangement = Arrangement.spacedBy(13.dp),
                verticalArrangement = Arrangement.spacedBy(verticalPadding)
            ) {
                items(list) { product ->
                    Item(modifier, product, ShoppingListAddItemSource.Recommendation, model)
                }
            }
        }
    }
}

/**
 * Caps a grid at 4 rows; smaller lists use one row per item, e.g. 2 items give 2 rows.
 */
private fun getNumberOfRows(numberOfItems: Int): Int = min(4, numberOfItems)

/**
 * The height is n item heights plus n−1 gaps. 50dp matches Item's requiredHeight and 10dp matches
 * the grids' vertical spacing, so 4 rows take 230dp.
 */
private fun getGridHeight(numberOfRows: Int): Dp {
    val itemHeight = 50.dp
    val verticalSpacing = 10.dp
    return numberOfRows * itemHeight + (numberOfRows - 1) * verticalSpacing
}

/**
 * As an expression without an else branch, this when must cover every StorageCompartmentType.
 * Pantry, SupplyCloset and Default share the pantry background.
 */
private fun getBackgroundColor(
    type: StorageCompartmentType,
    colors: HngryColors
): Color = when (type) {
    StorageCompartmentType.Fridge -> colors.fridgeBackground
    StorageCompartmentType.ZeroDegree -> colors.zeroDegreeBackground
    StorageCompartmentType.Freezer -> colors.freezerBackground
    StorageCompartmentType.Pantry, StorageCompartmentType.SupplyCloset, StorageCompartmentType.Default -> colors.pantryBackground
}

// Expanded panels draw only a top and bottom line; collapsed panels get a rounded full border.
private fun getModifier(
    modifier: Modifier,
    selected: Boolean,
    background: Color,
    borderColor: Color,
    cornerRadius: Dp
): Modifier {
    // Kept as a raw float so it can be turned back into dp, and then into pixels inside the draw
    // scope, where density is known.
    val borderWidth = 0.5.dp.value
    return if (selected) {
        modifier
            .background(background)
            .drawBehind {
                // Each line is centred half a stroke in from the edge, so the full stroke stays
                // inside the bounds. At density 2 the stroke is 1px, and the lines sit at y = 0.5
                // and height − 0.5.
                val strokeWidth = borderWidth.dp.toPx()
                val halfStroke = strokeWidth / 2

                val topY = halfStroke + 0
                val bottomY = size.height - halfStroke

                drawLine(
                    color = borderColor,
                    start = Offset(0f, topY),
                    end = Offset(size.width, topY),
                    strokeWidth = strokeWidth
                )
                drawLine(
                    color = borderColor,
                    start = Offset(0f, bottomY),
                    end = Offset(size.width, bottomY),
                    strokeWidth = strokeWidth
                )
            }
    } else {
        modifier
            .background(background, RoundedCornerShape(cornerRadius))
            .border(borderWidth.dp, borderColor, RoundedCornerShape(cornerRadius))
    }
}

/**
 * Top section of personal recommendations. Items are keyed by productId, so the list must not
 * contain the same productId twice, because lazy grid keys have to be unique.
 */
@Composable
private fun MyProductsSection(modifier: Modifier, list: List<InventoryInfo>, model: ProductSearchViewModel) {
    Header(
        titleRes = R.string.recommendations_for_you,
        descriptionRes = R.string.recommendations_for_you_description
    )
    val numberOfRows = getNumberOfRows(list.size)
    val listHeight = getGridHeight(numberOfRows)
    LazyHorizontalGrid(
        rows = GridCells.Fixed(numberOfRows),
        modifier = modifier.padding(bottom = 28.dp).height(listHeight).testTag("myProducts"),
        contentPadding = PaddingValues(horizontal = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(13.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        items(list, key = { it.item.productId }) { product ->
            Item(modifier, product, ShoppingListAddItemSource.Recommendation, model)
        }
    }
}

/**
 * One product chip, 50dp tall and at most 275dp wide. It can show an icon, a name, an optional
 * note and, when selected, an edit badge; tapping calls into the view model.
 */
@Composable
internal fun Item(
    modifier: Modifier = Modifier,
    info: InventoryInfo,
    source: ShoppingListAddItemSource,
    model: ProductSearchViewModel,
) {
    // Selected only when the source is not Recommendation and some added item matches both the
    // sanitized product id string and the note id. A null added-items list yields null, and the
    // comparison with true makes that false.
    val selected = source != ShoppingListAddItemSource.Recommendation
            && model.searchResultsAddedItems()?.any { addedItem ->
        addedItem.productIdentifier.stringValue == info.item.productId.sanitizedToString()
                && addedItem.productIdentifier.noteId.value == info.item.noteId
    } == true
    val unknownProduct = stringResource(R.string.shopping_list_unknown_product)
    // When productName takes fold's first branch, the localized unknown-product label is shown
    // instead.
    val name = info.item.productName.fold({ unknownProduct }, { it.name })
    // The note is shown only for the Recommendation source; other sources get an empty string,
    // which hides the note Text.
    val note = if (source == ShoppingListAddItemSource.Recommendation) info.item.note else ""
    val context = LocalContext.current
    // The icon drawable is looked up by the name that getIconName derives from the product icon.
    val drawableId =
        context.getIdentifier(info.item.productIcon.getIconName())
    val density = context.resources.displayMetrics.density
    val maxDP = 275f
    // Width is 80% of the screen width in dp, capped at 275. A 720px screen at density 2 gives
    // 576/2 = 288, so it is capped to 275; 480px at density 1.5 gives 384/1.5 = 256dp.
    val maxWidth = min(
        ((context.resources.displayMetrics.widthPixels * 0.8) / density).toInt(),
        maxDP.toInt()
    )
    val textColor =
        if (selected) HngryTheme.colors.itemTextSelected else HngryTheme.colors.textPrimary
    val subtitleColor =
        if (selected) HngryTheme.colors.itemTextSelected else HngryTheme.colors.textPrimary
    val backgroundColor =
        if (selected) HngryTheme.colors.itemSelectedBackground else HngryTheme.colors.primary04
    val borderColor =
        if (selected) HngryTheme.colors.itemSelectedBorder else HngryTheme.colors.itemBorder
    Row(
        modifier = modifier
            .clickable {
                // A selected chip opens its product details with the current added items; any
                // other chip is added to the list, tagged with its source.
                if (selected) {
                    model.goToProductDetails(
                        info.item.productId,
                        info.item.note,
                        info.name,
                        model.searchResultsAddedItems()
                    )
                } else {
                    model.addItem(
                        info.item,
                        source
                    )
                }
            }
            .width(maxWidth.dp)
            .requiredHeight(50.dp)
            .background(backgroundColor, RoundedCornerShape(8.dp))
            .border(
                width = 0.5.dp,
                color = borderColor,
                shape = RoundedCornerShape(8.dp)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = drawableId),
            contentDescription = null,
            modifier = modifier.width(56.dp),
            colorFilter = ColorFilter.tint(subtitleColor)
        )
        Text(
            text = name,
            modifier = modifier.padding(start = 14.dp),
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.body1
        )
        if (note.isNotEmpty()) {
            Text(
                text = note,
                modifier = modifier.padding(start = 10.dp),
                color = HngryTheme.colors.textTertiary,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.subtitle1
            )
        }

        // The weighted Spacer pushes the edit badge to the chip's right edge; the badge is drawn
        // over its background image with 10dp padding.
        if (selected) {
            Spacer(
                modifier
                    .weight(1f)
            )
            val modifierBox =
                modifier
                    .padding(10.dp)
                    .paint(
                        painterResource(R.drawable.ic_edit_background)
                    )
            Box(modifierBox, contentAlignment = Alignment.Center) {
                Image(
                    painterResource(R.drawable.ic_edit_green), null
                )
            }
        }
    }
}
