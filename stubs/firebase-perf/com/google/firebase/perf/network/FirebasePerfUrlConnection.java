// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf, not served here):
// no traces are collected, so instrument() hands back the connection it was given.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
