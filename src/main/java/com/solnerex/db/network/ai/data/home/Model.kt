package com.solnerex.db.network.ai.data.home

import m9.c_2

/**
 * Every field defaults to null when built without arguments.
 */
data class Model(
    @c_2("description")
    var description: String? = null,
    @c_2("img_url")
    var imgUrl: String? = null,
    @c_2("model")
    var model: String? = null
)
