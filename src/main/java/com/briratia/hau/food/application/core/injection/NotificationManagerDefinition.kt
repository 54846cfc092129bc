/*
 * Creates NotificationManager from the NotificationPreferences in the scope and the Android
 * context Koin was started with.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.notification.business.NotificationManager
import com.briratia.hau.food.feature.notification.preferences.NotificationPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NotificationManagerDefinition : Function2<Scope, ParametersHolder, NotificationManager> {

    /**
     * The explicit type argument fixes which dependency is resolved. androidContext() works only
     * when Koin was given an Android context at startup.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): NotificationManager =
        NotificationManager(scope.get<NotificationPreferences>(), scope.androidContext())
}
