package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.feature.login.repository.preferences.LoginPreferences
import com.briratia.hau.food.feature.notification.business.NotificationHandler
import com.briratia.hau.food.feature.shoppinglist.business.sync.usecase.ShowUserNotificationUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Object that is used to instantiate an instance of [ShowUserNotificationUseCase].
 * Its [invoke] method is called with the current scope and the definition parameters.
 */
internal object ShowUserNotificationUseCaseDefinition : (Scope, ParametersHolder) -> ShowUserNotificationUseCase {
    /**
     * Definition parameters are ignored.
     */
    override fun invoke(factory: Scope, it: ParametersHolder): ShowUserNotificationUseCase {
        // RemoteConfig is also requested by AddToInventoryUseCase; whether both share one instance
        // depends on how it is registered. A missing binding throws here.
        return ShowUserNotificationUseCase(
            notificationHandler = factory.get<NotificationHandler>(),
            loginPreferences = factory.get<LoginPreferences>(),
            remoteConfig = factory.get<RemoteConfig>()
        )
    }
}
