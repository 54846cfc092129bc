package com.briratia.hau.food.feature.storage.business.model

/**
 * Helper class to provide feature specific constants.
 */
open class StorageConstantProvider {

    /**
     * The maximum number of compartments allowed.
     */
    open val compartmentLimit: Int
        get() = 500

    /**
     * This empty companion lets extensions be declared on the type itself.
     */
    companion object
}
