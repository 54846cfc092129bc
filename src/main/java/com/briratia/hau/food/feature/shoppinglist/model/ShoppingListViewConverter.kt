/*
 * Converts shopping list data between the repository layer and the view layer. Database items
 * become view items through toView, which derives a product identifier and a flag for whether the
 * item has a product image. View items go back through toDb, which stores custom products under
 * the empty UUID. Image lookup uses a key made of the item's identifier and its lowercased note.
 * ShoppingListInfo.toView builds on the item and category conversions and passes the same image
 * map to every item.
 */
package com.briratia.hau.food.feature.shoppinglist.model

import com.briratia.hau.food.core.extensions.dateFromTimestamp
import com.briratia.hau.food.core.extensions.emptyUUID
import com.briratia.hau.food.feature.productimages.business.model.ImageState
import com.briratia.hau.food.feature.productimages.business.model.ProductImage
import com.briratia.hau.food.feature.productimages.business.model.toDefaultLowercase
import com.briratia.hau.food.feature.products.ProductIdentifier
import com.briratia.hau.food.feature.products.getProductIdentifier
import com.briratia.hau.food.feature.products.repository.managedproducts.ProductCategory
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListInfo
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListItem
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListItemWithSynonym

/** Returns identifier for a given shopping list item */
private fun getIdentifier(item: ShoppingListItem): String {
    // Items stored with the empty UUID have no product id, so the internal database name becomes
    // the key instead; a managed item uses its UUID as a string.
    return if (item.productId == emptyUUID) {
        item.internalDatabaseName
    } else {
        item.productId.toString()
    }
}

/** Returns true if the shopping list item has a product image that is not being deleted */
private fun hasProductImage(
    item: ShoppingListItem,
    productImages: Map<Pair<String, String>, ProductImage>
): Boolean {
    // The key pairs the identifier with the note passed through toDefaultLowercase, so a match
    // depends on the map being keyed the same way.
    val image = productImages[Pair(getIdentifier(item), toDefaultLowercase(item.note))]
    // An image in the Deleting state counts as absent, so the item is shown without it.
    return image != null && image.imageState != ImageState.Deleting
}

/** Converts ShoppingListViewItem to ShoppingListItem. */
fun ShoppingListViewItem.toDb(): ShoppingListItem {
    // Custom products have no product id and are stored with the empty UUID
    val productId = when (val identifier = productIdentifier) {
        is ProductIdentifier.Managed -> identifier.productId
        is ProductIdentifier.Custom -> emptyUUID
    }
    // productId is the empty UUID for Custom identifiers, and noteId is unwrapped from the
    // identifier's value.
    return ShoppingListItem(
        internalDatabaseName,
        isBought,
        productId,
        listId,
        categoryId,
        note = note,
        quantity = quantity,
        quantityUnit = quantityUnit,
        index = index,
        boughtUserId = boughtUserId,
        addUserId = addUserId,
        noteId = productIdentifier.noteId.value,
    )
}

/** Converts ShoppingListItemWithSynonym to ShoppingListViewItem. */
fun ShoppingListItemWithSynonym.toView(
    productImages: Map<Pair<String, String>, ProductImage>
): ShoppingListViewItem {
    // The display name comes from the wrapper's name rather than the item's own, and a null
    // addedDate becomes 0.0 before it is converted to a date.
    return ShoppingListViewItem(
        item.isBought,
        getProductIdentifier(item.productId, item.internalDatabaseName, item.noteId),
        name,
        item.internalDatabaseName,
        item.listId,
        item.categoryId,
        item.note,
        item.quantity,
        item.quantityUnit,
        item.index,
        item.productIcon,
        hasProductImage(item, productImages),
        item.addUserId,
        item.boughtUserId,
        dateFromTimestamp(item.addedDate ?: 0.0)
    )
}

/** Converts ShoppingListItem to ShoppingListViewItem. */
fun ShoppingListItem.toView(): ShoppingListViewItem {
    // With no image map here, the image flag is fixed to false, and productName supplies the
    // display name.
    return ShoppingListViewItem(
        isBought,
        getProductIdentifier(productId, internalDatabaseName, noteId),
        productName,
        internalDatabaseName,
        listId,
        categoryId,
        note,
        quantity,
        quantityUnit,
        index,
        productIcon,
        false,
        addUserId,
        boughtUserId,
        dateFromTimestamp(addedDate ?: 0.0)
    )
}

/** Converts ProductCategory to ProductViewCategory. */
fun ProductCategory.toView(): ProductViewCategory {
    // All three fields are passed explicitly, so ProductViewCategory's default values never apply
    // here.
    return ProductViewCategory(
        name,
        icon,
        bannerIcon
    )
}

/** Converts ShoppingListInfo to ShoppingListViewInfo. */
fun ShoppingListInfo.toView(
    productImages: Map<Pair<String, String>, ProductImage>
): ShoppingListViewInfo {
    // map keeps the order of both items and categories, and every item is checked against the same
    // image map.
    return ShoppingListViewInfo(
        shoppingList.id,
        shoppingList.name,
        shoppingList.sortOrder,
        shoppingList.shareUrl,
        items.map { it.toView(productImages) },
        categories.map { it.toView() }
    )
}
