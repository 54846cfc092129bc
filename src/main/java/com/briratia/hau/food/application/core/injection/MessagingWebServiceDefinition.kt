/*
 * Creates MessagingWebService by resolving the main and login messaging API factories from the
 * Koin scope and handing both to its constructor.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.core.fcm.MessagingLoginWebApiFactory
import com.briratia.hau.food.application.core.fcm.MessagingMainWebApiFactory
import com.briratia.hau.food.application.core.fcm.MessagingWebService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MessagingWebServiceDefinition : Function2<Scope, ParametersHolder, MessagingWebService> {

    override fun invoke(scope: Scope, it: ParametersHolder): MessagingWebService {

        val mainFactory = scope.get<MessagingMainWebApiFactory>()
        val loginFactory = scope.get<MessagingLoginWebApiFactory>()

        // The main factory goes first and the login factory second. Their types differ, so
        // swapping them would not compile.
        return MessagingWebService(mainFactory, loginFactory)
    }
}
