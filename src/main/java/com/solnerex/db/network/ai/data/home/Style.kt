/*
 * One style entry: image URL and style name, both nullable Gson fields.
 */
package com.solnerex.db.network.ai.data.home

import com.google.gson.annotations.SerializedName

data class Style(
    @SerializedName("img_url")
    var imgUrl: String? = null,

    @SerializedName("style_name")
    var styleName: String? = null
)
