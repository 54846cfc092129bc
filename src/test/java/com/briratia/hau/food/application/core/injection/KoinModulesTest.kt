/*
 * Checks that the dependency graph loaded at app start-up resolves. It reads the running Koin
 * instance that AppTest has started. It first requires more than 300 distinct definitions, so an
 * empty or partly loaded module list cannot pass. It then runs Koin's checkModules, supplying the
 * injection parameters for the view models that take them.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.login.business.login.BaseEmailLoginViewModel
import com.briratia.hau.food.feature.login.business.login.LoginViewModel
import com.briratia.hau.food.feature.login.business.login.NewPasswordViewModel
import com.briratia.hau.food.feature.login.business.signup.BaseEmailSignUpViewModel
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListDetailViewModel
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingList
import com.briratia.hau.food.testing.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.koin.test.check.checkModules

/** Koin's own graph check of the module list the real FoodApplication started with, with the parameters the fragments pass. */
class KoinModulesTest : AppTest() {

    @Test
    fun loadedModulesPassKoinsGraphCheck() {
        val koin = GlobalContext.get()
        // Counts distinct bean definitions. They go through a set first, since the registry can
        // hold more than one key for the same definition.
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.toSet().size
        assertTrue("only $definitions definitions loaded", definitions > 300)
        koin.checkModules {
            // Each withParameters gives checkModules the values that definition receives at
            // injection. The values only have to fit the parameter types and count, for example
            // two nulls for LoginViewModel.
            withParameters<LoginViewModel> { parametersOf(null, null) }
            withParameters<BaseEmailLoginViewModel> { parametersOf(false) }
            withParameters<BaseEmailSignUpViewModel> { parametersOf(true) }
            withParameters<NewPasswordViewModel> { parametersOf("action-code") }
            withParameters<ShoppingListDetailViewModel> { parametersOf(ShoppingList()) }
        }
    }
}
