package com.briratia.hau.food.core.extensions

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color.WHITE
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.IntegerRes
import androidx.annotation.StringRes
import androidx.browser.customtabs.CustomTabsIntent
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.core.view.ButtonLayoutType
import com.briratia.hau.food.core.view.MultiLinkRoundedAlertDialog
import com.briratia.hau.food.core.view.PositiveNegativeRoundedAlertDialog
import com.briratia.hau.food.core.view.RoundedAlertDialog
import com.briratia.hau.food.core.view.ThreeButtonRoundedAlertDialog

/**
 * Apply a (hyper-)link action on a text that is instanceof [Spannable], e.g., [SpannableString].
 *
 * @receiver [Fragment]: The calling fragment.
 * @param text [String]: The text that to be clicked.
 * @param link [String]: The (hyper-)link to be handled.
 * @param spannable [SpannableString]: The Spanned object that is part of the calling text view.
 * @param color [Int]: The color code (e.g. resolved via ContextCompat.getColor()) that is used for coloring the action text. Default: [WHITE]
 */
fun Fragment.applyHyperlinkSpan(text: String, link: String, spannable: SpannableString, color: Int = WHITE) {
  // The link is parsed only when the text is clicked. Only a missing handler is caught; clicking
  // after the fragment is detached still throws from startActivity.
  applyActionSpan(text, spannable, color) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
    try {
      startActivity(intent)
    } catch (e: ActivityNotFoundException) {
      Log.e("No activity found to handle intent.")
    }
  }
}

/**
 * Apply an action on a text that is instanceof [Spannable], e.g., [SpannableString].
 *
 * @param text [String]: The text that to be clicked.
 * @param action Function0<Unit>: The action to be performed.
 * @param spannable [Spannable]: The Spanned object that is part of the calling text view.
 * @param color [Int]: The color code (e.g. resolved via ContextCompat.getColor()) that is used for coloring the action text. Default: [WHITE]
 */
