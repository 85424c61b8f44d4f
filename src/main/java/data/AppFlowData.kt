package data

import android.os.Bundle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The app's event bus: the last Bundle posted stays until it is replaced, by an empty one once
 * handled.
 */
class AppFlowData {
    private val events = MutableStateFlow(Bundle())

    fun flow(): Flow<Bundle> = events

    fun post(bundle: Bundle) {
        events.value = bundle
    }

    suspend fun emit(bundle: Bundle) {
        events.emit(bundle)
    }
}
