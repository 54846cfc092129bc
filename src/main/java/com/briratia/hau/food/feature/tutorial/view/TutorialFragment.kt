/*
 * Runs a three-step walkthrough in which the user cannot swipe and advances with a button. A
 * ViewPager2 of blank pages supplies the scroll positions. This fragment turns those positions
 * into a sideways scroll of a wide background image, a crossfade of the title, description and
 * animation, and a progress value. onCreateView builds the adapter and binding, onViewCreated
 * wires the pager, callback and button, and onDestroyView unregisters the callback before dropping
 * the binding. On the last step, the next button hands control to the view model's finish.
 */
package com.briratia.hau.food.feature.tutorial.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.briratia.hau.food.application.core.view.BaseFragment
import com.briratia.hau.food.application.core.view.fitBottomSystemBars
import com.briratia.hau.food.core.extensions.enterFullscreen
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.tutorial.business.TutorialStep
import com.briratia.hau.food.feature.tutorial.business.TutorialViewModel
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.FragmentTutorialBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class TutorialFragment : BaseFragment(), ViewPager2.PageTransformer {
    /**
     * Koin supplies the view model, and onCreateView gives its router this fragment's nav
     * controller.
     */
    private val tutorialViewModel: TutorialViewModel by viewModel()

    private var _binding: FragmentTutorialBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    private var tutorialStep: TutorialStep? = null
    override val title = "Tutorial"

    private var adapter: TutorialPagerAdapter? = null

    /**
     * Forwards pager scroll and selection events to this fragment; it is registered in
     * onViewCreated and unregistered in onDestroyView.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            handlePageScrolled(position, positionOffset)
        }

        override fun onPageSelected(position: Int) {
            handlePageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    /**
     * Index of the icon that is currently displayed.
     *
     * The next icon is changes to the next icon while the current icon is half visible.
     */
    private var currentIndex = -1

    /**
     * Built lazily because resources need an attached fragment; it is first read in onCreateView,
     * and list order is page order.
     */
    val steps: List<TutorialStep> by lazy {
        listOf(
            TutorialStep(
                resources.getString(R.string.tutorial_page1_title),
                resources.getString(R.string.tutorial_page1_text),
                R.raw.tutorial_step1
            ),
            TutorialStep(
                resources.getString(R.string.tutorial_page2_title),
                resources.getString(R.string.tutorial_page2_text),
                R.raw.tutorial_step2
            ),
            TutorialStep(
                resources.getString(R.string.tutorial_page3_title),
                resources.getString(R.string.tutorial_page3_text),
                R.raw.tutorial_step3
            ))
    }


    override val isShoppingListShareLinkDetectionEnabled: Boolean = false
    override val isShowPendingPurchaseDialogEnabled: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Log.d("onCreateView")

        // Created here because onViewCreated reads it when wiring the pager; there is one page per
        // step.
        adapter = TutorialPagerAdapter(childFragmentManager, lifecycle, steps.size)

        _binding = FragmentTutorialBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.totalNumberOfSteps = steps.size + 1
        tutorialViewModel.router.setNavController(navController)
        mainActivity?.enterFullscreen()
        binding.root.fitBottomSystemBars()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Must run before _binding is cleared, since binding throws once it is null.
        binding.tutorialViewpager.unregisterOnPageChangeCallback(pageChangeCallback)
        adapter = null
        _binding = null
    }

    /**
     * Setup viewpager and adapter that are used for scrolling.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tutorialViewpager.setPageTransformer(this)
        binding.tutorialViewpager.registerOnPageChangeCallback(pageChangeCallback)
        binding.tutorialViewpager.offscreenPageLimit = adapter?.itemCount ?: -1
        binding.tutorialViewpager.adapter = adapter
        // With swiping off, the next button is the only way to change page.
        binding.tutorialViewpager.isUserInputEnabled = false
        tutorialStep = steps[0]
        // currentIndex starts at -1, so this call always loads step 0's text and animation at full
        // alpha.
        updateStep(0, 0f)
        setupNextButton()
    }

    private fun setupNextButton() {
        binding.tutorialButtonNext.setOnClickListener {
            with(binding.tutorialViewpager.currentItem) {
                // With three steps, items 0 and 1 advance the pager and item 2 calls finish.
                if (this < steps.size - 1) {
                    // A smooth scroll makes the pager report onPageScrolled for each frame, which
                    // drives the background scroll and the crossfade.
                    binding.tutorialViewpager.setCurrentItem(this + 1, true)
                } else if (this == steps.size - 1) {
                    // last step reached
                    tutorialViewModel.finish()
                }
            }
        }

    }

    protected fun handlePageScrolled(position: Int, positionOffset: Float) {

        // Calculate value to scroll width depending on number of pages
        // when scrolling between position 0 and 1
        val currentScrollWidth = binding.tutorialImageview.width - binding.tutorialViewpager.width
        // For example, a 3000 px image in a 1000 px pager with three pages gives 2000 / 2 = 1000
        // px per page (integer division), so position 1 at offset 0.5 scrolls to 1500.
        adapter?.let { pagerAdapter ->
            val scrollWidth = currentScrollWidth / (pagerAdapter.itemCount - 1)
            val scrollPosition = (position + positionOffset) * scrollWidth
            // ScrollView has matchParent layout width, so it has same width
            // as viewpager. Therefore scrollTo should be adjusted by viewpagers
            // width too.
            binding.tutorialScrollview.scrollTo(scrollPosition.toInt(), 0)
        }

        updateStep(position, positionOffset)

    }

    private fun updateStep(position: Int, positionOffset: Float) {
        // update the text data depending on position
        val offset = if (positionOffset >= 0.5) 1 else 0
        // The shown step switches once the scroll is halfway to the next page; position 0 at
        // offset 0.6 gives step 1.
        val newStep = position + offset
        // Reloading only on a change keeps the animation from restarting on every scroll frame.
        if (newStep != currentIndex) {
            // step changes update animation step
            currentIndex = newStep
            binding.tutorialStep = steps[newStep]
            binding.animationView.setAnimation(steps[newStep].animationId)
            binding.animationView.playAnimation()
        }

        // Visibility of text elements should depend on position
        // fade out current and fade in next views
        val alpha = if (positionOffset <= 0.5) (1f - (positionOffset * 2)) else (2 * (positionOffset - 0.5f))
        // Alpha falls from 1 to 0 over offsets 0 to 0.5, then rises back to 1 by offset 1: 0.25
        // gives 0.5, 0.5 gives 0 where the step switches, and 0.75 gives 0.5.
        binding.animationView.alpha = alpha
        binding.tutorialStepTitle.alpha = alpha
        binding.tutorialStepDescription.alpha = alpha
    }

    // update progress indicator for the selected page
    protected fun handlePageSelected(position: Int) {
        // Passes the selected index to the layout's completed variable for the progress indicator.
        binding.completed = position
        binding.tutorialProgress.visibility = if (position == steps.size) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Registered in onViewCreated but leaves each page untouched, so the pager keeps its default
     * slide.
     */
    override fun transformPage(page: View, position: Float) {
        // no transformation for now in ViewPager2
    }

    companion object

}
