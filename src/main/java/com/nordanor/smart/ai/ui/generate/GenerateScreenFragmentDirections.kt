/*
 * Builds the navigation requests for leaving the generate screen. The first goes to the final
 * screen and carries the image URL and the ImageInput. The second goes to the payment activity and
 * carries no arguments. Callers only get a NavDirections from the companion functions, and the
 * argument Bundle is rebuilt each time `arguments` is read.
 */
package com.nordanor.smart.ai.ui.generate

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.nordanor.athena.ai.R
import com.solnerex.db.network.ai.data.generate.ImageInput
import java.io.Serializable

class GenerateScreenFragmentDirections private constructor() {
  private data class ActionGenerateScreenFragmentToFinalScreenFragment(
    public val imageUrl: String,
    public val imageInput: ImageInput,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_generateScreenFragment_to_finalScreenFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("imageUrl", this.imageUrl)
        // The check is on the declared class, so every call takes the same branch. Parcelable is
        // tested first, so a type that implements both is stored as Parcelable. The exception is
        // thrown only when `arguments` is read, not when the direction is created.
        if (Parcelable::class.java.isAssignableFrom(ImageInput::class.java)) {
          result.putParcelable("imageInput", this.imageInput as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ImageInput::class.java)) {
          result.putSerializable("imageInput", this.imageInput as Serializable)
        } else {
          throw UnsupportedOperationException(ImageInput::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionToFinalScreenFragment(imageUrl: String, imageInput: ImageInput):
        NavDirections =
        ActionGenerateScreenFragmentToFinalScreenFragment(imageUrl, imageInput)

    public fun actionToPaymentActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_generateScreenFragment_to_paymentActivity)
  }
}
