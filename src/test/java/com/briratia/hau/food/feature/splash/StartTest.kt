package com.briratia.hau.food.feature.splash

import com.briratia.hau.food.testing.AppTest
import com.briratia.hau.hngry.R
import org.junit.Assert.assertEquals
import org.junit.Test

class StartTest : AppTest() {

    @Test
    fun firstStartLoadsTheDataAndShowsTheTutorial() {
        val activity = launch()
        assertEquals(R.id.tutorial_logo_destination, activity.navController.currentDestination?.id)
    }
}
