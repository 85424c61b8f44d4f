package com.solnerex.db.network

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.solnerex.db.network.ai.AIApiService
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the AI server's client. The server's address is the setting "ai.base.url" (a system
 * property); by default it is the AI server stand-in on this machine.
 */
class NetworkModule {

    fun provideGson(): Gson = GsonBuilder().create()

    /**
     * A generation takes far longer than OkHttp's default 10 s read timeout.
     */
    fun provideOkHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(120, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .build()

    fun provideRetrofitAI(gson: Gson, okHttpClient: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty(BASE_URL_SETTING, DEFAULT_BASE_URL)!!)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()

    fun provideAIApiService(retrofit: Retrofit): AIApiService = retrofit.create(AIApiService::class.java)

    companion object {
        const val BASE_URL_SETTING = "ai.base.url"
        const val DEFAULT_BASE_URL = "http://127.0.0.1:8765/"
    }
}
