/*
 * Returns whether the current user is anonymous by calling LoginRepository.isAnonymousUser on each
 * invocation.
 */
package com.briratia.hau.food.feature.payment.usecase

import com.briratia.hau.food.feature.login.repository.LoginRepository

class GetIsAnonymousUseCase(
    private val loginRepository: LoginRepository
) {
    operator fun invoke(): Boolean {
        return loginRepository.isAnonymousUser()
    }
}
