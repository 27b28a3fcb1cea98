// Stand-in for the Firebase Realtime Database SDK (not served here): the database is the JSON file
// that the system property firebase.database names (stubs/database.json when it is not given).
package com.google.firebase.database;

public class FirebaseDatabase {

    public static FirebaseDatabase getInstance() {
        // New object each call, unlike the real singleton.
        return new FirebaseDatabase();
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
