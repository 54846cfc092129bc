/*
 * Shared base for the app's fragments that ties each screen into the host activity's toolbar,
 * search bar, back handling and a common view model. When the view is created, it sets its own top
 * margin and the search bar from the screen title and the hasToolbar flag, sets up the action bar
 * home button and registers a back callback. On each resume it reports the screen to analytics,
 * observes the view model's state and starts watching window focus. That state drives the join
 * shopping list, unapplied purchases and payment notice dialogs, whose button taps come back by
 * tag through the dialog callback overrides to the view model. It also builds a bug report email
 * with copied log files, asking for storage permission first on older Android versions.
 */
package com.briratia.hau.food.application.core.view

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.Transformation
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.animation.doOnEnd
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.appbar.AppBarLayout
import com.briratia.hau.food.application.main.view.MainActivity
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.core.extensions.isEllipsized
import com.briratia.hau.food.core.extensions.name
import com.briratia.hau.food.core.extensions.showYesNoDialog
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.core.view.ClearEditText
import com.briratia.hau.food.core.view.PositiveNegativeRoundedAlertDialog
import com.briratia.hau.food.core.view.RoundedAlertDialog
import com.briratia.hau.food.feature.loginteaser.view.LoginTeaserController
import com.briratia.hau.food.feature.payment.business.model.PaymentNotice
import com.briratia.hau.hngry.R
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

/**
 * Contains common methods and helpers for fragments of the application.
 */
