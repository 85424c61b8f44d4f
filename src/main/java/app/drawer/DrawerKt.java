package app.drawer;

import androidx.drawerlayout.widget.DrawerLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import v0.m_2;
import v0.r_2;

public final class DrawerKt {

    public static final void closeDrawerStart(DrawerLayout drawerLayout) {
        Intrinsics.checkNotNullParameter(drawerLayout, "<this>");
        // 8388611 is Gravity.START, the drawer on the layout's start edge.
        drawerLayout.d(8388611);
    }

    // Runs itemClick only when the current destination has the given id.
    public static final void runIfItemChecked(m_2 appNavigator, int destinationId, Function0<Unit> itemClick) {
        Intrinsics.checkNotNullParameter(appNavigator, "<this>");
        Intrinsics.checkNotNullParameter(itemClick, "itemClick");
        // A() is read twice, and a null from either read skips itemClick.
        if (appNavigator.A() != null) {
            r_2 destination = appNavigator.A();
            if (destination != null && destination.E() == destinationId) {
                itemClick.invoke();
            }
        }
    }


    public static final void toggleDrawer(DrawerLayout drawerLayout) {
        Intrinsics.checkNotNullParameter(drawerLayout, "<this>");
        // Both branches pass START only, so a drawer on the end edge is never involved.
        if (drawerLayout.C(8388611)) {
            drawerLayout.d(8388611);
        } else {
            drawerLayout.J(8388611);
        }
    }

}
