package com.briratia.hau.food.core.extensions

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat

import com.briratia.hau.food.core.R
import com.briratia.hau.food.core.color.ColorUtils
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.core.view.ChoiceAlertDialog
import com.briratia.hau.food.core.view.RoundedAlertDialog
import com.briratia.hau.food.core.view.TextInputAlertDialog

/**
 * Will hide the actionBar and status bar. This wil also set `windowDecorFitsSystemWindows` to false.
 */
fun Activity.enterFullscreen() {
    // A transparent status bar together with decor not fitting system windows lets content draw
    // behind the status bar. The cast below throws if this is not an AppCompatActivity.
    setStatusBarColor(colored = false)
    (this as AppCompatActivity).let {
        it.supportActionBar?.hide()
        // With false, the app must apply the system bar insets itself.
        WindowCompat.setDecorFitsSystemWindows(it.window, false)
    }
}

/**
 * Will exits fullscreen mode and also disable `windowDecorFitsSystemWindows`
 *
 */
fun Activity.exitFullscreen() {
    // Restores the themed status bar color, and the window again insets content below the system
    // bars.
    setStatusBarColor(colored = true)
    (this as AppCompatActivity).let {
        it.supportActionBar?.show()
        WindowCompat.setDecorFitsSystemWindows(it.window, true)
    }
}

/**
 * Will hide only actionBar and status bar will be handled as normal.
 */
fun Activity.hideActionBar() {
    // Unlike enterFullscreen, the status bar keeps its themed color and content stays inset.
    this.setStatusBarColor(true)
    (this as AppCompatActivity).supportActionBar?.hide()
}

/**
 * Tries to open external url. Will open a activity selection dialog.
 * If some application is installed like a Browser this app will be show in the list.
 */
fun AppCompatActivity.openPage(url: String, @StringRes title: Int) {
    try {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        // The chooser is shown even when only one app can handle the URL.
        val chooser = Intent.createChooser(intent, this.getString(title))
        startActivity(chooser)
    } catch (anfe: ActivityNotFoundException) {
        Log.d("Could not open $url")
    }
}

fun Activity.setStatusBarColor(colored: Boolean) {
    if (colored) {
        // Resolved from the theme's colorStatusBar attribute, which falls back to black if it is
        // unset.
        window.statusBarColor = ColorUtils.getColor(this, R.attr.colorStatusBar)
    } else {
        window.statusBarColor = Color.TRANSPARENT
    }
}

fun Activity.showActionBar() {
    setStatusBarColor(colored = true)
    (this as AppCompatActivity).supportActionBar?.show()
}

/**
 * Tries to create a new instance of [ChoiceAlertDialog] and displays it.
 * [tag] is used to identify this dialog uniquely.
 * If you provide a [neutralRes] then the given string resource will be used as neutral button.
 * If you provide a [positiveRes] then the given string resource will be used as positive button.
 * If you provide a [negativeRes] then the given string resource will be used as negative button.
 */
@SuppressLint("CommitTransaction")
fun AppCompatActivity.showChoiceDialog(
    @StringRes title: Int,
    @StringRes message: Int,
    @StringRes positiveRes: Int?,
    @StringRes negativeRes: Int?,
    @StringRes neutralRes: Int?,
    tag: String
): ChoiceAlertDialog {
    val choiceAlertDialog = ChoiceAlertDialog.newInstance(
        title = title,
        message = message,
        buttonLeft = negativeRes,
        buttonMiddle = neutralRes,
        buttonRight = positiveRes
    )
    // This show overload commits the given transaction itself, which is why the lint warning is
    // suppressed.
    choiceAlertDialog.show(supportFragmentManager.beginTransaction(), tag)
    return choiceAlertDialog
}

/**
 * Tries to create a new instance of [RoundedAlertDialog] and displays it.
 * [tag] is used to identify this dialog uniquely.
 */
@SuppressLint("CommitTransaction")
fun AppCompatActivity.showRoundedAlertDialog(
    @StringRes title: Int,
    @StringRes message: Int,
    @StringRes positiveRes: Int = android.R.string.ok,
    tag: String
) {
    // The transaction is committed by show, not here.
    val dialogTransaction = supportFragmentManager.beginTransaction()
    RoundedAlertDialog.newInstance(
        titleRes = title,
        messageRes = message,
        buttonRes = positiveRes,
        tag = tag
    )
        .show(dialogTransaction, tag)
}

/**
 * Tries to show TextInputAlertDialog Dialog with given params. TAG should be unique.
 */
fun AppCompatActivity.showTextInputDialog(
    title: String = "",
    message: String = "",
    @StringRes positiveRes: Int,
    @StringRes negativeRes: Int,
    tag: String,
    inputTextString: String = "",
    inputType: Int = 0,
    lengthLimitation: Int? = null
): TextInputAlertDialog {
    val roundedAlertDialog =
        TextInputAlertDialog.newInstance(
            title,
            message,
            positiveRes,
            negativeRes,
            tag,
            inputTextString,
            lengthLimitation ?: 0,
            null
        )
    val manager = supportFragmentManager.beginTransaction()
    // This show overload creates and commits its own transaction on supportFragmentManager.
    roundedAlertDialog.show(supportFragmentManager, tag)
    manager.commit()
    return roundedAlertDialog
}
