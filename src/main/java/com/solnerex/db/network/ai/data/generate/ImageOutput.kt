/*
 * Holds a Gson-parsed reply with message, output and status strings, each null when absent.
 */
package com.solnerex.db.network.ai.data.generate

import com.google.gson.annotations.SerializedName

data class ImageOutput(
    @SerializedName("message")
    var messege: String? = null,
    @SerializedName("output")
    var output: String? = null,
    @SerializedName("status")
    var status: String? = null
)
