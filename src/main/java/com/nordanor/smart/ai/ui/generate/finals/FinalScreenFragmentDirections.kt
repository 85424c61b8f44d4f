/*
 * Defines the navigation requests from the final screen. One goes back to the generate screen with
 * an ImageInput. One opens the image preview with a URL string. Two go to home and creations with
 * no arguments. The argument-carrying actions are private data classes, exposed only as
 * NavDirections through companion functions, so two requests with equal arguments compare equal.
 * Each read of `arguments` builds a fresh Bundle from the stored values.
 */
package com.nordanor.smart.ai.ui.generate.finals

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.nordanor.athena.ai.R
import com.solnerex.db.network.ai.data.generate.ImageInput
import java.io.Serializable

class FinalScreenFragmentDirections private constructor() {
  private data class ActionFinalScreenFragmentToGenerateScreenFragment(
    public val imageInput: ImageInput,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_finalScreenFragment_to_generateScreenFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable wins over Serializable when ImageInput implements both. The branch depends
        // only on the class, not the instance. A type implementing neither fails only when
        // `arguments` is read.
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

  private data class ActionFinalScreenFragmentToImagePreviewFragment(
    public val imageUrl: String,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_finalScreenFragment_to_imagePreviewFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key "imageUrl" is the name ImagePreviewFragment reads back through
        // `navArgs.imageUrl`, so renaming it on one side alone breaks the preview.
        result.putString("imageUrl", this.imageUrl)
        return result
      }
  }

  public companion object {
    public fun actionToGenerateScreenFragment(imageInput: ImageInput): NavDirections =
        ActionFinalScreenFragmentToGenerateScreenFragment(imageInput)

    public fun actionToImagePreviewFragment(imageUrl: String): NavDirections =
        ActionFinalScreenFragmentToImagePreviewFragment(imageUrl)

    /**
     * ActionOnlyNavDirections carries just the action id with an empty argument Bundle.
     */
    public fun actionToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_finalScreenFragment_to_homeFragment)

    public fun actionToCreationsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_finalScreenFragment_to_creationsFragment)
  }
}
