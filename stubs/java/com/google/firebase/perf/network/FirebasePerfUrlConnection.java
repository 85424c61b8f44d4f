/*
 * Stand-in for Firebase Performance's URL connection wrapper (not served here): the connection comes
 * back unchanged.
 */
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
