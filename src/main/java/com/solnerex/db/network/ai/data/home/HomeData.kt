/*
 * Gson-parsed home payload grouping inspirations, keywords, models, styles and suggested prompts;
 * every list defaults to empty, so a key absent from the JSON leaves an empty list.
 */
package com.solnerex.db.network.ai.data.home

import com.google.gson.annotations.SerializedName

data class HomeData(
    @SerializedName("inspiration")
    var inspiration: ArrayList<Inspiration> = ArrayList(),
    @SerializedName("keyword")
    var keywords: ArrayList<Keyword> = ArrayList(),
    @SerializedName("model")
    var models: ArrayList<Model> = ArrayList(),
    @SerializedName("style")
    var styles: ArrayList<Style> = ArrayList(),
    @SerializedName("suggested_prompt")
    var suggestedPrompts: ArrayList<String> = ArrayList()
)
