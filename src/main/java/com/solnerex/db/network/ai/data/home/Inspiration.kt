package com.solnerex.db.network.ai.data.home

import m9.c_2

/**
 * Snake_case keys such as img_url and model_id map to camelCase properties.
 */
data class Inspiration(
    @c_2("img_url")
    var imgUrl: String? = null,
    @c_2("model_id")
    var modelId: String? = null,
    @c_2("style")
    var style: String? = null,
    @c_2("prompt")
    var prompt: String? = null
)
