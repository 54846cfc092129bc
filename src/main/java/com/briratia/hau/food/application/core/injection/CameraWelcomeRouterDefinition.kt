/*
 * Registers one lazily built CameraWelcomeRouter, shared by every lookup in the container.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.camera.deeplink.router.CameraWelcomeRouter

import org.koin.dsl.module

val cameraWelcomeModule = module {
    single { CameraWelcomeRouter() }
}
