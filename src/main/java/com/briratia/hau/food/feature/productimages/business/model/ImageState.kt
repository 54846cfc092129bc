/*
 * Image states, each with an integer code; fromCode maps a code back to its state.
 */
package com.briratia.hau.food.feature.productimages.business.model

enum class ImageState constructor(val code: Int) {
    Downloading(0),
    Downloaded(1),
    Uploading(2),
    Uploaded(3),
    /**
     * Codes do not follow declaration order, so ordinal differs from code here.
     */
    Deleting(5),
    Error(4),

    ;

    companion object {
        fun fromCode(code: Int): ImageState? {
            // An unknown code, such as 7, returns null.
            return values().associateBy { it.code }[code]
        }
    }
}
