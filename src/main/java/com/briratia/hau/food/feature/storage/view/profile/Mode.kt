/*
 * Two modes, Wizard and Standalone.
 */
package com.briratia.hau.food.feature.storage.view.profile

enum class Mode {
    Wizard, Standalone
}
