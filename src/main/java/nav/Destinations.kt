package nav

import com.nordanor.athena.ai.R

/**
 * Destinations the drawer reaches from any screen.
 */
object Destinations {
    fun payment(): Int = R.id.paymentActivity

    fun home(): Int = R.id.homeFragment
}
