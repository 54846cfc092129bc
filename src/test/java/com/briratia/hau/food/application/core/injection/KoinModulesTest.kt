package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.login.business.login.BaseEmailLoginViewModel
import com.briratia.hau.food.feature.login.business.login.LoginViewModel
import com.briratia.hau.food.feature.login.business.login.NewPasswordViewModel
import com.briratia.hau.food.feature.login.business.signup.BaseEmailSignUpViewModel
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListDetailViewModel
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingList
import com.briratia.hau.food.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import kotlin.reflect.KClass

/**
 * The graph check of the loaded module list (what koin-test's checkModules does): every definition of the modules the
 * real FoodApplication started with is created in its scope, with the parameters its callers pass.
 */
class KoinModulesTest : AppTest() {

    /** The parameters the app's callers pass (parametersOf in the fragments), each case once. */
    private val parameters: Map<KClass<*>, List<ParametersHolder>> = mapOf(
        LoginViewModel::class to listOf(parametersOf(null, null)),
        BaseEmailLoginViewModel::class to listOf(parametersOf(false), parametersOf(true)),
        BaseEmailSignUpViewModel::class to listOf(parametersOf(false), parametersOf(true)),
        NewPasswordViewModel::class to listOf(parametersOf("action-code")),
        ShoppingListDetailViewModel::class to listOf(parametersOf(ShoppingList())),
    )

    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionOfTheLoadedModulesIsCreated() {
        val koin = GlobalContext.get()
        val failures = mutableListOf<String>()
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.toSet()
        for (definition in definitions) {
            val scope = if (definition.scopeQualifier == koin.scopeRegistry.rootScope.scopeQualifier) koin.scopeRegistry.rootScope
            else koin.getOrCreateScope(definition.scopeQualifier.value, definition.scopeQualifier)
            for (holder in parameters[definition.primaryType] ?: listOf(parametersOf())) {
                runCatching { scope.get<Any>(definition.primaryType, definition.qualifier) { holder } }
                    .onFailure { failures += "$definition: ${generateSequence(it) { e -> e.cause }.last()}" }
            }
        }
        assertEquals("", failures.joinToString("\n"))
        assert(definitions.size > 300) { "only ${definitions.size} definitions loaded" }
    }
}