abstract class BaseFragment : Fragment(), PositiveNegativeRoundedAlertDialog.PositiveNegativeRoundedAlertDialogCallbacks,
    RoundedAlertDialog.OnClickListener {

    /**
     * Each set is checked against the subclass's title string, so a screen belongs to a set only
     * when its title matches an entry exactly, including case and spaces.
     */
    private companion object {
        /**
         * Titles in this set get the search bar layout set to GONE and zero toolbar elevation in
         * setupAnimations. hasToolbar false also hides the layout, but elevation depends only on
         * this set.
         */
        @Deprecated("Use hasToolbar")
        private val hideToolbar: HashSet<String> = hashSetOf(
            "Login",
            "Login With Email",
            "Forgot Password",
            "New Password",
            "Sign Up With Email",
            "UpgradeUser",
            "Login Teaser",
            "Tutorial",
            "Tutorial Page",
            "Consent Overview",
            "Consent Settings",
            "Legal Docs Updated Discovery",
            "Payment",
            "Successful Payment",
            "Storage Onboarding",
            "Shopping List Item Details",
            "Storage Item Details",
            "Benefits",
            "ConsentChange",
            "Pepper Red Pepper Green Discovery",
            "GetToKnow",
            "CreateHousehold",
            "Tutorial Logo",
            "Tutorial Benefits",
            "Force Update",
            "CameraPromo",
            "CameraSneakPeek"
        )

        /**
         * Titles in this set get a top margin of toolbar height plus the search bar spacer height
         * in updateLayoutMargins.
         */
        @Deprecated("Screen configuration by title is deprecated")
        private val toolbarWithoutSearch: HashSet<String> = hashSetOf(
            "Statistics",
            "Create Shopping List",
            "About",
            "Profile",
            "Help",
            "Option Selection",
            "Reorder Category",
            "Storage Profile Creation",
            "Storage Profile Question",
            "Storage Settings",
            "Storage Settings Option Fragment",
            "Sort Storage",
            "Join Shopping List",
            "Subscription Info",
            "Storage"
        )

        /**
         * Titles in this set get a margin for toolbar, full search bar and spacer. setupAnimations
         * separately tests the literal "Shopping List" to size and show the search field.
         */
        @Deprecated("Screen configuration by title is deprecated")
        private val toolbarWithSearch: HashSet<String> = hashSetOf(
            "Shopping List"
        )

        /**
         * For these titles updatePaymentNoticeDialog returns at once, so on those screens the
         * payment notice dialog is neither shown nor dismissed.
         */
        @Deprecated("Screen configuration by title is deprecated")
        private val ignorePaymentNotices: HashSet<String> = hashSetOf(
            "Splash",
            "Successful Payment"
        )
    }

    /**
     * Resolved lazily from Koin on first use, which happens in onResume.
     */
    private val analytics: Analytics by inject()

    /**
     * Koin-provided view model for this fragment. Every dialog callback, share token and website
     * URL goes through it.
     */
    private val viewModel: BaseViewModel by viewModel()

    /**
     * Runnables posted here, such as the two-line title retry, are all dropped in onPause, so none
     * of them runs while the fragment is paused.
     */
    private val mainQueue = Handler(Looper.getMainLooper())

    /**
     * The setter pushes each new value to the action bar right away. onViewCreated applies it
     * again, so a value set before the view exists still takes effect then.
     */
    open var isActionBarHomeButtonVisible = true
        set(value) {
            field = value
            setupActionBarHomeButton()
        }

    /**
     * Passed to bindUI on every resume.
     */
    open val isShoppingListShareLinkDetectionEnabled: Boolean = true

    /**
     * When false, the unapplied purchases dialog is not opened, but an open one is still dismissed
     * once the state clears.
     */
    open val isShowPendingPurchaseDialogEnabled: Boolean = true

    /**
     * When false, onViewCreated removes any click listener from the shared action bar title, so a
     * listener set by a previous screen does not stay.
     */
    open val hasActionBarAction: Boolean = false

    open val hasToolbar: Boolean = true

    /**
     * Used as the enabled flag of backButtonCallback. When false, the callback is registered but
     * disabled, so the dispatcher passes back presses on to other callbacks or the default
     * handling.
     */
    open var isBackButtonCallbackEnabled = false

    /**
     * Set only by onViewCreated and reset to null in onDestroyView.
     */
    var backButtonCallback: OnBackPressedCallback? = null
        private set


    /**
     * Looks up the NavHostFragment with id nav_host_fragment on every read. The result is null if
     * that fragment is missing or has another type, and requireActivity throws when the fragment
     * is not attached.
     */
    protected val navController: NavController?
        get() =
            (requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment)?.navController

    /**
     * Null when the fragment is detached or hosted by another activity, so callers that use ?.
     * skip their work in those cases.
     */
    protected val mainActivity: MainActivity? get() = activity as? MainActivity

    /**
     * JvmName gives these functions JVM names that do not clash with the getters generated for the
     * navController and mainActivity properties above.
     */
    @JvmName("navControllerOrNull") protected fun getNavController(): NavController? = navController

    @JvmName("mainActivityOrNull") protected fun getMainActivity(): MainActivity? = mainActivity

    private val joinShoppingListUIHelper: JoinShoppingListUIHelper by inject()

    /**
     * Screen title. It keys the companion sets, the analytics screen name and log lines, so
     * changing a title also changes toolbar layout and analytics reporting.
     */
    abstract val title: String

    /**
     * Stored by sendBugReport so the address survives the permission request round trip and
     * reaches sendBugReportEmail.
     */
    private var reportEmail: String? = null

    /**
     * Added only when onResume finds the view without focus. On each focus gain it runs the
     * subclass hook, then hands any share token from the arguments or activity to the view model.
     * If the view model returns true, the token is removed so it is not handled twice.
     */
    private val windowFocusListener = ViewTreeObserver.OnWindowFocusChangeListener { hasFocus ->
        if (hasFocus) {
            onWindowFocusGained()
            if (viewModel.onWindowFocusGained(
                    joinShoppingListUIHelper.extractShareToken(arguments, activity),
                    LoginTeaserController(getKoin())
                )
            ) {
                joinShoppingListUIHelper.removeShareTokenFromArguments(arguments, activity)
            }
        }
    }

    /**
     * Registered in a field initializer, since the Activity Result API needs registration before
     * the fragment starts. If permission is denied nothing happens and no email is sent.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                sendBugReportEmail()
            }
        }

    /**
     * Changes the activity toolbar's height, then recomputes this fragment's top margin once the
     * toolbar has laid out at the new height. If the activity has no toolbar, nothing happens.
     */
    private fun setToolbarHeight(newHeight: Int) {
        activity?.findViewById<Toolbar>(R.id.toolbar)?.let { toolbar ->
            val layoutParams = toolbar.layoutParams
            // Reassigning layoutParams makes the toolbar request a new layout pass.
            layoutParams.height = newHeight
            toolbar.layoutParams = layoutParams

            // The new layout gets applied asynchronously, so we need to listen for the layout being updated
            toolbar.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // One-shot: the listener removes itself first, so later toolbar layouts do not
                    // keep adjusting margins.
                    view.removeOnLayoutChangeListener(this)
                    // The view is read when the callback fires; if it was destroyed in the
                    // meantime, nothing is done.
                    this@BaseFragment.view?.let { updateLayoutMargins(it) }
                }
            })
        }
    }

    /**
     * Top margin comes from the title sets and the measured toolbar height. For example, a 56 px
     * toolbar, 8 px spacer and 48 px search bar give 64 for a title in toolbarWithoutSearch, 112
     * for "Shopping List" and 0 for any other title. Views without margin layout params are left
     * alone.
     */
    private fun updateLayoutMargins(fragmentView: View) {
        (fragmentView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // Falls back to 0 before the toolbar is measured or when the activity has none.
            val toolbarHeight = activity?.findViewById<View>(R.id.toolbar)?.height ?: 0
            val searchBarHeight = resources.getDimensionPixelSize(R.dimen.search_bar_height)
            val searchBarSpacerHeight = resources.getDimensionPixelSize(R.dimen.search_bar_spacer_height)
            // toolbarWithoutSearch is checked first, so a title in both sets gets the smaller
            // margin.
            topMargin = when {
                toolbarWithoutSearch.contains(title) -> toolbarHeight + searchBarSpacerHeight

                toolbarWithSearch.contains(title) -> toolbarHeight + searchBarHeight + searchBarSpacerHeight
                else -> 0
            }
            // Reassigning the same params object makes the view lay out again with the new margin.
            fragmentView.layoutParams = this
        }
    }

    /**
     * True at 120% font scale or above, for example 1.2 or 1.3, and false at 1.15.
     */
    fun fontScaleAboveLimit(): Boolean = resources.configuration.fontScale >= 1.2

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // A value of 0 means no animation resource is set, so onAnimationEnd is called right away
        // and subclasses still get the callback. An animator resource (NavigationUI's default
        // transitions) is no view animation: onCreateAnimator runs it.
        return if (nextAnim == 0) {
            // With no animation resource, onAnimationEnd runs here, during animation setup, not
            // when any transition finishes.
            onAnimationEnd(enter)
            super.onCreateAnimation(transit, enter, nextAnim)
        } else if (resources.getResourceTypeName(nextAnim) == "animator") {
            // Returning null makes the fragment manager fall through to onCreateAnimator, which
            // loads the animator and calls onAnimationEnd when it ends.
            null
        } else {
            // The view animation gets a listener that reports its end, using the enter flag
            // captured from this call.
            AnimationUtils.loadAnimation(activity, nextAnim)?.apply {
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        Log.d("Fragment animation end - ${if (enter) "enter" else "exit"} : ${this@BaseFragment.name}")
                        this@BaseFragment.onAnimationEnd(enter)
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }
                })
            }
        }
    }

    /**
     * For nextAnim 0 this returns null without calling onAnimationEnd, because onCreateAnimation
     * has already called it for that case. Otherwise doOnEnd calls it when the animator finishes.
     */
    override fun onCreateAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator? =
        if (nextAnim == 0) null else AnimatorInflater.loadAnimator(activity, nextAnim).apply { doOnEnd { onAnimationEnd(enter) } }

    /**
     * Called when the enter or exit animation of the fragment has finished.
     */
    open fun onAnimationEnd(enter: Boolean) {
    }

    /**
     * Shows or hides the home button of the action bar.
     */
    private fun setupActionBarHomeButton() {
        Log.d("Action bar home button visible for $title: $isActionBarHomeButtonVisible")
        // Both flags follow the same value. Without a MainActivity or a support action bar,
        // nothing changes.
        mainActivity?.supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(isActionBarHomeButtonVisible)
            setHomeButtonEnabled(isActionBarHomeButtonVisible)
        }
    }

    /**
     * Configure visibility and elevation for the toolbar and the search bar.
     */
    private fun setupAnimations() {
        // Animates the shared search bar layout to its measured height on "Shopping List" or to
        // the spacer height on every other screen, over 300 ms.
        activity?.findViewById<ConstraintLayout>(R.id.component_searchbar_layout)?.let {
            it.measure(ViewGroup.LayoutParams.MATCH_PARENT, View.MeasureSpec.UNSPECIFIED)
            val resizeAnimation = object : Animation() {
                // Captured once when the animation object is built, so every frame interpolates
                // from the height at that moment.
                private val startHeight = it.layoutParams.height
                private val targetHeight = if (title == "Shopping List") {
                    it.measuredHeight
                } else {
                    it.resources.getDimension(R.dimen.search_bar_spacer_height).toInt()
                }

                override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                    // Linear blend per frame. For example, from 0 to 120 px, interpolatedTime 0.25
                    // gives 30 px, converted to Int before it is applied.
                    val newHeight = startHeight + (targetHeight - startHeight) * interpolatedTime
                    it.layoutParams = it.layoutParams.apply { height = newHeight.toInt() }
                    it.requestLayout()
                }

                // Tells the framework that the bounds change, so the parent lays out again on each
                // frame.
                override fun willChangeBounds(): Boolean {
                    return true
                }
            }.apply {
                duration = 300 // Duration of the animation in milliseconds
            }

            // Start animation
            it.startAnimation(resizeAnimation)
            // Visibility does not wait for the animation. It is set at once from hideToolbar and
            // hasToolbar.
            it.visibility = if (hideToolbar.contains(title) ||
                !hasToolbar
            ) View.GONE else View.VISIBLE
        }
        activity?.findViewById<ClearEditText>(R.id.component_searchbar)?.let {
            // Only the literal "Shopping List" shows the field. INVISIBLE keeps its space in the
            // layout, unlike GONE.
            it.visibility = when (title) {
                "Shopping List" -> View.VISIBLE
                else -> View.INVISIBLE
            }
        }
        // Elevation follows only hideToolbar, so a screen hidden only through hasToolbar false
        // keeps the elevation.
        activity?.findViewById<AppBarLayout>(R.id.toolbar_layout)?.let { toolbarLayout ->
            toolbarLayout.elevation =
                if (hideToolbar.contains(title)) {
                    0f
                } else {
                    toolbarLayout.resources.getDimension(R.dimen.elevation)
                }
        }
    }

    /**
     * Sets the title of the toolbar.
     */
    fun setActionBarTitle(
        text: Int,
        font: Int = R.font.reklame_script_regular,
        size: Int? = null
    ) {
        // Resolves the string resource, then delegates to the String overload with the same font
        // and size.
        setActionBarTitle(getString(text), font, size)
    }

    /**
     * Sets the title of the toolbar.
     */
    fun setActionBarTitle(
        text: String,
        font: Int = R.font.reklame_script_regular,
        size: Int? = null
    ) {
        // Does nothing unless the fragment is hosted by MainActivity with a bound action bar
        // title.
        mainActivity
            ?.binding
            ?.actionBarTitle
            ?.apply {
                typeface = ResourcesCompat.getFont(requireContext(), font)
                this.text = text
                // An explicit dimension id sets the size in pixels and skips the automatic one- or
                // two-line fit. A null size triggers updateActionBarTitleSize instead.
                if (size != null) {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, this@BaseFragment.resources.getDimension(size))
                } else {
                    updateActionBarTitleSize()
                }
                // The accessibility label wraps the title text in the household button string. The
                // hint is applied only when a context is available.
                contentDescription = getString(
                    R.string.shopping_list_household_button_accessibility_label,
                    text
                )
                this@BaseFragment.context?.getString(
                    R.string.shopping_list_household_button_accessibility_hint_android
                )?.let { setAccessibilityAction(it) }
            }
    }

    /**
     * Fits the title into the toolbar in two steps. It first uses one line at the standard action
     * bar height, with a width that excludes the toolbar's actions and insets. After layout, an
     * ellipsized title switches to two lines and lets the toolbar wrap its content. Here title
     * means the TextView, not the screen title property.
     */
    private fun updateActionBarTitleSize() {
        val toolbar = activity?.findViewById<Toolbar>(R.id.toolbar)
        val title = activity?.findViewById<TextView>(R.id.action_bar_title)
        if (toolbar != null && title != null) {
            // Resetting the height first means a title that needed two lines on the previous
            // screen starts again from one line.
            setToolbarHeight(requireContext().resources.getDimensionPixelSize(R.dimen.actionbar_height))
            title.setLines(1)
            title.layoutParams = title.layoutParams.apply {
                // The width reads the toolbar's current child widths, so it reflects the actions
                // laid out at this moment.
                width = getMaxActionBarTitleWidth(toolbar)
            }
            title.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // One-shot, so the switch to two lines does not repeat on the relayout it
                    // causes.
                    title.removeOnLayoutChangeListener(this)
                    if (title.isEllipsized()) {
                        // Posted to the main queue instead of applied inside the layout callback,
                        // so the new lines and height are set after the current layout pass.
                        // onPause drops any post still pending.
                        mainQueue.post(object : Runnable {
                            override fun run() {
                                title.apply {
                                    setLines(2)
                                    setToolbarHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                                    gravity = Gravity.START
                                }
                            }
                        })
                    } else {
                        title.gravity = Gravity.START
                    }
                }
            })
        }
    }

    /**
     * Width left for the title. For example, a 1080 px toolbar with insets of 48 and 16, a 144 px
     * menu and a 144 px navigation button gives 1080 - (48 + 288 + 16) = 728. Only ActionMenuView
     * and AppCompatImageButton children are counted.
     */
    private fun getMaxActionBarTitleWidth(toolbar: Toolbar): Int {
        val actionWidth = (0 until toolbar.childCount).map {
            toolbar.getChildAt(it)
        }.filter {
            it is ActionMenuView || it is AppCompatImageButton
        }.map {
            it.width
        }.sum()
        val spacing = toolbar.currentContentInsetStart + actionWidth + toolbar.currentContentInsetEnd
        return toolbar.width - spacing
    }

    /**
     * Lets subclasses have a share token handled without waiting for a focus change. force is
     * passed through to the view model, and a true result removes the token so the next focus gain
     * does not handle it again.
     */
    protected fun handleShareToken(force: Boolean = false) {
        if (viewModel.onWindowFocusGained(
                joinShoppingListUIHelper.extractShareToken(arguments, activity),
                LoginTeaserController(getKoin()),
                force
            )
        ) {
            joinShoppingListUIHelper.removeShareTokenFromArguments(arguments, activity)
        }
    }

    /**
     * Runs on every emission from bindUI. Each dialog updater both opens and dismisses, and checks
     * for an existing tag first, so a repeated state shows no duplicate dialog.
     */
    private fun processViewState(viewState: BaseViewModel.ViewState) {
        joinShoppingListUIHelper.updateUI(viewState.joinShoppingListState, this)
        updateUnappliedPurchasesDialog(viewState.isUnappliedPurchasesNoticeShown)
        updatePaymentNoticeDialog(viewState.paymentNotice)
    }

    /**
     * If the view already has focus, no focus change would fire, so the hook and token handling
     * run at once. Otherwise the listener waits for focus. Without a view, nothing happens.
     */
    private fun beginObservingWindowFocus() {
        view?.let {
            if (it.hasWindowFocus()) {
                onWindowFocusGained()
                handleShareToken()
            } else {
                view?.viewTreeObserver?.addOnWindowFocusChangeListener(windowFocusListener)
            }
        }
    }

    /**
     * Called from onStop, so focus changes while the fragment is stopped are ignored.
     */
    private fun stopObservingWindowFocus() {
        view?.viewTreeObserver?.removeOnWindowFocusChangeListener(windowFocusListener)
    }

    open fun onWindowFocusGained() {
        // Intentionally left empty. Override if needed.
    }

    // region alert dialog
    override fun onPositiveButtonTapped(tag: String?) {
        // Tags must match the ones used when the dialogs were shown. Unknown tags are ignored.
        when (tag) {
            "unappliedPurchasesDialog" -> viewModel.onConfirmUnappliedPurchasesNotice()
            "tagJoinShoppingListDialog" ->
                viewModel.joinShoppingListWithCopiedToken(LoginTeaserController(getKoin()))

            "paymentNoticeDialog" -> viewModel.onConfirmPaymentNotice()
        }
    }

    override fun onNegativeButtonTapped(tag: String?) {
        when (tag) {
            "unappliedPurchasesDialog" -> viewModel.onDismissUnappliedPurchasesNotice()
            "tagJoinShoppingListDialog" -> viewModel.onIgnoreCopiedToken()
            "paymentNoticeDialog" -> viewModel.onDismissPaymentNotice()
        }
    }

    /**
     * Only the error dialog tag is handled; any other tag does nothing.
     */
    override fun onDialogButtonClicked(tag: String) {
        when (tag) {
            "tagErrorDialog" -> viewModel.onConfirmJoinShoppingListError()
        }
    }

    /**
     * The link in the payment notice message opens a feedback email; links from other dialogs are
     * ignored.
     */
    override fun onLinkTapped(tag: String?) {
        if (tag == "paymentNoticeDialog") {
            launchFeedbackEmailActivity()
        }
    }

    //region report bug email
    protected open val bugReportSubject: String
        get() = getString(R.string.profile_report_subject)

    /**
     * Open getters, so a subclass can change the subject and body that sendBugReportEmail puts in
     * the intent.
     */
    protected open val bugReportMessage: String
        get() = getString(R.string.profile_report_message)

    /**
     * Builds one content URI per exported log file through FileProvider, with authority
     * "<package>.provider". getUriForFile throws if no provider with that authority is set up for
     * the file's location. The list is empty when the fragment is not attached.
     */
    protected open val logFileUris: ArrayList<Uri>
        get() = ArrayList<Uri>().apply {
            context?.let { context ->
                logFiles.map { logFile ->
                    add(
                        FileProvider.getUriForFile(
                            context,
                            "${context.applicationContext.packageName}.provider",
                            logFile
                        )
                    )
                }
            }
        }

    /**
     * Each access copies the logs again. Files in filesDir/logs whose path ends with "log", the
     * part of the pattern after its last dot, are copied into a logs folder in the external files
     * directory.
     */
    private val logFiles: List<File>
        get() = ArrayList<File>().apply {
            context?.let { context ->
                val logDirectory = File("${context.filesDir.absolutePath}/logs")
                // Null when external storage is unavailable. File(null, child) then treats
                // "logs/<name>" as a relative path.
                val exportsDirectory = context.getExternalFilesDir(null)

                logDirectory.listFiles { file ->
                    file != null && file.path.endsWith("hngry%g.log".substringAfterLast("."))
                }?.forEach {
                    if (it.exists()) {
                        // Copy log to the external files directory
                        val file = File(
                            exportsDirectory?.absolutePath,
                            "logs/${it.name}"
                        )
                        // copyTo without overwrite throws if the target exists, so an older copy
                        // is deleted first. copyTo also creates the missing logs folder.
                        if (file.exists()) {
                            file.delete()
                        }
                        it.copyTo(file)
                        add(file)
                    }
                }
            }
        }

    /**
     * Stores the address, then either sends at once or first requests WRITE_EXTERNAL_STORAGE on
     * API 28 and lower when it is not granted. The launcher sends the email only if permission is
     * granted. Without a context, nothing happens.
     */
    internal fun sendBugReport(reportEmail: String) {
        this.reportEmail = reportEmail
        context?.let {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P &&
                ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else {
                sendBugReportEmail()
            }
        }
    }

    private fun sendBugReportEmail() {
        // SEND_MULTIPLE with EXTRA_STREAM attaches every log URI, and
        // FLAG_GRANT_READ_URI_PERMISSION lets the chosen app read them. The chooser lets the user
        // pick the mail app.
        with(Intent("android.intent.action.SEND_MULTIPLE")) {
            type = "text/plain"
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            putExtra(Intent.EXTRA_SUBJECT, bugReportSubject)
            putExtra(Intent.EXTRA_TEXT, bugReportMessage)
            putExtra(Intent.EXTRA_EMAIL, arrayOf(reportEmail))
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, logFileUris)
            startActivity(Intent.createChooser(this, getString(R.string.profile_report)))
        }
    }

    //endregion

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment-scoped router and the helper both get the current nav controller, which may
        // be null, before anything can navigate.
        getKoinScope().get<BaseFragmentRouter>().setNavController(navController)
        joinShoppingListUIHelper.setNavController(navController)
        // Update layout margins
        updateLayoutMargins(view)
        // Setup animations
        setupAnimations()
        Log.d("$title hasActionBarAction $hasActionBarAction")
        if (!hasActionBarAction) {
            activity?.findViewById<TextView>(R.id.action_bar_title)?.setOnClickListener(null)
        }
        // Setup action bar home button
        setupActionBarHomeButton()
        // The callback is created once per view. onDestroyView clears the reference, and the
        // registration is tied to viewLifecycleOwner so the dispatcher drops it with the view.
        // isBackButtonCallbackEnabled is read only when the callback is created.
        if (backButtonCallback == null) {
            backButtonCallback = requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                isBackButtonCallbackEnabled
            ) {
                // Forwards to the overridable hook, and only while the callback is enabled.
                onBackButtonPressed()
            }
        }
    }

    open fun onBackButtonPressed() {
        // Intentionally left empty. Override in subclass.
    }

    override fun onResume() {
        super.onResume()
        // Reports the title and the concrete subclass's simple name on every resume.
        analytics.setScreen(title, javaClass.simpleName)
        // Observers from an earlier resume are removed before observing again, so each resume
        // leaves one observer on the returned stream.
        viewModel.bindUI(isShoppingListShareLinkDetectionEnabled).also { it.removeObservers(viewLifecycleOwner) }.observe(viewLifecycleOwner) {
            processViewState(it)
        }
        beginObservingWindowFocus()
    }

    override fun onStop() {
        super.onStop()
        // Pairs with beginObservingWindowFocus in onResume.
        stopObservingWindowFocus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the field lets the next onViewCreated create a fresh callback for the new view.
        backButtonCallback = null
    }

    override fun onPause() {
        super.onPause()
        // Drops any pending title resize post.
        mainQueue.removeCallbacksAndMessages(null)
    }

    /**
     * Dismisses an open dialog when the flag is false. A dialog is shown only when none with this
     * tag exists and the subclass allows it, so repeated true states do not stack dialogs.
     */
    private fun updateUnappliedPurchasesDialog(isVisible: Boolean) {
        val dialog = parentFragmentManager.findFragmentByTag("unappliedPurchasesDialog") as? DialogFragment
        if (!isVisible) {
            dialog?.dismiss()
            return
        }
        if (dialog == null && isShowPendingPurchaseDialogEnabled) {
            Log.i("Show dialog for unapplied purchases")
            showYesNoDialog(
                title = R.string.payment_purchase_login_to_complete_dialog_title,
                message = R.string.payment_purchase_login_to_complete_dialog_message,
                positiveButton = R.string.payment_purchase_login_to_complete_dialog_login,
                negativeButton = R.string.payment_purchase_login_to_complete_dialog_close,
                tag = "unappliedPurchasesDialog",
                multiButtonOrientation = false,
                singleButtonFullWidth = false,
                callback = this
            )
        }
    }

    /**
     * Suppresses the warning for reading the deprecated ignorePaymentNotices set.
     */
    @Suppress("DEPRECATION")
    private fun updatePaymentNoticeDialog(paymentNotice: PaymentNotice.FailedToApplyUnappliedPurchases?) {
        if (ignorePaymentNotices.contains(title)) {
            return
        }

        // Same pattern as the unapplied purchases dialog: show once, dismiss when the notice is
        // null. The message embeds the link text and marks that same text as tappable, and
        // onLinkTapped turns the tap into a feedback email.
        val dialog = parentFragmentManager.findFragmentByTag("paymentNoticeDialog") as? DialogFragment

        when (paymentNotice) {
            null -> dialog?.dismiss()
            else -> {
                if (dialog == null) {
                    Log.i("Show dialog for payment notice $paymentNotice")
                    val linkText = getString(R.string.payment_purchase_apply_purchase_error_dialog_message_link)
                    showYesNoDialog(
                        title = R.string.payment_purchase_apply_purchase_error_dialog_title,
                        message = getString(
                            R.string.payment_purchase_apply_purchase_error_dialog_message,
                            linkText
                        ),
                        messageLink = linkText,
                        linkColor = R.attr.primary01,
                        positiveButton = R.string.payment_purchase_login_to_complete_dialog_login,
                        negativeButton = R.string.payment_purchase_login_to_complete_dialog_close,
                        tag = "paymentNoticeDialog",
                        multiButtonOrientation = false,
                        singleButtonFullWidth = false,
                        callback = this
                    )
                }
            }
        }
    }

    /**
     * Uses the report string ids and the view model's feedback address. Nothing happens unless the
     * host is MainActivity.
     */
    private fun launchFeedbackEmailActivity() {
        mainActivity?.launchCameraFeedbackEmailActivity(
            R.string.profile_report_subject,
            R.string.profile_report_message,
            R.string.profile_report_subject,
            viewModel.feedbackEmailAddress
        )
    }

    /**
     * Each website URL is read from the view model on every access.
     */
    internal val websiteBaseUrl get() = viewModel.websiteBaseUrl

    internal val websiteFaqUrl get() = viewModel.websiteFaqUrl

    internal val websiteTermsUrl get() = viewModel.websiteTermsUrl

    internal val websitePrivacyUrl get() = viewModel.websitePrivacyUrl

    internal val websiteImprintUrl get() = viewModel.websiteImprintUrl
}
