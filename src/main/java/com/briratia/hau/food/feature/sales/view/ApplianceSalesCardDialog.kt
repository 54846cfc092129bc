/*
 * Shows a full-width, frameless dialog that plays sales cards as timed stories in a ViewPager
 * whose swiping is turned off. One ValueAnimator runs for the view model's story duration, fills
 * the current page's progress bar on each frame, and moves to the next page when it ends. Touching
 * the pager pauses the animator. A quick tap on the right or left half moves forward or back,
 * while a hold past 200 ms is reported to the view model as a pause. On dismiss the view model
 * gets the current page, and the caller receives a fragment result under the tag passed to
 * newInstance.
 */
package com.briratia.hau.food.feature.sales.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.briratia.hau.food.application.ui.utils.setupAnimation
import com.briratia.hau.food.application.ui.utils.setupDialogPosition
import com.briratia.hau.food.feature.sales.business.SalesCardDialogViewModel
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.DialogSalesCardBinding
import java.util.concurrent.TimeUnit
import org.koin.androidx.viewmodel.ext.android.viewModel

class ApplianceSalesCardDialog : DialogFragment() {

    /**
     * Supplies the story duration and is told of page changes, pauses and dismissal, each with the
     * page index.
     */
    private val viewModel by viewModel<SalesCardDialogViewModel>()

    /**
     * Set in onCreateView and cleared in onDestroyView. Animator callbacks and onDismiss can run
     * after the view is gone, so they check this field rather than using binding.
     */
    private var _binding: DialogSalesCardBinding? = null
    private val binding: DialogSalesCardBinding
        get() = _binding!!

    private lateinit var viewPagerAdapter: SalesCardPagerAdapter

    private lateinit var valueAnimator: ValueAnimator

    /**
     * Posts the 200 ms long-press flag on the main thread; its pending callbacks are removed on
     * each ACTION_UP.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var isLongPress = false
    /**
     * System.nanoTime of the last ACTION_DOWN, used to measure how long a hold lasted.
     */
    private var pauseStart: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.DialogTheme_FullWidth)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = DialogSalesCardBinding.inflate(inflater, container, false)
        dialog?.setCanceledOnTouchOutside(true)
        viewPagerAdapter = SalesCardPagerAdapter(this)

        binding.viewPager.adapter = viewPagerAdapter
        // Pages change only through taps and the animator.
        binding.viewPager.isUserInputEnabled = false

        setupDialogPosition()
        setupAnimation()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // If the view is already destroyed, the view model is not told of the dismissal, but the
        // fragment result is still sent.
        _binding?.viewPager?.currentItem?.let {
            viewModel.onDismiss(it)
        }
        notifyTargetFragment()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpProgressAnimation()
        setUpGestureListener()

        viewModel.bindUI()
    }

    private fun goToNextStory(byUser: Boolean) {
        if (_binding == null) return

        val currentPosition = binding.viewPager.currentItem

        // Advances only while a later page exists. On the last page a timed end just fills the
        // third bar, and a tap does nothing.
        if (currentPosition < viewPagerAdapter.itemCount - 1) {
            viewModel.onNext(currentPosition, byUser)
            valueAnimator.start()
            binding.viewPager.setCurrentItem(currentPosition + 1)

            // Fills the bar of the page being left so it stays full; for example, leaving page 0
            // fills firstPageProgress.
            when (currentPosition) {
                0 -> binding.firstPageProgress.setProgressCompat(100, false)
                1 -> binding.secondPageProgress.setProgressCompat(100, false)
            }
            valueAnimator.currentPlayTime = 0L
        } else if (!byUser) {
            binding.thirdPageProgress.setProgressCompat(100, false)
        }
    }

    private fun goToPreviousStory() {
        if (_binding == null) return

        val currentPosition = binding.viewPager.currentItem
        if (currentPosition > 0) {
            viewModel.onPrevious(currentPosition)
            valueAnimator.start()
            binding.viewPager.setCurrentItem(currentPosition - 1)

            // Clears both the current and the target page's bars so the target restarts from
            // empty; moving from 2 to 1 resets the third and second bars.
            when (currentPosition) {
                1 -> {
                    binding.secondPageProgress.setProgressCompat(0, false)
                    binding.firstPageProgress.setProgressCompat(0, false)
                }
                2 -> {
                    binding.thirdPageProgress.setProgressCompat(0, false)
                    binding.secondPageProgress.setProgressCompat(0, false)
                }
            }
            valueAnimator.currentPlayTime = 0L
        }
    }

    // A tap on the right half moves forward, on the left half back.
    private fun handleClick(it: MotionEvent, view: View) {
        if (it.x > view.width / 2) goToNextStory(byUser = true)
        else goToPreviousStory()
    }

    private fun notifyTargetFragment() {
        val tag = requireArguments().getString("tag")
        // The caller listens under the tag it passed to newInstance; the bundle carries only an
        // empty string.
        setFragmentResult(tag.orEmpty(), bundleOf("result" to ""))
    }

    private fun onAnimationProgress(animation: ValueAnimator) {
        // animatedFraction runs from 0 to 1, so halfway through a 5 s story the current page's bar
        // gets 50.
        val progress = (animation.animatedFraction * 100).toInt()
        when (_binding?.viewPager?.currentItem) {
            0 -> _binding?.firstPageProgress?.setProgressCompat(progress, true)
            1 -> _binding?.secondPageProgress?.setProgressCompat(progress, true)
            2 -> _binding?.thirdPageProgress?.setProgressCompat(progress, true)
        }
    }

    private fun setUpGestureListener() {
        binding.viewPager.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Pausing on press holds the bar still; resume on release continues from the
                    // same point.
                    valueAnimator.pause()
                    pauseStart = System.nanoTime()
                    // Holding longer than 200 ms counts as a pause instead of a tap.
                    handler.postDelayed({
                        isLongPress = true
                    }, 200)
                    return@setOnTouchListener true
                }

                MotionEvent.ACTION_UP -> {
                    valueAnimator.resume()
                    // The hold length is truncated to whole seconds, so a 1.7 s hold is reported
                    // as 1.
                    if (isLongPress) viewModel.onPause(
                        binding.viewPager.currentItem, TimeUnit.NANOSECONDS.toSeconds(
                            System.nanoTime() - pauseStart
                        )
                    )
                    else {
                        handleClick(motionEvent, view)
                    }
                    // Removes the pending long-press post so a short tap never sets the flag after
                    // release.
                    handler.removeCallbacksAndMessages(null)
                    isLongPress = false
                    return@setOnTouchListener true
                }
                else -> return@setOnTouchListener false
            }
        }
    }

    private fun setUpProgressAnimation() {
        // Seconds from the view model become milliseconds for both the range and the duration;
        // only the fraction is read on update.
        val duration =
            TimeUnit.SECONDS.toMillis(viewModel.getStoryDuration())
        valueAnimator = ValueAnimator.ofInt(0, duration.toInt())
        valueAnimator.apply {
            this.duration = duration
            repeatCount = 0
            addUpdateListener {
                onAnimationProgress(it)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {
                    // Fires on a natural end. goToNextStory restarts the animator, so the stories
                    // chain until the last page.
                    goToNextStory(false)
                }
                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            })
        }
        valueAnimator.start()
    }

    companion object {
        /**
         * The tag becomes the fragment result key in notifyTargetFragment, whose requireArguments
         * call needs these arguments.
         */
        fun newInstance(tag: String) = ApplianceSalesCardDialog().apply {
            arguments = bundleOf("tag" to tag)
        }
    }
}