fun applyActionSpan(text: String, spannable: Spannable, color: Int = WHITE, action: () -> Unit) {

  // Precondition: text must occur in spannable. Only its first occurrence is linked, because both
  // bounds use indexOf. If text is absent, the start is -1 and setSpan throws.
  spannable.setSpan(object : ClickableSpan() {
    override fun onClick(widget: View) = run {
      Log.d("$text clicked")
      action.invoke()
    }

    // super runs first so that the underline and color set here override the default link styling.
    override fun updateDrawState(ds: TextPaint) = super.updateDrawState(ds).also {
      ds.isUnderlineText = true
      ds.color = color
    }
  }, spannable.indexOf(text), spannable.indexOf(text) + text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * Get an integer resource form resource id.
 */
fun Fragment.getInteger(@IntegerRes res: Int): Int = resources.getInteger(res)

/**
 * Shows Snack bar for particular error message.
 *
 * This method will be used to give error/warning for user action based on validation.
 *
 * @param messageRes String resource of the displayed message
 * @param quantity Optional format argument of the message
 * @param view View to show snack bar.
 */
fun Fragment.showErrorSnackBar(@StringRes messageRes: Int, quantity: Int? = null, view: View) {
  // A null quantity uses the plain string, and a value fills the first format argument. For
  // example, 3 with "%d left" shows "3 left".
  val message = if (quantity != null) getString(messageRes, quantity) else getString(messageRes)
  showErrorSnackBar(message, view)
}

/**
 * Shows the message for LENGTH_LONG, and the OK action lets the user dismiss it earlier.
 */
fun Fragment.showErrorSnackBar(message: String, view: View) {
  val snackBar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
  snackBar.setAction(android.R.string.ok) { snackBar.dismiss() }
  snackBar.show()
}

/**
 * Show a [MultiLinkRoundedAlertDialog] with multiple messages.
 *
 * @receiver [Fragment]: The calling fragment.
 * @param title [StringRes]: The dialog title.
 * @param messages Int[]: The array of dialog messages.
 * @param messageLinksText Int[]: The array of dialog message links.
 * @param positiveButtonTextAttr [AttrRes]: The color attribute of the message links.
 * @param positiveButtonText [StringRes]: The dialog button.
 * @param dialogTag [String]: The tag of the dialog.
 * @param listener [MultiLinkRoundedAlertDialog.OnMultiLinkClickListener] The multi link click listener.
 */
@SuppressLint("CommitTransaction")
fun Fragment.showMultiLinkRoundedAlertDialog(
        @StringRes title: Int,
        messages: IntArray,
        messageLinksText: IntArray,
        positiveButtonTextAttr: Int,
        positiveButtonText: Int,
        dialogTag: String,
        listener: MultiLinkRoundedAlertDialog.OnMultiLinkClickListener?
): Unit = parentFragmentManager.beginTransaction().let { fragmentTransaction ->
  MultiLinkRoundedAlertDialog.newInstance(
      titleRes = title,
      messagesRes = messages,
      messageLinksRes = messageLinksText,
      messageLinkColor = positiveButtonTextAttr,
      buttonRes = positiveButtonText,
      tag = dialogTag
  ).run {
    // show() adds the dialog and commits this transaction itself, which is why CommitTransaction
    // is suppressed. parentFragmentManager throws if the fragment is not attached.
    show(fragmentTransaction, dialogTag)
    setCallback(listener, dialogTag)
  }
}

/**
 * Show a [RoundedAlertDialog].
 *
 * @receiver [Fragment]: The calling fragment.
 * @param title [StringRes]: The dialog title.
 * @param message [StringRes]: The dialog message.
 * @param button [StringRes]: The dialog positive button.
 * @param tag [String]: The tag of the dialog.
 * @param roundedAlertDialogOnClickListener [RoundedAlertDialog.OnClickListener]: The click listener on buttons.
 * @param cancelable [Boolean]: If true, the dialog will be cancelable. Default: true.
 */
@SuppressLint("CommitTransaction")
fun Fragment.showRoundedAlertDialog(
        @StringRes title: Int,
        @StringRes message: Int,
        @StringRes button: Int = android.R.string.ok,
        tag: String,
        roundedAlertDialogOnClickListener: RoundedAlertDialog.OnClickListener? = null,
        cancelable: Boolean = true
): Unit = parentFragmentManager.beginTransaction().let { fragmentTransaction ->
  RoundedAlertDialog.newInstance(
      titleRes = title,
      messageRes = message,
      buttonRes = button,
      tag = tag
  ).run {
    // The commit runs asynchronously, so the callback and cancelable flag set next are applied
    // before the dialog is created.
    show(fragmentTransaction, tag)
    setCallback(roundedAlertDialogOnClickListener, tag)
    setCancelable(cancelable)
  }
}

/**
 * Show a [PositiveNegativeRoundedAlertDialog].
 *
 * @param title [StringRes] dialog title
 * @param message [StringRes] dialog message
 * @param positiveButton [StringRes] dialog positive button
 * @param negativeButton [StringRes] dialog negative button
 * @param buttonLayoutType button layout type
 * @param multiButtonOrientation button orientation
 * @param singleButtonFullWidth is single button full width?
 * @param singleButtonCentered is single button centered?
 * @param tag dialog tag
 * @param callback dialog callbacks
 */
@SuppressLint("CommitTransaction")
fun Fragment.showYesNoDialog(
        @StringRes title: Int,
        @StringRes message: Int,
        @StringRes positiveButton: Int,
        @StringRes negativeButton: Int,
        buttonLayoutType: ButtonLayoutType = ButtonLayoutType.Horizontal,
        tag: String,
        multiButtonOrientation: Boolean = true,
        singleButtonFullWidth: Boolean = false,
        singleButtonCentered: Boolean = false,
        callback: PositiveNegativeRoundedAlertDialog.PositiveNegativeRoundedAlertDialogCallbacks
): PositiveNegativeRoundedAlertDialog {
  // The receiver must be attached, since parentFragmentManager throws otherwise. The dialog
  // instance is returned so the caller can keep or dismiss it.
  val positiveNegativeRoundedAlertDialog = PositiveNegativeRoundedAlertDialog.newInstance(
      titleRes = title,
      messageRes = message,
      buttonPositive = positiveButton,
      buttonNegative = negativeButton,
      buttonLayoutType = buttonLayoutType,
      tag = tag
  )
  // show() commits the new transaction; the same tag is passed to show and setCallback.
  positiveNegativeRoundedAlertDialog.show(parentFragmentManager.beginTransaction(), tag)
  positiveNegativeRoundedAlertDialog.setCallback(
      callback,
      tag = tag
  )
  return positiveNegativeRoundedAlertDialog
}

/**
 * Shows a ThreeButtonRoundedAlertDialog with three string-resource buttons and returns it so the
 * caller can keep or dismiss it. The receiver must be attached.
 */
@SuppressLint("CommitTransaction")
fun Fragment.showThreeButtonDialog(
        @StringRes headerStringRes: Int,
        @StringRes bodyStringRes: Int,
        @StringRes topButtonStringRes: Int,
        @StringRes middleButtonStringRes: Int,
        @StringRes bottomButtonStringRes: Int,
        tag: String,
        showDismiss: Boolean = true,
        centered: Boolean = false,
        callbackReceiver: ThreeButtonRoundedAlertDialog.ThreeButtonRoundedAlertDialogCallbacks
): ThreeButtonRoundedAlertDialog {
  val threeButtonRoundedAlertDialog = ThreeButtonRoundedAlertDialog.newInstance(
      titleRes = headerStringRes,
      messageRes = bodyStringRes,
      buttonTop = topButtonStringRes,
      buttonMiddle = middleButtonStringRes,
      buttonBottom = bottomButtonStringRes,
      cancellable = showDismiss,
      isDangerous = false,
      tag = tag
  )
  threeButtonRoundedAlertDialog.show(parentFragmentManager.beginTransaction(), tag)
  threeButtonRoundedAlertDialog.setCallback(callbacks = callbackReceiver, tag = tag)
  return threeButtonRoundedAlertDialog
}

/**
 * Show a [PositiveNegativeRoundedAlertDialog].
 *
 * @param title [StringRes] dialog title
 * @param message [String] dialog message
 * @param positiveButton [StringRes] dialog positive button
 * @param negativeButton [StringRes] dialog negative button
 * @param buttonLayoutType button layout type
 * @param multiButtonOrientation button orientation
 * @param singleButtonFullWidth is single button full width?
 * @param tag dialog tag
 * @param callback dialog callbacks
 */
@SuppressLint("CommitTransaction")
fun Fragment.showYesNoDialog(
        @StringRes title: Int,
        message: String,
        @StringRes positiveButton: Int,
        @StringRes negativeButton: Int,
        buttonLayoutType: ButtonLayoutType = ButtonLayoutType.Horizontal,
        tag: String,
        multiButtonOrientation: Boolean = true,
        singleButtonFullWidth: Boolean = false,
        callback: PositiveNegativeRoundedAlertDialog.PositiveNegativeRoundedAlertDialogCallbacks
): PositiveNegativeRoundedAlertDialog {
  // Same as the resource-message variant, but the message is passed as a ready string.
  val positiveNegativeRoundedAlertDialog = PositiveNegativeRoundedAlertDialog.newInstance(
      titleRes = title,
      messageString = message,
      buttonPositive = positiveButton,
      buttonNegative = negativeButton,
      buttonLayoutType = buttonLayoutType,
      tag = tag
  )
  positiveNegativeRoundedAlertDialog.show(parentFragmentManager.beginTransaction(), tag)
  positiveNegativeRoundedAlertDialog.setCallback(
      callback,
      tag = tag
  )
  return positiveNegativeRoundedAlertDialog
}

/**
 * Show a [PositiveNegativeRoundedAlertDialog].
 *
 * @param title [StringRes] dialog title
 * @param message [String] dialog message
 * @param messageLink [String] dialog message link
 * @param positiveButton [StringRes] dialog positive button
 * @param negativeButton [StringRes] dialog negative button
 * @param linkColor [AttrRes] color attribute of the message link
 * @param buttonLayoutType button layout type
 * @param multiButtonOrientation button orientation
 * @param singleButtonFullWidth is single button full width?
 * @param tag dialog tag
 * @param callback dialog callbacks
 */
@SuppressLint("CommitTransaction")
fun Fragment.showYesNoDialog(
        @StringRes title: Int,
        message: String,
        messageLink: String,
        @StringRes positiveButton: Int,
        @StringRes negativeButton: Int,
        linkColor: Int,
        buttonLayoutType: ButtonLayoutType = ButtonLayoutType.Horizontal,
        tag: String,
        multiButtonOrientation: Boolean = true,
        singleButtonFullWidth: Boolean = false,
        callback: PositiveNegativeRoundedAlertDialog.PositiveNegativeRoundedAlertDialogCallbacks
): PositiveNegativeRoundedAlertDialog {
  // Adds a message link and a neutral button to the string-message variant.
  val positiveNegativeRoundedAlertDialog = PositiveNegativeRoundedAlertDialog.newInstance(
      titleRes = title,
      message = message,
      messageLink = messageLink,
      messageLinkColorRes = linkColor,
      buttonPositive = positiveButton,
      buttonNegative = negativeButton,
      buttonLayoutType = buttonLayoutType,
      cancelable = true,
      isDangerous = false,
      tag = tag
  )
  positiveNegativeRoundedAlertDialog.show(parentFragmentManager.beginTransaction(), tag)
  positiveNegativeRoundedAlertDialog.setCallback(
      callback,
      tag = tag
  )
  return positiveNegativeRoundedAlertDialog
}

/**
 * Show a [PositiveNegativeRoundedAlertDialog].
 *
 * @param titleString [String] dialog title
 * @param messageString [String] dialog message
 * @param positiveButton [StringRes] dialog positive button
 * @param negativeButton [StringRes] dialog negative button
 * @param buttonLayoutType button layout type
 * @param multiButtonOrientation button orientation
 * @param singleButtonFullWidth is single button full width?
 * @param tag dialog tag
 * @param callback dialog callbacks
 */
@SuppressLint("CommitTransaction")
fun Fragment.showYesNoDialog(
        titleString: String,
        messageString: String,
        @StringRes positiveButton: Int,
        @StringRes negativeButton: Int,
        buttonLayoutType: ButtonLayoutType = ButtonLayoutType.Horizontal,
        tag: String,
        multiButtonOrientation: Boolean = true,
        singleButtonFullWidth: Boolean = false,
        callback: PositiveNegativeRoundedAlertDialog.PositiveNegativeRoundedAlertDialogCallbacks
): PositiveNegativeRoundedAlertDialog {
  // Both title and message are passed as ready strings, so formatting is done by the caller.
  val positiveNegativeRoundedAlertDialog = PositiveNegativeRoundedAlertDialog.newInstance(
      titleString = titleString,
      messageString = messageString,
      buttonPositive = positiveButton,
      buttonNegative = negativeButton,
      buttonLayoutType = buttonLayoutType,
      cancelable = true,
      isDangerous = false,
      tag = tag
  )
  positiveNegativeRoundedAlertDialog.show(parentFragmentManager.beginTransaction(), tag)
  positiveNegativeRoundedAlertDialog.setCallback(
      callback,
      tag = tag
  )
  return positiveNegativeRoundedAlertDialog
}

/**
 * Show a [RoundedAlertDialog].
 *
 * @receiver [Fragment]: The calling fragment.
 * @param titleString [String]: The dialog title.
 * @param messageString [String]: The dialog message.
 * @param buttonString [String]: The dialog positive button.
 * @param tag [String]: The tag of the dialog.
 * @param roundedAlertDialogOnClickListener [RoundedAlertDialog.OnClickListener]: The click listener on buttons.
 */
@SuppressLint("CommitTransaction")
fun Fragment.showRoundedAlertDialog(
        titleString: String,
        messageString: String,
        buttonString: String = getString(android.R.string.ok),
        tag: String,
        roundedAlertDialogOnClickListener: RoundedAlertDialog.OnClickListener? = null
): Unit = parentFragmentManager.beginTransaction().let { fragmentTransaction ->
  RoundedAlertDialog.newInstance(
          titleText = titleString,
          messageText = messageString,
          buttonText = buttonString,
          tag = tag
  ).run {
    // Unlike the resource variant, the cancelable flag is left at the dialog's default.
    show(fragmentTransaction, tag)
    setCallback(roundedAlertDialogOnClickListener, tag)
  }
}

/**
 * Does nothing when the fragment has no context. SHOW_IMPLICIT marks this as an implicit request
 * rather than a user-forced one.
 */
fun Fragment.showSoftKeyboard(editText: EditText) {
  context?.let { context ->
    getInputMethodManager(context)?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
  }
}

/**
 * Hides the keyboard via the activity's window token, so it works whichever view holds focus. If
 * there is no activity the token is null.
 */
fun Fragment.hideSoftKeyboard() {
  context?.let { context ->
    getInputMethodManager(context)?.hideSoftInputFromWindow(activity?.window?.decorView?.windowToken, 0)
  }
}

/**
 * Makes the [Guideline] match the insets of the bottom navigation bar of the device.
 */
fun Guideline.matchGuidelineWithBottomInsets() = ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
  if (view is Guideline) {
    // System bars only; for example, a 48 px navigation bar puts the guideline 48 px above the
    // bottom.
    val windowInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
    view.setGuidelineEnd(windowInsets.bottom)
  }
  // Insets are returned unconsumed so sibling and child views still receive them.
  insets
}.also { requestApplyInsets() }

/**
 * Makes the [Guideline] match the insets of the top status bar of the device.
 */
fun Guideline.matchGuidelineWithTopInsets() = ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
  if (view is Guideline) {
    // For example, a 24 px status bar puts the guideline 24 px below the top.
    val windowInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
    view.setGuidelineBegin(windowInsets.top)
  }
  insets
}.also { requestApplyInsets() }

/**
 * requireContext throws if the fragment is detached, and that exception is not caught. Only a
 * missing browser is caught and logged.
 */
fun Fragment.openPageAsCustomTab(url: String) {
  try {
    val builder = CustomTabsIntent.Builder()
    val customTabsIntent = builder.build()
    // The URL is parsed as given, with no scheme added.
    customTabsIntent.launchUrl(requireContext(), Uri.parse(url))
  } catch (e: ActivityNotFoundException) {
    Log.e("Could not open $url")
  }
}

fun Fragment.openPage(url: String, @StringRes titleRes: Int) {
  try {
    val i = Intent(Intent.ACTION_VIEW)
    i.data = Uri.parse(url)
    // The chooser lets the user pick the app, titled with titleRes.
    startActivity(Intent.createChooser(i, getString(titleRes)))
  } catch (e: ActivityNotFoundException) {
    Log.e("Could not open $url")
  }
}
