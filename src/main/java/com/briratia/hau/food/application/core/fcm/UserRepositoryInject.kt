/*
 * Lets code get UserRepository lazily, since the Koin lookup runs only when this function is
 * invoked.
 */
package com.briratia.hau.food.application.core.fcm

import android.content.ComponentCallbacks
import com.briratia.hau.food.feature.users.repository.UserRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class UserRepositoryInject(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> UserRepository {

    /**
     * A null qualifier or parameters factory is passed through as it is to Koin's get.
     */
    override fun invoke(
    ): UserRepository =
        callbacks.getKoinScope().get(UserRepository::class, qualifier, parameters)
}
