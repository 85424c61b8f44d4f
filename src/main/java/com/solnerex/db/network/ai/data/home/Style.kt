package com.solnerex.db.network.ai.data.home

import m9.c_2

/**
 * Key style_name maps to styleName, and both fields default to null.
 */
data class Style(
    @c_2("img_url")
    var imgUrl: String? = null,

    @c_2("style_name")
    var styleName: String? = null
)
