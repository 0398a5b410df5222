// Part of the Firebase Storage stand-in: the upload of one file.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

public class UploadTask extends Task<UploadTask.TaskSnapshot> {

    /**
     * No fields, unlike Firebase's snapshot.
     */
    public class TaskSnapshot {
    }
}
