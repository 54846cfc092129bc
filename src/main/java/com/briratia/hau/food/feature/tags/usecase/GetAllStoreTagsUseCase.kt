/*
 * Lists every store tag for display. General stores are converted with a Context and come first.
 * Specific stores follow and are converted without one.
 */
package com.briratia.hau.food.feature.tags.usecase

import android.content.Context
import com.briratia.hau.food.feature.tags.model.StoreTagDetails
import com.briratia.hau.food.feature.tags.repository.ProductTagRepository
import com.briratia.hau.food.feature.tags.repository.toView

class GetAllStoreTagsUseCase(
    private val tagRepository: ProductTagRepository,
    private val context: Context,
) {

    suspend operator fun invoke(): List<StoreTagDetails> {
        val generalStores = tagRepository.getGeneralStores()
        val specificStores = tagRepository.getSpecificStores()

        // Each group is sorted on its own before the two are joined, ignoring case, so a specific
        // store named "Alpha" still comes after a general store named "Zeta".
        return generalStores.map { it.toView(context) }.sortedBy { it.storeName.lowercase() } +
                specificStores.map { it.toView() }.sortedBy { it.storeName.lowercase() }
    }
}
