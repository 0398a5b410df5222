// Part of the Firebase Storage stand-in: a named file in the store.
package com.google.firebase.storage;

import android.net.Uri;

import com.app.general.General;
import com.google.android.gms.tasks.Task;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Names map to paths in the cache folder; putFile copies synchronously, so its task is already
 * finished on return, unlike Firebase, whose uploads run in the background.
 */
public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String name) {
        return new StorageReference(storage, path.isEmpty() ? name : path + "/" + name);
    }

    private File file() {
        return new File(storage.folder, path);
    }

    /** Reads the bytes behind the uri and keeps them under this name. */
    public UploadTask putFile(Uri uri) {
        UploadTask task = new UploadTask();
        try {
            File target = file();
            target.getParentFile().mkdirs();
            InputStream in = General.getInstance().getContentResolver().openInputStream(uri);
            OutputStream out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            in.close();
            out.close();
            task.setResult(task.new TaskSnapshot());
        } catch (Exception e) {
            task.setException(e);
        }
        return task;
    }

    public Task<Uri> getDownloadUrl() {
        File f = file();
        if (!f.isFile()) return Task.forException(new FileNotFoundException("Object does not exist at location: " + path));
        return Task.forResult(Uri.fromFile(f));
    }
}
