package com.briratia.hau.food.feature.shoppinglistitemdetail.usecase

import com.briratia.hau.food.feature.products.repository.ProductRepository
import com.briratia.hau.food.feature.products.repository.managedproducts.ProductCategory
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListItem

class UpdateNoteForItemCategoryUseCase(private val productRepository: ProductRepository) {

    /**
     * Update the note for the category of an item and returns the new category.
     *
     * @param item the updated item
     * @param oldNote the note before changing it
     * @param newNote the note after changing it
     */
    suspend operator fun invoke(item: ShoppingListItem, oldNote: String, newNote: String): ProductCategory? {
        // The category is renamed before the lookup, which queries by newNote and so only finds
        // the entry after the rename.
        productRepository.changeNoteOfProductCategory(item.productIdentifier, item.listId, oldNote, newNote)

        // Returns null when no category is stored for the new note.
        val categoryId = productRepository.getProductCategory(
            item.listId, item.productIdentifier, newNote
        ) ?: return null
        return productRepository.getCategory(categoryId)
    }
}
