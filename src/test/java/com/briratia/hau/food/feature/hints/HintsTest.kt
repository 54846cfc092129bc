/*
 * Shows a one-page and a two-page hint card dialog on the activity's fragment manager and collects
 * each answer through a fragment result listener keyed by the request key given to newInstance.
 * The one-page card is closed through its close button view. The two-page card is found through
 * Compose semantics, by walking the semantics tree from the dialog's ViewRootForTest and invoking
 * each button's OnClick action. Both dialogs add to one results list, so each check reads its size
 * or its last element.
 */
package com.briratia.hau.food.feature.hints

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.briratia.hau.food.feature.hints.business.HintCard
import com.briratia.hau.food.feature.hints.business.HintCardResult
import com.briratia.hau.food.feature.hints.view.HintCardDialog
import com.briratia.hau.food.feature.hints.view.MultiPageHintCardDialog
import com.briratia.hau.food.testing.AppTest
import com.briratia.hau.hngry.R
import org.junit.Assert.assertEquals
import org.junit.Test

/** The hint cards as the shopping list and storage screens show them: on the fragment manager, answered by a fragment result. */
class HintsTest : AppTest() {

    @Test
    fun oneAndMultiPageCardsAnswerWithTheirResult() {
        val activity = launch()
        val fm = activity.supportFragmentManager
        val results = mutableListOf<HintCardResult?>()
        // The listener lives with the activity and decodes each bundle with
        // HintCardDialog.getResult, which the multi-page card's results go through as well.
        fm.setFragmentResultListener("one", activity) { _, b -> results += HintCardDialog.getResult(b) }
        HintCardDialog.newInstance(HintCard.Storage, "one").show(fm, "one")
        await { fm.findFragmentByTag("one")?.view != null }
        fm.findFragmentByTag("one")!!.requireView().findViewById<View>(R.id.hint_card_close_button).performClick()
        // Both the result and the dialog's removal are awaited, so a closed card must also leave
        // the fragment manager.
        await { results == listOf(HintCardResult.CloseButtonClicked) && fm.findFragmentByTag("one") == null }

        fm.setFragmentResultListener("multi", activity) { _, b -> results += HintCardDialog.getResult(b) }
        MultiPageHintCardDialog.newInstance(listOf(HintCard.StoreTagFirstPage, HintCard.StoreTagSecondPage), "multi").show(fm, "multi")
        await { fm.findFragmentByTag("multi")?.view != null }
        val root = fm.findFragmentByTag("multi")!!.requireView()
        fun button(label: Int): SemanticsNode? {
            // Depth-first search for the first view that is a Compose root, from which the
            // semantics tree is read.
            fun find(v: View): ViewRootForTest? = v as? ViewRootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            // Flattens the semantics tree, each parent before its children.
            fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::walk)
            val text = context.getString(label)
            return find(root)?.semanticsOwner?.rootSemanticsNode?.let(::walk)?.firstOrNull {
                // A node matches only when it is clickable and one of its text values equals the
                // string resource.
                SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true
            }
        }
        await { button(R.string.button_next) != null }
        // Calls the node's click lambda directly, without a touch event.
        button(R.string.button_next)!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, results.size) // the first page's button only turns the page
        await { button(R.string.card_hint_assign_store_action) != null }
        button(R.string.card_hint_assign_store_action)!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The second page's action button answers ActionButtonClicked and also closes the dialog.
        await { results.last() == HintCardResult.ActionButtonClicked && fm.findFragmentByTag("multi") == null }
    }
}
