// Stand-in for Firebase Storage (not served here): a bucket at the address the Java system
// property firebase.storage.url gives, such as the stand-in server of stubs/.
package com.google.firebase.storage;

public class FirebaseStorage {

    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference(System.getProperty("firebase.storage.url", "http://localhost:8080"));
    }
}
