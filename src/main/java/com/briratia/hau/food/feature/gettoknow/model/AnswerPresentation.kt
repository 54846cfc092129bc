/*
 * Names the layout a GetToKnowStep uses to show its answer options.
 */
package com.briratia.hau.food.feature.gettoknow.model

enum class AnswerPresentation {
    LIST,
    TILES,
    NOTIFICATION,
}
