package utils

/**
 * The features a user must have paid for.
 */
object PremiumFeatures {
    fun creations(): String = "creations"
}
