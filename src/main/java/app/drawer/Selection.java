/*
 * Value types for four kinds of selection, each able to pass through a Parcel and compared by
 * content. The abstract base has a private constructor, so only classes nested in it can extend
 * it, and each such subclass is final and brings its own CREATOR, equals, hashCode and string
 * form. Three carry one non-null String name, written and read with writeString and readString.
 * The fourth carries one int size, written and read with writeInt and readInt.
 */
package app.drawer;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public abstract class Selection implements Parcelable {

    /**
     * Nested classes may call a private constructor, so the subclasses below can use it while code
     * outside Selection cannot extend the type.
     */
    private Selection() {}

    public static final class StyleSelection extends Selection {
        /**
         * Unparceling looks up the CREATOR field on the concrete class, so each subclass needs its
         * own rather than one on the base.
         */
        public static final Creator<StyleSelection> CREATOR = new StyleSelectionCreator();

        private final String name;

        public StyleSelection(String name) {
            // A null name is rejected here by throwing, so getName, hashCode and equals can rely
            // on a non-null value.
            Intrinsics.checkNotNullParameter(name, "name");
            this.name = name;
        }

        public final String getName() {
            return this.name;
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
            if (!(obj instanceof StyleSelection)) {
                return false;
            }
            StyleSelection other = (StyleSelection) obj;
            // Equality needs the exact subclass and an equal name, so a StyleSelection and a
            // PromptSelection with the same name are not equal.
            return Intrinsics.areEqual(this.name, other.name);
        }

        @Override
        public int hashCode() {
            // Consistent with equals: equal names give equal String hash codes.
            return this.name.hashCode();
        }

        @Override
        public String toString() {
            return "Style(name=" + this.name + ")";
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeString(this.name);
        }

        public static final class StyleSelectionCreator implements Parcelable.Creator<StyleSelection> {
            @Override
            public final StyleSelection createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // A null from readString reaches the constructor's null check and throws, so the
                // parcel must hold the string that writeToParcel put at this position.
                return new StyleSelection(parcel.readString());
            }
            @Override
            public final StyleSelection[] newArray(int size) {
                // Returns an array of nulls of the requested length, as the Parcelable.Creator
                // contract needs for typed array reads.
                return new StyleSelection[size];
            }
        }
    }

    public static final class PromptSelection extends Selection {
        public static final Creator<PromptSelection> CREATOR = new PromptSelectionCreator();

        private final String name;

        /**
         * Same rule as the other name-holding selections: the name must be non-null or
         * construction throws.
         */
        public PromptSelection(String name) {
            Intrinsics.checkNotNullParameter(name, "name");
            this.name = name;
        }

        public final String getName() {
            return this.name;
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
            if (!(obj instanceof PromptSelection)) {
                return false;
            }
            PromptSelection other = (PromptSelection) obj;
            return Intrinsics.areEqual(this.name, other.name);
        }

        @Override
        public int hashCode() {
            return this.name.hashCode();
        }

        @Override
        public String toString() {
            // For the name cat this gives PROMPT(name=cat).
            return "PROMPT(name=" + this.name + ")";
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // Only the string is written here; which subclass it becomes again depends on the
            // CREATOR that reads it back.
            out.writeString(this.name);
        }

        public static final class PromptSelectionCreator implements Parcelable.Creator<PromptSelection> {
            @Override
            public final PromptSelection createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new PromptSelection(parcel.readString());
            }
            @Override
            public final PromptSelection[] newArray(int size) {
                return new PromptSelection[size];
            }
        }
    }

    public static final class ModelSelection extends Selection {
        public static final Creator<ModelSelection> CREATOR = new ModelSelectionCreator();

        private final String name;

        public ModelSelection(String name) {
            Intrinsics.checkNotNullParameter(name, "name");
            this.name = name;
        }

        public final String getName() {
            return this.name;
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
            if (!(obj instanceof ModelSelection)) {
                return false;
            }
            ModelSelection other = (ModelSelection) obj;
            // Names are compared with String.equals, so two model selections whose names differ
            // only in letter case are not equal.
            return Intrinsics.areEqual(this.name, other.name);
        }

        @Override
        public int hashCode() {
            return this.name.hashCode();
        }

        @Override
        public String toString() {
            return "Model(name=" + this.name + ")";
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeString(this.name);
        }

        public static final class ModelSelectionCreator implements Parcelable.Creator<ModelSelection> {
            @Override
            public final ModelSelection createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new ModelSelection(parcel.readString());
            }
            @Override
            public final ModelSelection[] newArray(int size) {
                return new ModelSelection[size];
            }
        }
    }

    /**
     * Holds an int size instead of a name; no range check is made, so zero and negative values are
     * stored and parcelled as given.
     */
    public static final class KeywordSelection extends Selection {
        public static final Creator<KeywordSelection> CREATOR = new KeywordSelectionCreator();

        private final int size;

        public KeywordSelection(int size) {
            this.size = size;
        }

        public final int getSize() {
            return this.size;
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
            if (!(obj instanceof KeywordSelection)) {
                return false;
            }
            KeywordSelection other = (KeywordSelection) obj;
            return this.size == other.size;
        }

        @Override
        public int hashCode() {
            // The size itself is the hash, so size 4 hashes to 4, and equal sizes always give
            // equal hashes as equals requires.
            return this.size;
        }

        @Override
        public String toString() {
            return "Keyword(size=" + this.size + ")";
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // Written as a single int and read back by readInt in the creator below, so the two
            // must stay in step.
            out.writeInt(this.size);
        }

        public static final class KeywordSelectionCreator implements Parcelable.Creator<KeywordSelection> {
            @Override
            public final KeywordSelection createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Rebuilds from the one int written by writeToParcel; unlike the name-holding
                // types there is no null case here.
                return new KeywordSelection(parcel.readInt());
            }

            @Override
            public final KeywordSelection[] newArray(int size) {
                return new KeywordSelection[size];
            }
        }
    }
}
