/*
 * Turns a Retrofit call into a cold Flow of Result. The flow emits Loading first, then one Success
 * or Error, and runs the call on the IO dispatcher.
 */
package com.solnerex.db.network.ai

import android.util.Log
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.Dispatchers
import retrofit2.Response

open class BaseDataSource {


    /**
     * This is always "BaseDataSource", even in subclasses, because it names this class and not the
     * runtime class.
     */
    val TAG: String = BaseDataSource::class.java.simpleName

    protected suspend fun <T> getResult(call: suspend () -> Response<T>): Flow<Result<T>> {
        // flowOn moves this block, including call(), onto Dispatchers.IO, while the collector
        // keeps its own context.
        return flow {
            try {
                emit(Result.Loading)
                val response = call()
                Log.d(TAG, "getResult: ${response.isSuccessful}")
                if (response.isSuccessful) {
                    // When body() is null, the flow ends after Loading without any result.
                    response.body()?.let {
                        emit(Result.Success(it))
                    }
                } else {
                    // The error text is the status code and reason together, for example "404 Not
                    // Found".
                    val error = "${response.code()} ${response.message()}"
                    emit(Result.Error(error))
                    Log.d(TAG, "getResult: Error Code: $error")
                }
            } catch (e: Exception) {
                // A failure in the call becomes an Error. It carries the exception's message, or
                // the exception's toString when the message is null.
                emit(Result.Error(e.message ?: e.toString())).apply {
                    Log.d(TAG, "getResult: Exception: $e")
                }
            }
        }.flowOn(Dispatchers.IO)
    }
}
