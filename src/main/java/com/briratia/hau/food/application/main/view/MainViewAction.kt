/*
 * Defines the one-shot commands the main screen sends to its view. Commands without data are
 * singleton objects, while those that need data carry it as constructor properties.
 */
package com.briratia.hau.food.application.main.view

import com.briratia.hau.food.application.main.business.BottomBarMenuItem
import com.briratia.hau.food.feature.login.view.login.LoginError
import java.util.UUID

/**
 * Used to perform one-time actions by view when app is running.
 */
internal sealed class MainViewAction {

    object OpenDrawer : MainViewAction()

    object CloseDrawer : MainViewAction()

    /**
     * As a data class this compares by value, so two instances with equal errors are equal.
     * RequestAppReview and UpdateMenu are plain classes and compare by identity.
     */
    data class ShowLoginError(val loginError: LoginError): MainViewAction()

    class RequestAppReview(val supportEmail: String) : MainViewAction()

    object RequestAppUpdate : MainViewAction()

    object ShowPasswordResetSuccess : MainViewAction()

    data class ShowEmailVerificationSuccess(val email: String) : MainViewAction()

    object ResetBottomBar : MainViewAction()

    class UpdateMenu(val enabledItems: List<BottomBarMenuItem>) : MainViewAction()

    object ShowCameraBatteryCard : MainViewAction()

    class ShowDebugInfo(
        private val userId: UUID,
        private val shoppingListId: UUID?,
        private val appId: UUID
    ) : MainViewAction()
}
