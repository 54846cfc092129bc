/*
 * Turns per-category usage counts into an Epoxy carousel of animated bar views. setData stores the
 * categories and requests a rebuild. buildModels then passes them to buildDiagram, which works out
 * each bar's share of the total and its height relative to the first category. buildDiagramBody
 * creates one bound bar model for each non-zero share, and buildDiagramCarousel wraps them in a
 * single carousel sized for the current font and display scale.
 */
package com.briratia.hau.food.feature.inventory.view

import android.content.Context
import android.content.res.Configuration
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.CarouselModel_
import com.airbnb.epoxy.EpoxyController
import com.briratia.hau.food.core.color.ColorUtils
import com.briratia.hau.food.core.view.BarView
import com.briratia.hau.food.feature.inventory.business.StatisticsViewModel
import com.briratia.hau.food.feature.products.repository.extensions.myProductsCategory
import com.briratia.hau.food.feature.products.repository.managedproducts.ProductCategory
import com.briratia.hau.food.feature.products.repository.managedproducts.ProductCategoryDetailedUsage
import com.briratia.hau.food.feature.products.view.ProductCategoryUsageBar
import com.briratia.hau.hngry.ItemStatisticsDiagramBarBindingModel_
import com.briratia.hau.hngry.R
import java.util.Locale

