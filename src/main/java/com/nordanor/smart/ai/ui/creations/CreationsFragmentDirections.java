/*
 * Builds the navigation action from the creations list to the creations view screen, carrying the
 * selected position as an int argument. Callers go through Companion.toCreationsView, which
 * returns an ActionCreationsToView. That action has a fixed action ID, and its equality and hash
 * depend only on the position.
 */
package com.nordanor.smart.ai.ui.creations;

import android.os.Bundle;

import com.nordanor.athena.ai.R;

import androidx.navigation.NavDirections;

public final class CreationsFragmentDirections {
  public static final Builder Companion = new Builder();

  private static final class ActionCreationsToView implements NavDirections {
    private final int actionId;

    private final int position;

    /**
     * Without an argument the position defaults to 0.
     */
    public ActionCreationsToView() {
      this(0);
    }

    public ActionCreationsToView(int position) {
      this.position = position;
      this.actionId = R.id.action_creationsFragment_to_creationsViewFragment;
    }

    @Override
    public Bundle getArguments() {
      Bundle bundle = new Bundle();
      // Stored under the key "position", which the destination must read with the same key; for
      // example, position 3 yields a bundle holding position=3.
      bundle.putInt("position", this.position);
      return bundle;
    }

    @Override
    public int getActionId() {
      return actionId;
    }

    @Override
    public boolean equals(Object other) {
      if(this == other) {
        return true;
      } else if(!(other instanceof ActionCreationsToView)) {
        return false;
      } else {
        ActionCreationsToView that = (ActionCreationsToView)other;
        return this.position == that.position;
      }
    }

    @Override
    public int hashCode() {
      return Integer.valueOf(this.position).hashCode();
    }

    @Override
    public String toString() {
      return "ActionCreationsFragmentToCreationsViewFragment(position=" + this.position + ')';
    }
  }

  public static final class Builder {
    private Builder() {
    }

    public final NavDirections toCreationsView(int position) {
      return new CreationsFragmentDirections.ActionCreationsToView(position);
    }
  }
}
