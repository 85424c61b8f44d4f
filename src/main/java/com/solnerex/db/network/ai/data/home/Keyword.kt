/*
 * A keyword name with its list of prompts, parsed by Gson from JSON.
 */
package com.solnerex.db.network.ai.data.home

import com.google.gson.annotations.SerializedName

data class Keyword(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("prompts")
    var prompts: ArrayList<String> = ArrayList()
)
