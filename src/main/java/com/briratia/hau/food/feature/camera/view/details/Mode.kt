/*
 * Two display states: a details view or a full-screen image.
 */
package com.briratia.hau.food.feature.camera.view.details

enum class Mode {
    Details,
    FullScreenImage;
}
