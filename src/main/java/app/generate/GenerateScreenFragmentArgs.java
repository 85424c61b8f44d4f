/*
 * Holds the single required ImageInput navigation argument for the generate screen and rebuilds it
 * from a Bundle. The static fromBundle only delegates to Companion.fromBundle, which checks the
 * bundle in a fixed order before building the args: the key must be present, ImageInput must be
 * Parcelable or Serializable, and the stored value must be non-null. Equality, hashing and the
 * string form depend only on imageInput.
 */
package app.generate;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.solnerex.db.network.ai.data.generate.ImageInput;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class GenerateScreenFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion();

    private final ImageInput imageInput;

    public GenerateScreenFragmentArgs(ImageInput imageInput) {
        Intrinsics.checkNotNullParameter(imageInput, "imageInput");
        this.imageInput = imageInput;
    }

    public static final GenerateScreenFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public final ImageInput getImageInput() {
        return imageInput;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GenerateScreenFragmentArgs)) {
            return false;
        }
        GenerateScreenFragmentArgs that = (GenerateScreenFragmentArgs) other;
        return Intrinsics.areEqual(imageInput, that.imageInput);
    }

    public int hashCode() {
        // Matches equals, which compares nothing but imageInput, so equal args always hash alike.
        return imageInput.hashCode();
    }

    public String toString() {
        return "GenerateScreenFragmentArgs(imageInput=" + imageInput + ')';
    }

    public static final class Companion {
        private Companion() {
        }

        public final GenerateScreenFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // The class loader is set before reading so the stored ImageInput can be unmarshalled
            // with the app's own classes.
            bundle.setClassLoader(GenerateScreenFragmentArgs.class.getClassLoader());
            if (!bundle.containsKey("imageInput")) {
                throw new IllegalArgumentException("Required argument \"imageInput\" is missing and does not have an android:defaultValue");
            }

            // This tests the ImageInput class itself rather than the bundle content, so if the
            // type is neither Parcelable nor Serializable every call fails here.
            if (!Parcelable.class.isAssignableFrom(ImageInput.class) &&
                !Serializable.class.isAssignableFrom(ImageInput.class)) {
                throw new UnsupportedOperationException(ImageInput.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            ImageInput imageInput = (ImageInput) bundle.get("imageInput");
            // A key that exists but maps to null is rejected separately from a missing key.
            if (imageInput == null) {
                throw new IllegalArgumentException("Argument \"imageInput\" is marked as non-null but was passed a null value.");
            }

            return new GenerateScreenFragmentArgs(imageInput);
        }
    }
}
