/*
 * Holds one model entry; only the description must be given, while the other fields have defaults.
 */
package com.solnerex.db.base

data class SampleModel(
    val id: String = "d",
    val styleName: String = "Anime",
    val modelName: String = "SDXL11",
    val description: String
)
