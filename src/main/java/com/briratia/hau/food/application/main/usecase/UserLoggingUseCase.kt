package com.briratia.hau.food.application.main.usecase

import com.briratia.hau.food.core.extensions.hasInvalidStringRepresentation
import com.briratia.hau.food.core.extensions.isNullOrEmpty
import com.briratia.hau.food.core.log.Crashlytics
import com.briratia.hau.food.feature.login.repository.LoginRepository

class UserLoggingUseCase(private val loginRepository: LoginRepository) {

    /**
     * The ID goes to Crashlytics only when it is null, empty or has an invalid string
     * representation; a well-formed ID is never sent.
     */
    fun execute() {
        val userUid = loginRepository.userId

        if (userUid.isNullOrEmpty() || userUid.hasInvalidStringRepresentation()) {
            // Log user ID only if there is something weird going on with it
            Crashlytics.logException(Exception("Invalid user ID: $userUid"))
        }
    }
}
