/*
 * Builds the navigation actions that leave the home screen, each tied to one action id in the
 * navigation graph. Callers get a NavDirections from the companion factories, and only the
 * generate-screen action carries an argument. That argument is an ImageInput, packed into a Bundle
 * under the key "imageInput" when the arguments are read.
 */
package com.nordanor.smart.ai.ui.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.nordanor.athena.ai.R
import com.solnerex.db.network.ai.data.generate.ImageInput
import java.io.Serializable

class HomeFragmentDirections private constructor() {
  /**
   * Holds the ImageInput for the generate screen; its arguments Bundle is rebuilt on every read.
   */
  private data class ActionHomeFragmentToGenerateScreenFragment(
    public val imageInput: ImageInput,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_homeFragment_to_generateScreenFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type check runs at runtime and tries Parcelable before Serializable, so a type that
        // implements both is stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(ImageInput::class.java)) {
          result.putParcelable("imageInput", this.imageInput as Parcelable)
        } else if(Serializable::class.java.isAssignableFrom(ImageInput::class.java)) {
          result.putSerializable("imageInput", this.imageInput as Serializable)
        } else {
          // This is thrown only when the arguments are read, never when the directions object is
          // built.
          throw UnsupportedOperationException(ImageInput::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionToGenerateScreen(imageInput: ImageInput): NavDirections =
        ActionHomeFragmentToGenerateScreenFragment(imageInput)

    /**
     * ActionOnlyNavDirections carries only the action id and an empty arguments Bundle, so these
     * destinations receive no input.
     */
    public fun actionToPaymentActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_paymentActivity)

    public fun actionToSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_settingsFragment)

    public fun actionToAdvanceSettingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_advanceSettingFragment)

    public fun actionToKeywordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_keywordFragment)

    public fun actionToModelFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_modelFragment)

    public fun actionToStyleFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_styleFragment)
  }
}