class StatisticsController(
    private val context: Context,
    private val statisticsViewModel: StatisticsViewModel
) : EpoxyController() {

    companion object {
        private const val BAR_COLORS = 6
        private const val FONT_SCALE_THRESHOLD = 1.0
        private const val DISPLAY_SCALE_THRESHOLD = 1.5
    }

    /**
     * Holds the last list given to setData and is read on each model build; it stays empty until
     * the first call, so nothing is drawn before then.
     */
    private var categories: List<ProductCategoryDetailedUsage> = emptyList()
    private val myProductsName = ProductCategory.myProductsCategory(context).name

    override fun buildModels() {
        buildDiagram(categories)
    }

    private fun buildDiagram(categories: List<ProductCategoryDetailedUsage>) {
        val sumOfUsageCounters = categories.map { it.productCategoryUsage.counter }.sum()
        // When there is no usage at all nothing is added, which also avoids dividing by a zero
        // sum.
        if (sumOfUsageCounters > 0) {
            // Example: counters 6, 3 and 1 give a sum of 10 and shares of 0.6, 0.3 and 0.1; the
            // factor is 1 / 0.6, so the heights become 1.0, 0.5 and about 0.17, and the first
            // category gets the full-height bar.
            val inverseRatioOfMaxToTotalUsage =
                1f / (categories.first().productCategoryUsage.counter / sumOfUsageCounters.toFloat())
            val productCategoriesUsageBarPercentages: List<Float> = categories.map { it.productCategoryUsage.counter / sumOfUsageCounters.toFloat() }
            val productCategoriesUsageBarHeightPercentages: List<Float> = categories.map { (it.productCategoryUsage.counter / sumOfUsageCounters.toFloat()) * inverseRatioOfMaxToTotalUsage }
            val productCategoriesUsageBarNames = categories.map { if (it.name.isEmpty()) myProductsName.uppercase(Locale.getDefault()) else it.name.uppercase(Locale.getDefault()) }
            val productCategoriesUsageBarInformationIcons = categories.map { it.icon }
            buildDiagramBody(productCategoriesUsageBarPercentages, productCategoriesUsageBarHeightPercentages, productCategoriesUsageBarNames, productCategoriesUsageBarInformationIcons)
        }
    }

    private fun buildDiagramBody(
        productCategoriesUsageBarPercentages: List<Float>,
        productCategoriesUsageBarHeightPercentages: List<Float>,
        productCategoriesUsageBarNames: List<String>,
        productCategoriesUsageBarInformationIcons: List<String>,
    ) {
        val diagramBars = mutableListOf<ItemStatisticsDiagramBarBindingModel_>()
        // Indexes all four lists in step, so they must have equal length; a category with a zero
        // share gets no bar but keeps its index, which still sets the model id and the color.
        productCategoriesUsageBarNames.indices.forEach { index ->
            if (productCategoriesUsageBarPercentages[index] > 0f) {
                diagramBars.add(
                    ItemStatisticsDiagramBarBindingModel_()
                        .id("${statisticsViewModel.selectedShoppingList?.id}-$index}")
                        .bar(
                            ProductCategoryUsageBar(
                                percentage = productCategoriesUsageBarPercentages[index],
                                heightPercentage = productCategoriesUsageBarHeightPercentages[index],
                                icon = productCategoriesUsageBarInformationIcons[index],
                                legend = productCategoriesUsageBarNames[index],
                                color = getBarColor(index)
                            )
                        )
                        .onBind { it, diagramBarView, _ ->
                            val bar =
                                diagramBarView.dataBinding.root.findViewById<BarView>(R.id.statistics_diagram_bar)
                            bar?.apply {
                                // Resetting to zero before animating makes each bind grow the bar
                                // and count the label up from empty, not from the values a
                                // recycled view last showed.
                                percentage = 0f
                                heightPercentage = 0f
                                animateBarHeight(it.bar().heightPercentage)
                                animatePercentage(it.bar().percentage)
                            }
                        }
                )
            }
        }
        buildDiagramCarousel(diagramBars)
    }

    private fun buildDiagramCarousel(diagramBars: List<ItemStatisticsDiagramBarBindingModel_>) {
        // On scaled displays three bars fit on each screen instead of four.
        val shortenScrollingTimeOfCarousels = isDisplayScaled()
        // Clears the snap helper factory that all Epoxy carousels share, so this carousel scrolls
        // freely without snapping.
        Carousel.setDefaultGlobalSnapHelperFactory(null)
        val itemsPerCarouselPage = if (shortenScrollingTimeOfCarousels) 3 else 4
        CarouselModel_()
            .id("diagram-container")
            .numViewsToShowOnScreen((if (diagramBars.size <= itemsPerCarouselPage) diagramBars.size else itemsPerCarouselPage).toFloat())

            .onBind { _, carousel, _ -> carousel.setBackgroundColor(ColorUtils.getColor(context, R.attr.backgroundList)) }
            .models(diagramBars)
            .paddingDp(0)
            .addTo(this)
    }

    // True when a larger font or display zoom is set, so fewer bars fit on screen
    private fun isDisplayScaled(): Boolean {
        val homeScreenConfiguration: Configuration = context.resources.configuration
        val widthInDpi = homeScreenConfiguration.screenWidthDp
        val densityInDpi = homeScreenConfiguration.densityDpi.toFloat()
        // Ratio of density to width in dp: 420 dpi over 392 dp is about 1.07, which is below the
        // 1.5 threshold, while zooming in lowers screenWidthDp and raises the ratio.
        val screenZoomScale = densityInDpi / widthInDpi
        return ((homeScreenConfiguration.fontScale > FONT_SCALE_THRESHOLD) || (screenZoomScale > DISPLAY_SCALE_THRESHOLD))
    }

    private fun getBarColor(index: Int): Int {
        // Colors cycle every six indices, so index 7 maps to 1 and gets orange2.
        return when (index % BAR_COLORS) {
            0 -> ColorUtils.getColor(context, R.attr.orange1)
            1 -> ColorUtils.getColor(context, R.attr.orange2)
            2 -> ColorUtils.getColor(context, R.attr.orange3)
            3 -> ColorUtils.getColor(context, R.attr.blue1)
            4 -> ColorUtils.getColor(context, R.attr.blue2)
            else -> ColorUtils.getColor(context, R.attr.blue3)
        }
    }

    fun setData(categories: List<ProductCategoryDetailedUsage>) {
        // Replaces the data wholesale; requestModelBuild schedules buildModels rather than running
        // it here.
        this.categories = categories
        this.requestModelBuild()
    }
}
