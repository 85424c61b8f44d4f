/*
 * Wraps one int navigation argument read from the Bundle key "position"; equality, hashing and the
 * string form all depend on that int alone.
 */
package com.nordanor.smart.ai.ui.creations;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * The creation viewer's argument: the position of the image to show, 0 when absent.
 */
public final class CreationsViewFragmentArgs implements NavArgs {
  private final int position;

  public CreationsViewFragmentArgs(int position) {
    this.position = position;
  }

  public static CreationsViewFragmentArgs fromBundle(Bundle bundle) {
    bundle.setClassLoader(CreationsViewFragmentArgs.class.getClassLoader());
    // A missing key yields 0 rather than an error.
    return new CreationsViewFragmentArgs(bundle.containsKey("position") ? bundle.getInt("position") : 0);
  }

  public int getPosition() {
    return position;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof CreationsViewFragmentArgs && ((CreationsViewFragmentArgs) other).position == position;
  }

  @Override
  public int hashCode() {
    // Returning the position keeps hashCode consistent with equals, which compares only positions.
    return position;
  }

  @Override
  public String toString() {
    return "CreationsViewFragmentArgs(position=" + position + ")";
  }
}
