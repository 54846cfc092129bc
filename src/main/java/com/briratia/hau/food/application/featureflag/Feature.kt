/*
 * Lists the features that providers can switch and looks one up by name ignoring case, so "camera"
 * gives Camera and an unknown name gives null.
 */
package com.briratia.hau.food.application.featureflag

import java.util.Locale

enum class Feature {
    Camera,
    DevSettings,
    CameraPromo,
    StoreTags,
    DeltaBuyLocation,
    CameraPromoScreen,
    NewRecommendations,
    ;

    companion object {
        fun feature(name: String): Feature? {
            return Feature.values().firstOrNull {
                it.name.lowercase(Locale.ROOT) == name.lowercase(Locale.ROOT)
            }
        }
    }
}
