// Stand-in for Firebase Realtime Database (not served here): only a field type of the app.
package com.google.firebase.database;

public class DatabaseReference {
}
