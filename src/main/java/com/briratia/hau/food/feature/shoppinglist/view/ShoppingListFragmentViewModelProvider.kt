/*
 * Creates or fetches ShoppingListViewModel through Koin. On each invoke it takes the
 * ViewModelStore from the owner producer. For extras it uses the extras producer's result, or the
 * fragment's default creation extras when that producer is absent or returns null. It then
 * resolves the view model against the fragment's Koin scope with the given qualifier and
 * parameters.
 */
package com.briratia.hau.food.feature.shoppinglist.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves the ShoppingListViewModel through Koin, falling back to the fragment's default creation extras.
class ShoppingListFragmentViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel {
        // The owner producer decides which store holds the instance, and the view model lives as
        // long as that store.
        val viewModelStore = ownerProducer().viewModelStore
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val koinScope = fragment.getKoinScope()
        return resolveViewModel(
            ShoppingListViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            koinScope,
            parameters,
        )
    }
}
