/*
 * Serves the widget list's RemoteViewsService by building a factory from the application context
 * and the incoming intent.
 */
package com.briratia.hau.food.feature.widget

import android.content.Intent
import android.widget.RemoteViewsService

/**
 * Hands each widget's list view a factory for the widget and list named in the intent extras.
 */
class ShoppingListWidgetService : RemoteViewsService() {

    /**
     * The factory gets the whole intent, so it reads its own extras.
     */
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory =
        ShoppingListRemoteViewsFactory(applicationContext, intent)
}
