package com.solnerex.db.network.ai

/**
 * The status values of ImageOutput.status.
 */
enum class STATUS(val value: String) {
    Failed("failed"),
    Profanity("profanity"),
    Success("success")
}
