package com.solnerex.db.network.ai

import com.solnerex.db.network.ai.data.generate.ImageOutput
import com.solnerex.db.network.ai.data.home.HomeData
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The AI server: its catalogue, and one image generation per multipart form (model_id, style,
 * prompt, message).
 */
interface AIApiService {

    @GET("home")
    suspend fun getHomeData(): Response<HomeData>

    @POST("generate")
    suspend fun generateImage(@Body body: RequestBody): Response<ImageOutput>
}
