/*
 * Two layout choices for buttons: Horizontal or Vertical.
 */
package com.briratia.hau.food.core.view

enum class ButtonLayoutType {
    Horizontal,
    Vertical
}
