/*
 * Shows one page of the sales card carousel, with the page index passed in through arguments. The
 * index picks both the layout and the CTA source. Once the root view is laid out, a radial
 * gradient sized to its smaller dimension is set on the gradient view. The view model's state
 * stream fills in the coupon code and rebinds the CTA button. The copy button calls
 * copyCode(true), while the CTA calls copyCode(false) and opens a landing page URI built from the
 * state URL and the page's source.
 */
package com.briratia.hau.food.feature.sales.view

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.briratia.hau.food.application.core.view.snack
import com.briratia.hau.food.core.color.ColorUtils
import com.briratia.hau.food.core.extensions.openPage
import com.briratia.hau.food.feature.sales.ApplianceSalesUtils
import com.briratia.hau.food.feature.sales.business.SalesCardPageViewModel
import com.briratia.hau.hngry.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class SalesCardPageFragment : Fragment() {

    companion object {
        /**
         * The position is stored in arguments rather than a field, so it is restored when the
         * system recreates the fragment; onCreate reads it back.
         */
        fun newInstance(position: Int): SalesCardPageFragment {
            val fragment = SalesCardPageFragment()
            fragment.arguments = Bundle().apply {
                putInt("position", position)
            }
            return fragment
        }
    }

    private val viewModel by viewModel<SalesCardPageViewModel>()
    private var position = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When arguments are missing, position falls back to 0, which is the first card.
        position = arguments?.getInt("position") ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Any position outside 0..2 reuses the first card's layout.
        val layoutId = when (position) {
            0 -> R.layout.view_sales_card_first
            1 -> R.layout.view_sales_card_second
            2 -> R.layout.view_sales_card_third
            else -> R.layout.view_sales_card_first
        }
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fun color(@AttrRes id: Int): Int = ColorUtils.getColor(requireContext(), id)

        fun setupGradient(root: View) {
            val gradientView = root.findViewById<View>(R.id.gradient_view)
            val gradientDrawable = GradientDrawable().apply {
                setGradientCenter(0f, 0f)
                gradientType = GradientDrawable.RADIAL_GRADIENT
                // This uses measured sizes, so it is only valid after layout; for example, a
                // 1080x600 root gives a radius of 600 from the top-left corner.
                gradientRadius = minOf(root.measuredWidth, root.measuredHeight).toFloat()

                setColors(
                    intArrayOf(
                        color(R.attr.primaryBlack_40),
                        color(R.attr.transparent)
                    )
                )
            }
            gradientView.background = gradientDrawable
        }

        // If layout has already happened and none is pending, the measurements can be used now;
        // otherwise the gradient waits for the next layout pass.
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            setupGradient(view)
        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first, so the gradient is built once and not
                    // again on later layout changes.
                    v.removeOnLayoutChangeListener(this)
                    setupGradient(view)
                }
            })
        }

        val viewState: LiveData<SalesCardPageViewModel.CardPageViewState> = viewModel.bindUI()
        viewState.observe(viewLifecycleOwner) { state -> onViewStateChanged(state) }

        // The lookup is nullable, so a layout without a copy button simply gets no handler.
        view.findViewById<ImageButton?>(R.id.button_copy)?.setOnClickListener {
            viewModel.copyCode(true)
            view.snack(R.string.appliance_sale_banner_toast_copied_code)
        }
    }

    private fun onViewStateChanged(state: SalesCardPageViewModel.CardPageViewState) {
        view?.findViewById<TextView?>(R.id.code)?.apply {
            text = state.couponCode
        }

        // The listener is replaced on every state emission, so a click always uses the most recent
        // landing page URL.
        view?.findViewById<Button?>(R.id.button_cta)?.setOnClickListener {
            // For positions outside 0..2, getUtmSource returns null and the click does nothing at
            // all.
            getUtmSource()?.let { utmSource ->
                viewModel.onCtaButtonClicked(position)
                viewModel.copyCode(false)
                openPage(
                    ApplianceSalesUtils.getCtaUri(state.landingPageUrl, utmSource),
                    R.string.webshop_default_browser_title
                )
            }
        }
    }

    /**
     * Maps the page index to the CTA source passed into the landing page URI.
     */
    private fun getUtmSource(): ApplianceSalesUtils.CtaSource? = when (position) {
        0 -> ApplianceSalesUtils.CtaSource.FirstCardTab
        1 -> ApplianceSalesUtils.CtaSource.SecondCardTab
        2 -> ApplianceSalesUtils.CtaSource.ThirdCardTab
        else -> null
    }
}
