/*
 * Pairs an aspect-ratio label with its icon drawable, and lists the five ratios on offer.
 */
package com.solnerex.db.base.data

import androidx.annotation.DrawableRes
import com.nordanor.athena.ai.R

/**
 * The ratio is a label in width:height form such as "9:16"; the drawable must be a drawable
 * resource id.
 */
data class Ratio(
    val ratio: String,
    @DrawableRes val drawable: Int
)

/** The image ratios the advanced settings offer. */
val ratioList: List<Ratio> = listOf(
    Ratio("1:1", R.drawable.ic_ratio_1_1),
    Ratio("3:4", R.drawable.ic_ratio_3_4),
    Ratio("4:3", R.drawable.ic_ratio_4_3),
    Ratio("9:16", R.drawable.ic_ratio_9_16),
    Ratio("16:9", R.drawable.ic_ratio_16_9)
)
