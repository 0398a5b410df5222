/*
 * Eagerly created singleton whose getStorageReferance returns a reference to the "images" child of
 * the default Firebase Storage root, building that reference anew on each call.
 */
package sample.bpositive.sparkleappz.utils;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

public class FireBaseHelper {
    private static FireBaseHelper ourInstance = new FireBaseHelper();

    public static FireBaseHelper getInstance() {
        return ourInstance;
    }

    private FireBaseHelper() {
    }

    public StorageReference getStorageReferance() {
        FirebaseStorage storage = FirebaseStorage.getInstance();
        StorageReference imagesRef = storage.getReference().child("images");
        return imagesRef;
    }
}
