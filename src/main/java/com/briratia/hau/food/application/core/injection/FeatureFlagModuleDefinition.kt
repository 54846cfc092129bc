/*
 * Registers RuntimeBehavior as a Koin single, so one instance is built on first resolution and
 * then shared.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.featureflag.RuntimeBehavior

import org.koin.core.module.Module

internal object FeatureFlagModuleDefinition : Function1<Module, Unit> {
  override fun invoke(module: Module) {
    module.single<RuntimeBehavior>(definition = RuntimeBehaviorDefinition)
  }
}
