// Stand-in for Firebase's DatabaseReference: a path into the JSON database file.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.nio.file.Files;
import java.nio.file.Paths;

public class DatabaseReference {

    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    /** Hands the node at the path, or the error, to the listener on the main thread. */
    public void addValueEventListener(ValueEventListener listener) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        String file = System.getProperty("firebase.database", "stubs/database.json");
        try {
            // Reads the file once at registration, so later changes never reach the listener,
            // unlike the real live reference.
            DataSnapshot snapshot = new DataSnapshot(new JSONObject(new String(Files.readAllBytes(Paths.get(file)), "UTF-8")).opt(path));
            mainThread.post(() -> listener.onDataChange(snapshot));
        } catch (Exception e) {
            mainThread.post(() -> listener.onCancelled(new DatabaseError(e.toString())));
        }
    }
}
