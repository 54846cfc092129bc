/*
 * Extension helpers for views. They add system-bar height to bottom padding and give the click
 * action a custom accessibility label. They also show one-off snackbars that are anchored above
 * the bottom navigation only when that view lies inside the receiver's subtree.
 */
package com.briratia.hau.food.application.core.view

import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.updatePadding
import com.google.android.material.snackbar.Snackbar
import com.briratia.hau.hngry.R

fun View.fitBottomSystemBars() {
    // Captured once so each insets pass adds to the original padding instead of piling up: 16 + a
    // 48 bar gives 64 every time.
    val initialBottomPadding = this.paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsetsCompat ->
        val bars = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars())
        view.updatePadding(bottom = initialBottomPadding + bars.bottom)
        // The insets are returned unconsumed, so child views still receive them.
        windowInsetsCompat
    }
    // Requests an insets pass so the listener runs even if insets were already dispatched before
    // it was set.
    requestApplyInsets()
}

fun View.setAccessibilityAction(actionText: String) {

    ViewCompat.setAccessibilityDelegate(
        this,
        object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                // Keeps the default node info and then adds a click action whose label is
                // actionText.
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                    AccessibilityNodeInfoCompat.ACTION_CLICK,
                    actionText,
                ))
            }
        },
    )
}

fun View.snack(@StringRes messageRes: Int, duration: Int = Snackbar.LENGTH_LONG) {
    this.snack(resources.getString(messageRes), duration)
}

fun View.snack(message: String, duration: Int = Snackbar.LENGTH_LONG) {

    val snackbar = Snackbar.make(this, message, duration)

    // findViewById searches only this view and its descendants, so the anchor is set only when
    // that lookup succeeds.
    val bottomNavigationView: View? = this.findViewById(R.id.bottom_navigation)
    if (bottomNavigationView != null) {
        snackbar.setAnchorView(R.id.bottom_navigation)
    }

    snackbar.applyMaximumNumberOfLines()

    snackbar.show()
}
