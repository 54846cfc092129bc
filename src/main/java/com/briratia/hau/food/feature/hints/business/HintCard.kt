/*
 * Lists the hint cards the app can show. Each holds optional string, drawable and raw animation
 * resource ids, plus a required action-button text and whether a close button appears.
 * HintCardDialog.newInstance copies these into dialog arguments and turns each null id into 0,
 * which the dialog reads as "hide this view".
 */
package com.briratia.hau.food.feature.hints.business

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import com.briratia.hau.hngry.R

enum class HintCard(
    @StringRes
    val titleRes: Int? = null,
    @StringRes
    val descriptionRes: Int? = null,
    @DrawableRes
    val imageRes: Int? = null,
    @RawRes
    val animationRes: Int? = null,
    @StringRes
    val actionButtonTextRes: Int,
    val hasCloseButton: Boolean = true
) {

    /**
     * Only a title and action text are set, so the dialog hides the description and image for this
     * card.
     */
    Storage(titleRes = R.string.storage_start_hint_title, actionButtonTextRes = R.string.storage_start_hint_action),

    /**
     * Has no close button, so its action button is the only control that produces a result.
     */
    NewProductImage(
        descriptionRes = R.string.card_hint_new_product_image_title,
        imageRes = R.drawable.ic_hint_new_product_image,
        actionButtonTextRes = R.string.card_hint_new_product_image_action,
        hasCloseButton = false
    ),

    StoreTagFirstPage(
        titleRes = R.string.card_hint_assign_store_0_title,
        descriptionRes = R.string.card_hint_assign_store_0_body,
        animationRes = R.raw.animation_store_tags_hint_card_1,
        actionButtonTextRes = R.string.button_next
    ),

    StoreTagSecondPage(
        titleRes = R.string.card_hint_assign_store_1_title,
        descriptionRes = R.string.card_hint_assign_store_1_body,
        animationRes = R.raw.animation_store_tags_hint_card_2,
        actionButtonTextRes = R.string.card_hint_assign_store_action
    )
}
