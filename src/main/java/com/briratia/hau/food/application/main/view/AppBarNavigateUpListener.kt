package com.briratia.hau.food.application.main.view

import androidx.navigation.ui.AppBarConfiguration

/**
 * Wraps a lambda into an [AppBarConfiguration.OnNavigateUpListener] whose equality follows the wrapped lambda.
 */
@Suppress("FunctionName")
internal fun AppBarNavigateUpListener(function: () -> Boolean) =
    AppBarConfiguration.OnNavigateUpListener(function)

/**
 * Shared instance built from the default lambda, so it never handles up navigation itself.
 */
@Suppress("FunctionName", "unused")
internal object App {

    val BarNavigateUpDefault = AppBarNavigateUpListener(AppBarUpNavigationDefault)
}
