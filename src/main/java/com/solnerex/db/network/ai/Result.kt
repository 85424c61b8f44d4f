/*
 * Models a request's state: loading, success carrying data, or error carrying a message string.
 */
package com.solnerex.db.network.ai

sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: String) : Result<Nothing>()
    object Loading : Result<Nothing>()
}
