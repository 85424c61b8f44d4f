/*
 * Wraps the single imageUrl navigation argument for the image preview destination, with value
 * equality and a readable toString. fromBundle goes through Companion.create, which rejects a
 * bundle that lacks the key or holds null under it.
 */
package app.generate.nav;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavArgs;

public final class ImagePreviewFragmentArgs implements NavArgs {
  public static final Companion Companion = new Companion();

  private final String imageUrl;

  public ImagePreviewFragmentArgs(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public static final ImagePreviewFragmentArgs fromBundle(Bundle bundle) {
    return Companion.create(bundle);
  }

  public final String getImageUrl() {
    return this.imageUrl;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ImagePreviewFragmentArgs)) {
      return false;
    }
    ImagePreviewFragmentArgs _other = (ImagePreviewFragmentArgs) other;
    // Equality depends only on the URL string.
    return Intrinsics.areEqual(this.imageUrl, _other.imageUrl);
  }

  @Override
  public int hashCode() {
    return this.imageUrl.hashCode();
  }

  @Override
  public String toString() {
    return "ImagePreviewFragmentArgs(imageUrl=" + this.imageUrl + ")";
  }

  public static final class Companion {
    private Companion() {
    }

    public final ImagePreviewFragmentArgs create(Bundle bundle) {
      Intrinsics.checkNotNullParameter(bundle, "bundle");
      bundle.setClassLoader(ImagePreviewFragmentArgs.class.getClassLoader());
      // A missing key and a key mapped to null raise separate errors so the two cases can be told
      // apart.
      if (!bundle.containsKey("imageUrl")) {
        throw new IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue");
      }
      String imageUrl = bundle.getString("imageUrl");
      if (imageUrl == null) {
        throw new IllegalArgumentException("Argument \"imageUrl\" is marked as non-null but was passed a null value.");
      }
      return new ImagePreviewFragmentArgs(imageUrl);
    }
  }
}
