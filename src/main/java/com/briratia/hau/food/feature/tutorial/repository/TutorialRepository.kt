/*
 * Reads and writes the tutorialShown preference without caching or added logic; open so it can be
 * subclassed.
 */
package com.briratia.hau.food.feature.tutorial.repository

import com.briratia.hau.food.feature.tutorial.repository.preferences.TutorialPreferences

open class TutorialRepository(private val tutorialPreferences: TutorialPreferences) {

    fun isTutorialShown(): Boolean {
        return tutorialPreferences.tutorialShown.get()
    }

    fun setTutorialShown(shown: Boolean) {
        tutorialPreferences.tutorialShown.put(shown)
    }
}
