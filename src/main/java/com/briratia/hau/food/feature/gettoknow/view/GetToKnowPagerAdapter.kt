/*
 * Supplies the pages of the get-to-know ViewPager2: one question page for each entry in steps,
 * then a household-creation page for every later position. The step list depends on variant and,
 * in the main flow, on the notification flow. The page count comes from numberOfPages, so the
 * caller decides whether the household page appears.
 */
package com.briratia.hau.food.feature.gettoknow.view

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.briratia.hau.food.application.core.view.BaseFragment
import com.briratia.hau.food.feature.gettoknow.business.GetToKnowVariant
import com.briratia.hau.food.feature.gettoknow.model.GetToKnowNotificationFlow
import com.briratia.hau.food.feature.gettoknow.model.GetToKnowQuestion
import com.briratia.hau.food.feature.household.view.CreateHouseholdFragment

class GetToKnowPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val numberOfPages: Int,
    private val flow: GetToKnowNotificationFlow,
    private val nextClicked: (Int) -> Unit,
    private val variant: GetToKnowVariant
) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Built once, on first access. In the main flow, flow A gives five steps and any other flow
     * gives four.
     */
    val steps: List<GetToKnowQuestion> by lazy {
        when (variant) {
            GetToKnowVariant.NOTIFICATION_DISCLAIMER_FLOW -> mutableListOf<GetToKnowQuestion>(
                GetToKnowQuestion.OptionalNotification
            )
            GetToKnowVariant.NOTIFICATION_SETTINGS_FLOW -> mutableListOf<GetToKnowQuestion>(
                GetToKnowQuestion.OptionalNotification,
                GetToKnowQuestion.Notifications
            )
            else -> {
                mutableListOf<GetToKnowQuestion>(
                    GetToKnowQuestion.WhyUseHngry,
                    GetToKnowQuestion.HowUseHngry,
                    GetToKnowQuestion.DescribeYourself,
                    GetToKnowQuestion.Notifications,
                ).apply {
                    // In flow A the optional notification step comes right before the notification types
                    if (flow == GetToKnowNotificationFlow.A) {
                        // Index 3 puts it after DescribeYourself and before Notifications, giving
                        // Why, How, Describe, OptionalNotification, Notifications.
                        add(3, GetToKnowQuestion.OptionalNotification)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int = numberOfPages

    /**
     * Example: with four steps and numberOfPages 5, positions 0 to 3 get question pages and
     * position 4 gets the household page. A numberOfPages below the step count leaves the trailing
     * steps unshown.
     */
    override fun createFragment(position: Int): BaseFragment =
        when {
            steps.size > position -> {
                val pageFragment = GetToKnowPageFragment()
                pageFragment.arguments = Bundle().apply {
                    // The question and the variant are passed to the page as their enum names
                    // under these two keys.
                    putString("get_to_know_question_arg", steps[position].name)
                    putString("get_to_know_variant_arg", variant.name)
                }
                pageFragment.nextClicked = nextClicked
                pageFragment
            }
            else -> {
                val hhFragment = CreateHouseholdFragment()
                hhFragment.arguments = Bundle().apply {
                    putBoolean("standalone_arg", false)
                }
                hhFragment
            }
        }
}
