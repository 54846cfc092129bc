/*
 * Lists the two layouts of the detail screen: the photo with content below it, or the photo
 * fullscreen.
 */
package com.briratia.hau.food.application.imagedetails

enum class DetailScreenState {
    Collapsed, Fullscreen
}
