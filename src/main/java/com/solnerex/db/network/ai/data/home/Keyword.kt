package com.solnerex.db.network.ai.data.home

import m9.c_2

/**
 * Only prompts has a non-null default, an empty list; name starts null.
 */
data class Keyword(
    @c_2("name")
    var name: String? = null,
    @c_2("prompts")
    var prompts: ArrayList<String> = ArrayList()
)
