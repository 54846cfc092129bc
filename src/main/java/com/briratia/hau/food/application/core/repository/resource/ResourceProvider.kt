package com.briratia.hau.food.application.core.repository.resource

import android.content.Context

/**
 * Provider for loading strings from resources.
 *
 * @property  context Context
 */
class ResourceProvider(private val context: Context) {

    /**
     * Loads a string resource
     *
     * @param   resource StringResource
     *
     * @return  String
     */
    fun getString(resource: StringResource): String = context.getString(resource.resId)

}
