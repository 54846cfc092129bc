/*
 * Builds UserAuthentication for Koin from one inferred dependency, followed by the anonymous,
 * Google, Facebook and email login strategies. Each strategy is resolved from the scope by its
 * explicit type.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.login.business.UserAuthentication
import com.briratia.hau.food.feature.login.business.loginstrategy.FacebookLoginStrategy
import com.briratia.hau.food.feature.login.business.loginstrategy.GoogleLoginStrategy
import com.briratia.hau.food.feature.login.business.loginstrategy.anonymous.AnonymousLoginStrategy
import com.briratia.hau.food.feature.login.business.loginstrategy.email.EmailLoginStrategy
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for [UserAuthentication].
 */
internal object UserAuthenticationFactory : (Scope, ParametersHolder) -> UserAuthentication {
    override fun invoke(scope: Scope, it: ParametersHolder): UserAuthentication {
        // Explicit type arguments fix which strategy is looked up for each of the last four
        // constructor positions. The first argument's type comes only from the constructor, so
        // changing that parameter changes what Koin resolves here.
        return UserAuthentication(
            scope.get(),
            scope.get<AnonymousLoginStrategy>(),
            scope.get<GoogleLoginStrategy>(),
            scope.get<FacebookLoginStrategy>(),
            scope.get<EmailLoginStrategy>()
        )
    }
}
