/*
 * One answer option: icon, text, optional animation ids, preselected flag, selection.
 */
package com.briratia.hau.food.feature.gettoknow.model

data class GetToKnowAnswer(
    val iconId: Int,
    val questionStringId: Int,
    val animationId: Int? = null,
    val isPreChecked: Boolean = false,
    val id: GetToKnowSelection,
)
