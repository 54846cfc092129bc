/*
 * A step's title and description ids, answer layout, and nullable answer list.
 */
package com.briratia.hau.food.feature.gettoknow.model

data class GetToKnowStep(
    val titleStringId: Int,
    val descriptionStringId: Int,
    val answerPresentation: AnswerPresentation,
    val answers: List<GetToKnowAnswer>?,
)
