package com.solnerex.db.network.ai.data.generate

import m9.c_2

/**
 * Property messege is bound to the key "message", not to its own name.
 */
data class ImageOutput(
    @c_2("message")
    var messege: String? = null,
    @c_2("output")
    var output: String? = null,
    @c_2("status")
    var status: String? = null
)
