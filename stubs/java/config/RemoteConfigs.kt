/*
 * Stand-in for the app's Firebase Remote Config wrapper (Firebase is not served here): the in-app
 * default values.
 */
package config

class RemoteConfigs {

    /** How many interstitial chances pass before one is shown. */
    fun getAdCounter(): Int = DEFAULT_AD_COUNTER

    companion object {
        const val DEFAULT_AD_COUNTER = 3
    }
}
