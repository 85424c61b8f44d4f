/*
 * One inspiration entry from the home payload: image URL, model id, style and prompt, each null if
 * absent.
 */
package com.solnerex.db.network.ai.data.home

import com.google.gson.annotations.SerializedName

data class Inspiration(
    @SerializedName("img_url")
    var imgUrl: String? = null,
    @SerializedName("model_id")
    var modelId: String? = null,
    @SerializedName("style")
    var style: String? = null,
    @SerializedName("prompt")
    var prompt: String? = null
)
