/*
 * Names the four host groups that HostFactory rotates separately.
 */
package com.briratia.hau.food.application.network

enum class HostType {
    MAIN,
    LOGIN,
    CAMERA,
    PRODUCT_IMAGE
}
