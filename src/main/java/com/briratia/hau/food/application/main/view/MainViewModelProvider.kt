/*
 * Resolves MainViewModel through Koin's view-model support and binds it to the activity's
 * ViewModelStore. Repeated calls therefore return the instance already held in that store rather
 * than building a new one.
 */
package com.briratia.hau.food.application.main.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.briratia.hau.food.application.main.business.MainViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal inline fun MainViewModelProvider(
    activity: ComponentActivity,
    qualifier: Qualifier?,
    noinline extrasProducer: (() -> CreationExtras?)?,
    noinline parameters: (() -> ParametersHolder)?
) = object : () -> MainViewModel {

    override operator fun invoke(): MainViewModel {
        val store = activity.viewModelStore
        // Extras from the caller take priority. When the producer is absent or returns null, the
        // activity's default creation extras are used.
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val scope = activity.getKoinScope()
        return resolveViewModel(MainViewModel::class, store, null, extras, qualifier, scope, parameters)
    }
}
