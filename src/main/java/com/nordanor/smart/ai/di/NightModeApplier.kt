/*
 * Lets a stored integer flow drive AppCompat's app-wide night mode: App passes this object
 * straight to collect, and each delivered value becomes one setDefaultNightMode call.
 */
package com.nordanor.smart.ai.di

import androidx.appcompat.app.AppCompatDelegate
import kotlinx.coroutines.flow.FlowCollector

// Applies each stored night mode value; anything other than no/yes follows the system.
object NightModeApplier : FlowCollector<Int> {

    private suspend fun applyNightMode(mode: Int) {
        when (mode) {
            AppCompatDelegate.MODE_NIGHT_NO -> AppCompatDelegate.setDefaultNightMode(
                AppCompatDelegate.MODE_NIGHT_NO
            )

            AppCompatDelegate.MODE_NIGHT_YES -> AppCompatDelegate.setDefaultNightMode(
                AppCompatDelegate.MODE_NIGHT_YES
            )

            else -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }


    /**
     * Runs on the collecting coroutine, which is the main thread in App, once for every value the
     * flow delivers.
     */
    override suspend fun emit(value: Int) {
        applyNightMode(value)
    }
}
