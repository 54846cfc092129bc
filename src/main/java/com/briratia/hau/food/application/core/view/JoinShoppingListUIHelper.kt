/*
 * Drives the join-shopping-list screen from a JoinShoppingListState: updateUI maps each state onto
 * tagged dialogs, a progress animation in the host activity and calls to the router. Dialogs are
 * found and removed through the fragment's parentFragmentManager by the tags
 * "tagJoinShoppingListDialog" and "tagErrorDialog", so showing and hiding only work while those
 * tags match. Separately, it reads a share token from the fragment arguments, the launching
 * intent's URI or its extras, and can clear it from all three, after which extractShareToken finds
 * none there.
 */
package com.briratia.hau.food.application.core.view

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import com.briratia.hau.food.application.core.router.JoinShoppingListRouter
import com.briratia.hau.food.application.main.view.MainActivity
import com.briratia.hau.food.core.extensions.showRoundedAlertDialog
import com.briratia.hau.food.core.view.MinimumDurationLottieAnimationView
import com.briratia.hau.food.core.view.RoundedAlertDialog
import com.briratia.hau.hngry.R

class JoinShoppingListUIHelper(private val joinRouter: JoinShoppingListRouter) {
    fun setNavController(controller: NavController?) {
        joinRouter.setNavController(controller)
    }

    fun updateUI(state: JoinShoppingListState, fragment: Fragment) {
        when (state) {
            is JoinShoppingListState.None -> {
                // None and LoginTeaser give the same screen: no join dialog, no spinner and no
                // error dialog.
                hideAllNotices(fragment)
            }

            is JoinShoppingListState.LoginTeaser -> {
                hideAllNotices(fragment)
            }

            is JoinShoppingListState.JoinInProgress -> {
                // In progress removes only the join dialog and shows the spinner; an error dialog
                // left from an earlier failure stays open.
                showProgressIndicator(fragment)
            }

            is JoinShoppingListState.Success -> {
                hideAllNotices(fragment)
                // Every notice is cleared first, then the router gets the flag saying whether this
                // was the first list joined.
                joinRouter.presentHouseholdConfirmation(state.isFirstListJoined)
                (fragment.activity as MainActivity).resetBottomNavigationBar()
            }

            is JoinShoppingListState.Failure -> {
                // A failure stops the spinner but leaves the join dialog as it is, then shows the
                // error.
                hideProgressIndicator(fragment)
                showFailureNotice(state, fragment)
            }
        }
    }

    private fun hideAllNotices(fragment: Fragment) {
        hideJoinShoppingListNotice(fragment.parentFragmentManager)
        hideProgressIndicator(fragment)
        hideErrorNotice(fragment.parentFragmentManager)
    }

    private fun hideJoinShoppingListNotice(parentFragmentManager: FragmentManager) {
        hideFragment("tagJoinShoppingListDialog", parentFragmentManager)
    }

    private fun hideErrorNotice(supportFragmentManager: FragmentManager) {
        hideFragment("tagErrorDialog", supportFragmentManager)
    }

    /**
     * Does nothing when no fragment has the tag; commit() schedules the removal rather than
     * running it at once.
     */
    private fun hideFragment(tag: String, fragmentManager: FragmentManager) {
        fragmentManager.findFragmentByTag(tag)?.let {
            fragmentManager.beginTransaction().remove(it).commit()
        }
    }

    /**
     * The spinner is in the activity layout, not the fragment's; if the fragment has no activity
     * or the view is not found, nothing is shown.
     */
    private fun showProgressIndicator(fragment: Fragment) {
        hideJoinShoppingListNotice(fragment.parentFragmentManager)
        (fragment.activity as? Activity)?.findViewById<MinimumDurationLottieAnimationView>(
            R.id.activity_progress_bar
        )?.show()
    }

    private fun showFailureNotice(failure: JoinShoppingListState.Failure, fragment: Fragment) {
        // Any earlier error dialog is removed first, so two dialogs never share the error tag.
        hideErrorNotice(fragment.parentFragmentManager)
        // The fragment becomes the click listener only if it implements
        // RoundedAlertDialog.OnClickListener; otherwise null is passed.
        fragment.showRoundedAlertDialog(
            failure.error.title, failure.error.text,
            tag = "tagErrorDialog",
            roundedAlertDialogOnClickListener = fragment as? RoundedAlertDialog.OnClickListener,
        )
    }

    private fun hideProgressIndicator(fragment: Fragment) {
        (fragment.activity as? Activity)?.findViewById<MinimumDurationLottieAnimationView>(
            R.id.activity_progress_bar
        )?.hide()
    }

    /**
     * Removes the token key from the bundle and the intent extras and drops the intent's whole
     * data URI, so a later extractShareToken on the same bundle and activity returns null; with a
     * null activity nothing is removed, not even from the bundle.
     */
    fun removeShareTokenFromArguments(bundle: Bundle?, activity: Activity?) {
        activity?.getString(R.string.sl_key_shareToken)?.let { 
            bundle?.remove(it)
            activity.intent?.data = null
            activity.intent?.removeExtra(it)
        }
    }

    /**
     * Sources are tried in order (arguments, intent URI, intent extras) and the first non-null
     * wins; with no activity it returns null even if the bundle holds a token.
     */
    fun extractShareToken(bundle: Bundle?, activity: Activity?): String? {
        activity?.getString(R.string.sl_key_shareToken)?.let {
            return extractShareTokenFromArguments(bundle, it) ?: extractShareTokenFromIntentData(
                activity
            ) ?: extractShareTokenFromIntentExtras(activity, it)
        }
        return null
    }

    private fun extractShareTokenFromArguments(bundle: Bundle?, key: String): String? =
        bundle?.getString(key)

    private fun extractShareTokenFromIntentData(activity: Activity): String? {
        val data: Uri? = activity.intent?.data
        val host: String = activity.getString(R.string.share_url)
        return if (data != null && data.host == host) {
            data.toString().removePrefix(data.scheme + "://" + data.host + "/")
        } else {
            null
        }
    }

    private fun extractShareTokenFromIntentExtras(activity: Activity, key: String): String? =
        activity.intent?.extras?.getString(key)

    companion object
}
