/*
 * Holds the two navigation arguments a destination receives through a Bundle, an image URL string
 * and an ImageInput, and gives them value equality and a readable toString. fromBundle hands off
 * to Companion.create, which checks each key in turn and throws IllegalArgumentException when a
 * key is missing or maps to null. An instance built through that path therefore always has both
 * fields set.
 */
package app.generate.nav;

import android.os.Bundle;
import android.os.Parcelable;

import com.solnerex.db.network.ai.data.generate.ImageInput;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import androidx.navigation.NavArgs;

public final class FinalScreenFragmentArgs implements NavArgs {
  public static final Companion Companion = new Companion();

  private final String imageUrl;

  private final ImageInput imageInput;

  public FinalScreenFragmentArgs(String imageUrl, ImageInput imageInput) {
    this.imageUrl = imageUrl;
    this.imageInput = imageInput;
  }

  public static final FinalScreenFragmentArgs fromBundle(Bundle bundle) {
    return Companion.create(bundle);
  }

  public final ImageInput getImageInput() {
    return this.imageInput;
  }

  public final String getImageUrl() {
    return this.imageUrl;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof FinalScreenFragmentArgs)) {
      return false;
    }
    FinalScreenFragmentArgs _other = (FinalScreenFragmentArgs) other;
    if (!Intrinsics.areEqual(this.imageUrl, _other.imageUrl)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.imageInput, _other.imageInput)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the field hashes with the multiplier 31, e.g. hashes 2 and 5 give 31 * 2 + 5 = 67.
    int result = this.imageUrl.hashCode();
    return 31 * result + this.imageInput.hashCode();
  }

  @Override
  public String toString() {
    return "FinalScreenFragmentArgs(imageUrl=" + this.imageUrl + ", imageInput=" + this.imageInput + ")";
  }

  public static final class Companion {
    private Companion() {
    }

    public final FinalScreenFragmentArgs create(Bundle bundle) {
      Intrinsics.checkNotNullParameter(bundle, "bundle");
      // The app class loader is set first so that bundle.get can rebuild the ImageInput object,
      // which is not a platform class.
      bundle.setClassLoader(FinalScreenFragmentArgs.class.getClassLoader());
      ImageInput imageInput;
      // A missing key and a key present with a null value are reported with different messages.
      if (!bundle.containsKey("imageUrl")) {
        throw new IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue");
      }
      String imageUrl = bundle.getString("imageUrl");
      if (imageUrl == null) {
        throw new IllegalArgumentException("Argument \"imageUrl\" is marked as non-null but was passed a null value.");
      }
      if (!bundle.containsKey("imageInput")) {
        throw new IllegalArgumentException("Required argument \"imageInput\" is missing and does not have an android:defaultValue");
      }
      // ImageInput can only be read back if it is Parcelable or Serializable; otherwise creation
      // fails with UnsupportedOperationException even though the key exists.
      if (Parcelable.class.isAssignableFrom(ImageInput.class) || Serializable.class.isAssignableFrom(ImageInput.class)) {
        imageInput = (ImageInput) bundle.get("imageInput");
        if (imageInput == null) {
          throw new IllegalArgumentException("Argument \"imageInput\" is marked as non-null but was passed a null value.");
        }
      } else {
        throw new UnsupportedOperationException(ImageInput.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      return new FinalScreenFragmentArgs(imageUrl, imageInput);
    }
  }
}
