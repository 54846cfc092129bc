/*
 * Stores in SharedPreferences whether the new-product-image hint card has been shown. The flag
 * reads false until it is set, and apply writes it asynchronously.
 */
package com.briratia.hau.food.feature.hints.business

import android.content.SharedPreferences

class HintCardsPreferences(private val sharedPreferences: SharedPreferences) {

    fun isNewProductImageHintCardShown() = sharedPreferences.getBoolean("new_product_image_hint_card_shown", false)

    fun setIsNewProductImageHintCardShown(shown: Boolean) = sharedPreferences.edit().putBoolean("new_product_image_hint_card_shown", shown).apply()

    companion object
}
