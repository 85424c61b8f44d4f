/*
 * Static helpers for a DrawerLayout and a NavController, each taking its receiver as the first
 * argument. The drawer helpers act only on the start-edge drawer, and the navigation helper gates
 * a callback on the destination now shown; none keeps state between calls.
 */
package app.drawer;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public final class DrawerKt {

    /**
     * GravityCompat.START follows layout direction, so in a right-to-left layout this closes the
     * right-side drawer.
     */
    public static final void closeDrawerStart(DrawerLayout drawerLayout) {
        Intrinsics.checkNotNullParameter(drawerLayout, "<this>");
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    // Runs itemClick only when the current destination has the given id.
    public static final void runIfItemChecked(NavController appNavigator, int destinationId, Function0<Unit> itemClick) {
        Intrinsics.checkNotNullParameter(appNavigator, "<this>");
        Intrinsics.checkNotNullParameter(itemClick, "itemClick");
        // getCurrentDestination() is read twice, and a null from either read skips itemClick.
        if (appNavigator.getCurrentDestination() != null) {
            NavDestination destination = appNavigator.getCurrentDestination();
            // Example: with destinationId 7 and a current destination whose id is 7 the callback
            // runs; an id of 3 skips it.
            if (destination != null && destination.getId() == destinationId) {
                itemClick.invoke();
            }
        }
    }


    /**
     * Each call decides from isDrawerOpen at that moment: an open drawer is closed, otherwise it
     * is opened.
     */
    public static final void toggleDrawer(DrawerLayout drawerLayout) {
        Intrinsics.checkNotNullParameter(drawerLayout, "<this>");
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

}
