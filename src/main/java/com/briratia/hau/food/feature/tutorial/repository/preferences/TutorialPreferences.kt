/*
 * Wraps SharedPreferences with one Boolean preference stored under the key "tutorial", created
 * with false passed in.
 */
package com.briratia.hau.food.feature.tutorial.repository.preferences

import android.content.SharedPreferences

import com.briratia.hau.food.core.preferences.BasicPreference

class TutorialPreferences(private val sharedPreferences: SharedPreferences) {

    companion object

    val tutorialShown: BasicPreference<Boolean> = BasicPreference<Boolean>(sharedPreferences, "tutorial", false)
}
