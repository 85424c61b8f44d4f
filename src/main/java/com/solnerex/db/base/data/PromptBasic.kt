/*
 * Bundles a prompt's title, description, starting text and drawable resource id.
 */
package com.solnerex.db.base.data

import androidx.annotation.DrawableRes

data class PromptBasic(
    val title: String,
    val description: String,
    val startText: String,
    @DrawableRes val drawable: Int
)
