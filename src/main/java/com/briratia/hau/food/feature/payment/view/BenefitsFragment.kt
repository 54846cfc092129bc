/*
 * Builds a full-screen screen that compares a free plan card with a paid plan card and then lists
 * the paid features in detail. onCreateView inflates the binding, passes this fragment's nav
 * controller to the PaymentRouter from Koin, and hides the main activity's drawer and bottom bar.
 * onViewCreated then fills each part of the layout from fixed lists of resource ids. The binding
 * exists only between onCreateView and onDestroyView, and every setup method reads it, so they may
 * only run inside that window. Taps on the back and purchase buttons are passed on to
 * BenefitsViewModel.
 */
package com.briratia.hau.food.feature.payment.view

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.briratia.hau.food.application.core.view.BaseFragment
import com.briratia.hau.food.core.extensions.enterFullscreen
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.payment.business.BenefitsViewModel
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.FragmentBenefitsBinding
import com.briratia.hau.hngry.databinding.ViewBenefitsFeatureBinding
import com.briratia.hau.hngry.databinding.ViewBenefitsFeatureBulletPointBinding
import com.briratia.hau.hngry.databinding.ViewBenefitsXtraHngryBulletPointBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class BenefitsFragment : BaseFragment(), KoinComponent {

    private var _binding: FragmentBenefitsBinding? = null
    /**
     * Non-null access to _binding; it throws if read before onCreateView or after onDestroyView
     * has cleared it.
     */
    private val binding get() = _binding!!

    override val title: String
        get() = "Benefits"

    private val viewModel: BenefitsViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d("onCreateView")

        _binding = FragmentBenefitsBinding.inflate(inflater, container, false)
        // Hands the nav controller to the PaymentRouter before onViewCreated attaches any click
        // listener.
        get<PaymentRouter>().setNavController(this.getNavController())

        // Runs only when getMainActivity returns an activity; otherwise fullscreen mode, the
        // drawer and the bottom bar are left as they were.
        getMainActivity()?.run {
            enterFullscreen()
            this.disableNavigationDrawer()
            this.hideBottomNavigationBar()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment does not keep the destroyed view hierarchy alive
        // while the fragment itself outlives its view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("onViewCreated")

        // Each setup method fills its own part of the layout, and none of them depends on another
        // having run first.
        setupBackButton()
        setupFeatureBox()
        setupXtraFeatureBox()
        setupBottomGuideline()
        setupFeatureList()
        setupPurchaseButton()
    }

    private fun setupBackButton() {
        binding.backButton.setOnClickListener {
            viewModel.onBackTapped()
        }
    }

    private fun setupBottomGuideline() {
        // Sets the bottom guideline's end offset to the bottom system bar inset, because
        // fullscreen mode lets content draw behind the navigation bar. For example, a 48 px bottom
        // inset pulls the guideline 48 px up from the bottom.
        ViewCompat.setOnApplyWindowInsetsListener(binding.guidelineBottom) { v, insets ->
            (v as? Guideline)?.run {
                val bottomInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
                setGuidelineEnd(bottomInset)
            }
            // Returns the insets unconsumed so that other views still receive them.
            insets
        }
        // Requests an inset pass right away, because the listener only fires when insets are
        // dispatched.
        binding.guidelineBottom.requestApplyInsets()
    }

    private fun setupFeatureBox() {
        // false gives this card the free-plan styling, as opposed to the paid card below.
        binding.featureBox.setXtraHngry(false)

        val title = getString(R.string.payment_benefit_plans_free_card_title)
        val titleSuffix = getString(R.string.payment_benefit_plans_free_card_title_postfix)

        // Joins the title and the suffix with one space, so the length is title.length + 1 +
        // titleSuffix.length; a 4-character title with a 4-character suffix gives 9.
        val titleSpan = SpannableString("$title $titleSuffix")
        val customTypefacePostFixFromReslavie =
            ResourcesCompat.getFont(requireContext(), R.font.lato_bold)
        val customTypeface =
            ResourcesCompat.getFont(requireContext(), R.font.reklame_script_regular)
        val titleSpanSize =
            resources.getDimensionPixelSize(R.dimen.benefits_feature_title_text_size).toFloat()
        val postfixSpanSize =
            resources.getDimensionPixelSize(R.dimen.benefits_feature_title_suffix_text_size)
                .toFloat()

        // getFont is treated as nullable; when it is null, the span is skipped and that text keeps
        // the TextView's own styling.
        if (customTypefacePostFixFromReslavie != null) {
            // Styles indices 0 until title.length with lato_bold at the title dimension size,
            // overriding the TextView's text size for that range.
            titleSpan.setSpan(
                CustomTypefacesSpan(
                    null,
                    customTypefacePostFixFromReslavie,
                    titleSpanSize
                ),
                0,
                title.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        if (customTypeface != null) {
            // Runs from title.length to the end of the string, so it covers the joining space plus
            // the suffix; with 4 and 4 characters this is 4 until 9. The ranges touch without
            // overlapping.
            titleSpan.setSpan(
                CustomTypefacesSpan(
                    null,
                    customTypeface,
                    postfixSpanSize
                ),
                title.length,
                title.length + titleSuffix.length + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding.featureBox.boxTitle.text = titleSpan

        val bulletTitles = listOf(
            R.string.payment_benefit_info_recommendations_feature_name,
            R.string.payment_benefit_info_offline_mode_feature_name,
            R.string.payment_benefit_info_push_notification_feature_name,
            R.string.payment_benefit_info_shared_list_feature_name,
            R.string.payment_benefit_info_bought_transfer_to_storage_feature_name,
            R.string.payment_benefit_info_location_sorting_feature_name,
            R.string.payment_benefit_info_storage_info_feature_name,
        )

        // Clears the container first so it holds exactly these seven rows and no children left
        // over from the layout.
        binding.featureBox.boxBulletList.removeAllViews()
        bulletTitles.forEach {
            // Inflates a separate binding for each bullet, and the string id is turned into text
            // only at this point.
            val bulletBinding = ViewBenefitsFeatureBulletPointBinding.inflate(layoutInflater)
            bulletBinding.title.text = requireContext().getString(it)
            binding.featureBox.boxBulletList.addView(bulletBinding.root)
        }
    }

    private fun setupFeatureList() {
        // Six detailed rows, each built from the image and the three string ids of one
        // BenefitFeature.
        val features = listOf(
            BenefitFeature(
                R.drawable.ic_benefit_boughtproductsshowninstorage,
                R.string.payment_benefit_bought_show_in_storage_title,
                R.string.payment_benefit_bought_show_in_storage_subtitle,
                R.string.payment_benefit_bought_show_in_storage_description,
            ),
            BenefitFeature(
                R.drawable.ic_benefit_sortbyexpiration,
                R.string.payment_benefit_info_sort_by_expiration_title,
                R.string.payment_benefit_info_sort_by_expiration_subtitle,
                R.string.payment_benefit_info_sort_by_expiration_description,
            ),
            BenefitFeature(
                R.drawable.ic_benefit_shownotavailable,
                R.string.payment_benefit_info_show_not_available_title,
                R.string.payment_benefit_info_show_not_available_subtitle,
                R.string.payment_benefit_info_show_not_available_description,
            ),
            BenefitFeature(
                R.drawable.ic_benefit_setexpdate,
                R.string.payment_benefit_info_set_expiration_date_title,
                R.string.payment_benefit_info_set_expiration_date_subtitle,
                R.string.payment_benefit_info_set_expiration_date_description,
            ),
            BenefitFeature(
                R.drawable.ic_benefit_changelocation,
                R.string.payment_benefit_info_change_location_title,
                R.string.payment_benefit_info_change_location_subtitle,
                R.string.payment_benefit_info_change_location_description,
            ),
            BenefitFeature(
                R.drawable.ic_benefit_addtosl,
                R.string.payment_benefit_info_add_products_from_storage_to_shopping_list_title,
                R.string.payment_benefit_info_add_products_from_storage_to_shopping_list_subtitle,
                R.string.payment_benefit_info_add_products_from_storage_to_shopping_list_description,
            ),
        )

        // Cleared for the same reason as the bullet lists, so that only these six rows remain.
        binding.featureList.removeAllViews()
        features.forEach {
            val featureBinding = ViewBenefitsFeatureBinding.inflate(layoutInflater)
            featureBinding.benefitImage.setImageResource(it.imageId)
            featureBinding.benefitTitle.text = requireContext().getString(it.titleId)
            featureBinding.benefitSubtitle.text = requireContext().getString(it.subtitleId)
            featureBinding.benefitDescription.text = requireContext().getString(it.descriptionId)
            binding.featureList.addView(featureBinding.root)
        }
    }

    private fun setupPurchaseButton() {
        binding.purchaseButton.setOnClickListener {
            viewModel.onBackTapped()
        }
    }

    private fun setupXtraFeatureBox() {
        // true switches this card to the paid-plan styling, and its title is plain text without
        // spans.
        binding.xtraFeatureBox.setXtraHngry(true)
        binding.xtraFeatureBox.boxTitle.text = getString(
            R.string.payment_benefit_plans_paid_card_title
        )
        val bulletTitles = listOf(
            R.string.payment_benefit_info_bought_show_in_storage_feature_name,
            R.string.payment_benefit_info_sort_by_expiration_feature_name,
            R.string.payment_benefit_info_show_not_available_feature_name,
            R.string.payment_benefit_info_set_expiration_date_feature_name,
            R.string.payment_benefit_info_change_location_feature_name,
            R.string.payment_benefit_info_add_products_from_storage_to_shopping_list_feature_name,
        )

        // Clears the container before adding the six paid-plan bullets, which use their own bullet
        // layout.
        binding.xtraFeatureBox.boxBulletList.removeAllViews()
        bulletTitles.forEach {
            val bulletBinding = ViewBenefitsXtraHngryBulletPointBinding.inflate(layoutInflater)
            bulletBinding.title.text = requireContext().getString(it)
            binding.xtraFeatureBox.boxBulletList.addView(bulletBinding.root)
        }
    }

    /**
     * Holds the resource ids for one detailed feature row; they are turned into a drawable and
     * text only in setupFeatureList.
     */
    data class BenefitFeature(
        @DrawableRes val imageId: Int,
        @StringRes val titleId: Int,
        @StringRes val subtitleId: Int,
        @StringRes val descriptionId: Int,
    )

    companion object
}
