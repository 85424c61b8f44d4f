package com.solnerex.db.base.data

import androidx.annotation.DrawableRes

/**
 * ratio stays a String; drawable must be a drawable resource id.
 */
data class Ratio(
    val ratio: String,
    @DrawableRes val drawable: Int
)
