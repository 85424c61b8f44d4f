/*
 * Wraps the AIApiService calls for image generation and home data. Each call is turned into a Flow
 * of Result through the inherited getResult, so callers see Loading and then Success or Error.
 * Generation parameters are sent as a multipart form.
 */
package com.solnerex.db.network.ai

import com.solnerex.db.network.ai.data.generate.ImageOutput
import com.solnerex.db.network.ai.data.home.HomeData
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody

class AIRepository(private val apiService: AIApiService) : BaseDataSource() {

    /**
     * The four strings become the form fields model_id, style, prompt and message. The request
     * runs only when the returned flow is collected.
     */
    suspend fun generateImage(
        model: String,
        style: String,
        prompt: String,
        message: String
    ): Flow<Result<ImageOutput>> {
        return getResult {
            // Multipart form body with the generation parameters
            val requestBody = MultipartBody.Builder().apply {
                // FORM gives the multipart/form-data content type that these form fields need.
                setType(MultipartBody.FORM)
                addFormDataPart("model_id", model)
                addFormDataPart("style", style)
                addFormDataPart("prompt", prompt)
                addFormDataPart("message", message)
            }.build()
            return@getResult apiService.generateImage(requestBody)
        }
    }

    suspend fun getHomeData(): Flow<Result<HomeData>> {
        return getResult {
            return@getResult apiService.getHomeData()
        }

    }
}
