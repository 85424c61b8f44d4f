package com.solnerex.db.network.ai

import androidx.lifecycle.ViewModel
import com.solnerex.db.network.ai.data.generate.ImageOutput
import com.solnerex.db.network.ai.data.home.HomeData
import kotlinx.coroutines.flow.Flow

/**
 * Holds the catalogue once the start screen has loaded it (activity scope), and asks the
 * repository for generations.
 */
class AIViewModel(private val repository: AIRepository) : ViewModel() {

    var mHomeData: HomeData? = null

    suspend fun getHomeData(): Flow<Result<HomeData>> = repository.getHomeData()

    suspend fun generateImage(model: String, style: String, prompt: String, message: String): Flow<Result<ImageOutput>> =
        repository.generateImage(model, style, prompt, message)
}
