package app.common

import com.google.gson.Gson

/**
 * JSON text of an object, for the log.
 */
object JsonUtils {
    private val gson = Gson()

    fun toJson(value: Any?): String = gson.toJson(value)
}
