/*
 * Describes one model from the home payload: description, image URL and model name, all nullable.
 */
package com.solnerex.db.network.ai.data.home

import com.google.gson.annotations.SerializedName

data class Model(
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("img_url")
    var imgUrl: String? = null,
    @SerializedName("model")
    var model: String? = null
)
