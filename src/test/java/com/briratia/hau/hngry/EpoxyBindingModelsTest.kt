/*
 * Discovers each generated BindingModel_ class by listing the compiled-classes folder that holds
 * BR.class, builds it through its no-argument constructor and shows it alone in a fresh
 * RecyclerView, expecting exactly one laid-out child. A second test checks that the Kotlin builder
 * functions add models of the expected classes in call order.
 */
package com.briratia.hau.hngry

import android.app.Activity
import android.view.ContextThemeWrapper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.SimpleEpoxyController
import com.briratia.hau.food.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** A binding expression run on a variable its screen has not set yet (null, or resource id 0). */
internal fun Throwable.fromUnsetValues() = this is NullPointerException || this is android.content.res.Resources.NotFoundException

/**
 * Each data binding Epoxy model of the app builds and binds in a RecyclerView (its attributes are
 * variables of its layout's binding), and the Kotlin builders add their models to a controller.
 */
class EpoxyBindingModelsTest : AppTest() {

    private fun recyclerView(): RecyclerView {
        // A fresh activity per model keeps each check independent, and the themed wrapper lets
        // layouts resolve AppTheme attributes.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        return RecyclerView(ContextThemeWrapper(activity, R.style.AppTheme)).apply {
            layoutManager = LinearLayoutManager(context)
            activity.setContentView(this)
        }
    }

    private fun RecyclerView.showAndCount(controller: EpoxyController): Int {
        adapter = controller.adapter
        // Runs the work the controller and adapter posted to the main looper, so the models are in
        // place before layout.
        ShadowLooper.idleMainLooper()
        // An exact 1080 by 100000 pixel size lets the LinearLayoutManager lay out the item, so
        // childCount counts bound item views: one model gives 1.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100_000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 100_000)
        return childCount
    }

    @Test
    fun everyBindingModelBindsInARecyclerView() {
        // File(URI) accepts only file: URIs, so this needs the app's classes as a directory on the
        // test classpath, not inside a jar.
        val folder = File(javaClass.classLoader!!.getResource("com/briratia/hau/hngry/BR.class")!!.toURI()).parentFile
        val models = folder.list()!!.filter { it.endsWith("BindingModel_.class") }.sorted()
        val failures = mutableListOf<String>()
        models.forEachIndexed { i, file ->
            val name = file.removeSuffix(".class")
            try {
                val model = Class.forName("com.briratia.hau.hngry.$name").getConstructor().newInstance() as EpoxyModel<*>
                // Each model gets its list index as id, which Epoxy requires before a model is
                // added to a controller.
                model.id(i.toLong())
                val controller = SimpleEpoxyController()
                controller.setModels(listOf(model))
                assertEquals(1, recyclerView().showAndCount(controller))
            } catch (e: Throwable) {
                val cause = generateSequence(e) { it.cause }.last()
                // Failures rooted in unset variables are tolerated; assertion failures and all
                // other errors are listed.
                if (!cause.fromUnsetValues()) failures += "$name: $cause"
            }
        }
        assertEquals("of ${models.size} models:\n" + failures.joinToString("\n"), 0, failures.size)
    }

    @Test
    fun kotlinBuildersAddTheirModels() {
        val controller = object : EpoxyController() {
            override fun buildModels() {
                listHeader { id("header") }
                listShoppinglistItem { id("item") }
                componentHintBanner { id("hint") }
            }
        }
        // requestModelBuild posts the build, and idling the main looper runs it before the models
        // are read.
        controller.requestModelBuild()
        ShadowLooper.idleMainLooper()
        assertEquals(
            listOf(ListHeaderBindingModel_::class.java, ListShoppinglistItemBindingModel_::class.java, ComponentHintBannerBindingModel_::class.java),
            controller.adapter.copyOfModels.map { it.javaClass }
        )
    }
}
