/*
 * Checks that starting the app imports the product catalogue and that changing the locale to
 * German renames products in place. Fixed UUIDs pick out milk and cheese, which are read through
 * the Koin-provided repository both before and after the change.
 */
package com.briratia.hau.food.feature.products

import android.content.res.Configuration
import com.briratia.hau.food.feature.products.repository.ProductRepository
import com.briratia.hau.food.testing.AppTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import java.util.Locale
import java.util.UUID

class ProductCatalogueTest : AppTest() {

    private val milk = UUID.fromString("8a483692-aa29-41d8-b325-4eb344ef621a")
    private val cheese = UUID.fromString("d7173896-24e3-41c9-ac0e-fbf85c208af4")

    @Test
    fun theCatalogueIsImportedAtStartAndRenamedWhenTheLanguageChanges() {
        val activity = launch()
        val products = GlobalContext.get().get<ProductRepository>()
        // Waits until the import has created milk; each check calls the repository again because
        // the row may not exist yet.
        await { runBlocking { products.getProduct(milk) } != null }
        val imported = runBlocking { products.getProduct(milk) }!!
        assertEquals("Milk", imported.name)
        // The product's category id must belong to an imported category.
        assertTrue(runBlocking { products.getCategories() }.any { it.id == imported.categoryId })

        // Changes both the JVM default locale and the application's configuration, the latter
        // through onConfigurationChanged with a copy of the current configuration set to German.
        Locale.setDefault(Locale.GERMANY)
        activity.application.onConfigurationChanged(Configuration(activity.resources.configuration).apply { setLocale(Locale.GERMANY) })
        await { runBlocking { products.getProduct(milk) }?.name == "Milch" }
        // Names keep their accents (searches use the normalised name).
        assertEquals("Käse", runBlocking { products.getProduct(cheese) }!!.name)
    }
}
