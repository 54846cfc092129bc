/*
 * Reads both generated mappers' layout tables by reflection, then inflates, checks, nulls and
 * binds each layout, collecting every failure with its innermost cause so one run reports all
 * broken layouts and the number checked.
 */
package com.briratia.hau.hngry

import android.util.SparseIntArray
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.briratia.hau.food.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

/**
 * Every layout the two data binding mappers register inflates through DataBindingUtil into its own
 * BindingImpl (the layout's tags and ids fit the binding's view indices), and its bindings run with
 * every variable set to null (a binding expression that needs a value its screen always sets may throw
 * a NullPointerException or a missing-resource error there, as generated bindings do).
 */
class DataBinderMapperTest : AppTest() {

    @Test
    fun everyRegisteredLayoutInflatesIntoItsBindingAndBinds() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set on the activity before setup() runs onCreate, so the layouts' theme
        // attributes resolve against AppTheme.
        controller.get().setTheme(R.style.AppTheme)
        val themed = controller.setup().get()
        val inflater = themed.layoutInflater
        val failures = mutableListOf<String>()
        var count = 0
        for (mapper in listOf(DataBinderMapperImpl::class.java, com.briratia.hau.food.core.DataBinderMapperImpl::class.java)) {
            // The static table is keyed by layout resource id, hence the null receiver and the
            // disabled access check.
            val lookup = mapper.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP").apply { isAccessible = true }.get(null) as SparseIntArray
            for (i in 0 until lookup.size()) {
                val layout = lookup.keyAt(i)
                val name = context.resources.getResourceEntryName(layout)
                count++
                try {
                    val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, FrameLayout(themed), false)
                    // A layout named list_header, for example, gives List + Header + BindingImpl,
                    // that is ListHeaderBindingImpl.
                    val expected = name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "BindingImpl"
                    assertEquals(expected, binding.javaClass.simpleName)
                    // Only one-argument setters the Impl class itself declares are called;
                    // reflection cannot pass null to a primitive parameter, and setLifecycleOwner
                    // is never called.
                    binding.javaClass.methods
                        .filter { it.name.startsWith("set") && it.parameterCount == 1 && it.declaringClass == binding.javaClass }
                        .filterNot { it.parameterTypes[0].isPrimitive || it.name == "setLifecycleOwner" }
                        .forEach { it.invoke(binding, null) }
                    try {
                        binding.executePendingBindings()
                    } catch (e: Throwable) {
                        // Root causes of null or missing values pass; anything else is rethrown to
                        // the outer catch and recorded.
                        if (!generateSequence(e) { it.cause }.last().fromUnsetValues()) throw e
                    }
                } catch (e: Throwable) {
                    // Errors from the reflective setter calls arrive wrapped in
                    // InvocationTargetException, so the innermost cause is what gets reported.
                    failures += "$name: ${generateSequence(e) { it.cause }.last()}"
                }
            }
        }
        assertEquals("of $count layouts:\n" + failures.joinToString("\n"), 0, failures.size)
    }
}
