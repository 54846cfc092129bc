/*
 * Three hinge sides as an enum: LEFT, RIGHT and UNKNOWN.
 */
package com.briratia.hau.food.feature.camera.business.model

enum class HingePosition {

    LEFT,

    RIGHT,

    UNKNOWN
}
