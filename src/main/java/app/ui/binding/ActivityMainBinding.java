/*
 * Wraps the activity_main view tree: inflate builds it, optionally adds it to a parent and passes
 * it to bind, which looks up the two required children and packs them with the root. The root must
 * itself be a DrawerLayout and fills both rootView and drawerLayout, and a missing child ends in a
 * NullPointerException that names its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;
import com.nordanor.athena.ai.R;

public final class ActivityMainBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FragmentContainerView mainHostFragment;

  @NonNull
  public final NavDrawerBinding navView;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout, @NonNull FragmentContainerView mainHostFragment, @NonNull NavDrawerBinding navView) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.mainHostFragment = mainHostFragment;
    this.navView = navView;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached and added by hand; if attachToParent is true and parent is
    // null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The drawer is the root itself, so it is a cast rather than a lookup.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // The cast above runs before any lookup, so a root of another type fails with
      // ClassCastException before any child is checked.
      id = R.id.mainHostFragment;
      FragmentContainerView mainHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (mainHostFragment == null) {
        break missingId;
      }

      id = R.id.navView;
      View navViewView = ViewBindings.findChildViewById(rootView, id);
      if (navViewView == null) {
        break missingId;
      }
      NavDrawerBinding navView = NavDrawerBinding.bind(navViewView);

      return new ActivityMainBinding((DrawerLayout) rootView, drawerLayout, mainHostFragment, navView);
    }
    // id still holds the ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
