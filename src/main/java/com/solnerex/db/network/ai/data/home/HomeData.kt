package com.solnerex.db.network.ai.data.home

import m9.c_2

/**
 * Every list defaults to empty rather than null when built without arguments.
 */
data class HomeData(
    @c_2("inspiration")
    var inspiration: ArrayList<Inspiration> = ArrayList(),
    @c_2("keyword")
    var keywords: ArrayList<Keyword> = ArrayList(),
    @c_2("model")
    var models: ArrayList<Model> = ArrayList(),
    @c_2("style")
    var styles: ArrayList<Style> = ArrayList(),
    @c_2("suggested_prompt")
    var suggestedPrompts: ArrayList<String> = ArrayList()
)
