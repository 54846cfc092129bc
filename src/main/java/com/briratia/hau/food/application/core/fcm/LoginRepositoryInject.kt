/*
 * Puts off resolving LoginRepository through Koin by exposing the lookup as a function value.
 */
package com.briratia.hau.food.application.core.fcm

import android.content.ComponentCallbacks
import com.briratia.hau.food.feature.login.repository.LoginRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * The qualifier and the parameters factory are kept as given and passed unchanged to every lookup.
 */
class LoginRepositoryInject(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> LoginRepository {

    override fun invoke(
    ): LoginRepository =
        callbacks.getKoinScope().get(LoginRepository::class, qualifier, parameters)
}
