// Stand-in for Firebase Storage (a server that can't be had here): uploaded files are kept in a
// folder of the app's cache, and their download url is that file's uri.
package com.google.firebase.storage;

import com.app.general.General;

import java.io.File;

public class FirebaseStorage {
    private static FirebaseStorage instance;
    final File folder;

    private FirebaseStorage(File folder) {
        this.folder = folder;
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) instance = new FirebaseStorage(new File(General.getInstance().getCacheDir(), "firebase-storage"));
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }
}
