/*
 * Shows a bottom dialog whose title and content come from a configuration, animating in when its
 * view is created and animating out before it is dismissed. On each view creation the
 * configuration passes through the view model, so the first non-null configuration is kept when
 * the fragment is recreated. The tag is saved in the instance state bundle and is used as the
 * fragment result key. Content views get callbacks that route dismissal through the animated
 * overrides and publish results under that tag.
 */
package com.briratia.hau.food.core.view.bottomdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.briratia.hau.food.core.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent

class BottomDialogFragment : DialogFragment(), KoinComponent {
  private val viewModel: BottomDialogViewModel by viewModel()
  /**
   * Assigned in onCreateView and read by both dismiss overrides and the back callback.
   */
  private lateinit var animator: BottomDialogAnimator
  private var configuration: BottomDialogConfiguration? = null
  /**
   * Set by newInstance and restored in onCreate.
   */
  var dialogTag = ""

  companion object {
    private const val KEY_DIALOG_TAG = "bottom_dialog_tag"

    fun newInstance(
      configuration: BottomDialogConfiguration,
      tag: String,
    ) = BottomDialogFragment().apply {
      this.configuration = configuration
      dialogTag = tag
    }
  }

  fun setConfiguration(configuration: BottomDialogConfiguration?) {
    this.configuration = configuration
  }

  override fun getTheme(): Int = R.style.BottomDialogTheme

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    savedInstanceState?.getString(KEY_DIALOG_TAG)?.let { dialogTag = it }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putString(KEY_DIALOG_TAG, dialogTag)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    val view = inflater
      .inflate(R.layout.fragment_bottom_dialog, container, false) as ConstraintLayout

    view.findViewById<View>(R.id.dimmed_background).setOnClickListener {
      dismissAllowingStateLoss()
    }

    // Only the first non-null value sticks, so after recreation a null field is replaced by the
    // stored configuration.
    configuration = viewModel.setAndGetConfiguration(configuration)
    setupContentView(view, inflater)

    animator = BottomDialogAnimator(view).apply {
      // Calls the parent dismissal directly, skipping the override that would start the hide
      // animation again.
      setup { super.dismissAllowingStateLoss() }
      show()
    }

    return view
  }

  override fun onCreateDialog(savedInstanceState: Bundle?) =
    object : ComponentDialog(requireContext(), theme) {}.also { dialog ->
      dialog.onBackPressedDispatcher.addCallback(this) {
        // Hides with the animation, then calls the parent dismissal directly rather than the
        // animated override.
        animator.hide { super.dismissAllowingStateLoss() }
      }
    }

  private fun setupContentView(
    view: ConstraintLayout,
    inflater: LayoutInflater,
  ) {
    configuration?.let { config ->
      view.findViewById<TextView>( R.id.dialog_title).setText(config.title)

      val contentContainer = view.findViewById<ViewGroup>(R.id.content_placeholder)
      // With attachToRoot left at its default, the layout is attached to the placeholder and the
      // placeholder itself is returned.
      val contentView = inflater.inflate(
        config.content.layout,
        contentContainer,
      )
      config.content.bindView(
        view = contentView,
        callbacks = createComponentCallbacks(),
      )
    }
  }

  override fun dismiss() {
    animator.hide { super.dismiss() }
  }

  override fun dismissAllowingStateLoss() {
    animator.hide { super.dismissAllowingStateLoss() }
  }

  @Suppress("UNCHECKED_CAST")
  fun <T : BottomDialogContent> getContent(): T? {
    // Returns null when no configuration is set.
    return configuration?.content as? T
  }

  private fun createComponentCallbacks() = object : BottomDialogCallbacks {
    override fun dismissDialog() = dismiss()

    override fun dismissDialogAllowingStateLoss() = dismissAllowingStateLoss()

    // The caller fills a fresh bundle, delivered under dialogTag, so listeners must use that tag
    // as their request key.
    override fun notifyResult(updateExtras: (Bundle) -> Unit) {
      setFragmentResult(
        requestKey = dialogTag,
        result = Bundle().apply { updateExtras(this) },
      )
    }
  }
}
