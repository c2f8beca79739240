/*
 * Stand-in for the Firebase Realtime Database client, which no registry reachable here serves: a
 * small working replacement whose database is a JSON file, named by the system property
 * firebase.database.file (default: stubs/firebase-database.json). Only what the app calls is here.
 */
package com.google.firebase.database;

public class FirebaseDatabase {

    private static final FirebaseDatabase instance = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    /** The database's root. */
    public DatabaseReference getReference() {
        return new DatabaseReference(new String[0]);
    }
}
