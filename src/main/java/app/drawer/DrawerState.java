/*
 * An immutable pair of flags, lock and open, that can pass through a Parcel and is compared by
 * value. writeToParcel and the nested creator must agree on field order, lock first and then open,
 * each stored as an int.
 */
package app.drawer;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class DrawerState implements Parcelable {
    /**
     * Android reads this static field by name to rebuild instances when unparceling.
     */
    public static final Parcelable.Creator<DrawerState> CREATOR = new DrawerStateCreator();

    private final boolean isLock;
    private final boolean isOpen;

    /** Unlocked and open. */
    public DrawerState() {
        this(false, true);
    }

    public DrawerState(boolean isLock, boolean isOpen) {
        this.isLock = isLock;
        this.isOpen = isOpen;
    }

    public final boolean isLock() {
        return this.isLock;
    }

    public final boolean isOpen() {
        return this.isOpen;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrawerState)) {
            return false;
        }
        DrawerState drawerState = (DrawerState) obj;
        return this.isLock == drawerState.isLock && this.isOpen == drawerState.isOpen;
    }

    @Override
    public int hashCode() {
        // Each of the four flag combinations gets its own value: false,false gives 0; false,true
        // gives 1; true,false gives 31; true,true gives 32.
        return ((this.isLock ? 1 : 0) * 31) + (this.isOpen ? 1 : 0);
    }

    @Override
    public String toString() {
        return "DRAWER(isLock=" + this.isLock + ", isOpen=" + this.isOpen + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.isLock ? 1 : 0);
        out.writeInt(this.isOpen ? 1 : 0);
    }

    public static final class DrawerStateCreator implements Parcelable.Creator<DrawerState> {
        @Override
        public final DrawerState createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the first int read becomes isLock,
            // matching the write order, and any nonzero int reads as true.
            return new DrawerState(parcel.readInt() != 0, parcel.readInt() != 0);
        }
        @Override
        public final DrawerState[] newArray(int size) {
            return new DrawerState[size];
        }
    }
}
