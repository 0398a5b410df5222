/*
 * Converts between Uri and File. File uris give their path directly, content uris are looked up in
 * the media store's DATA column, and getFile and getUri wrap those results, passing null through.
 */
package com.app.general.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Paths and files behind content and file uris.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * The file system path of a file uri, or of a media store item; null when it has none.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) return null;
        if ("file".equalsIgnoreCase(uri.getScheme())) return uri.getPath();
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            Cursor cursor = null;
            try {
                // Only the DATA column is asked for; a provider without it gives column -1 or
                // throws, and both cases end in null.
                cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    if (column >= 0) return cursor.getString(column);
                }
            } catch (Exception e) {
                DebugLog.e("getPath: " + e.getMessage());
            } finally {
                // Closed in finally, so the cursor is released even when a path is returned early
                // or the query throws.
                if (cursor != null) cursor.close();
            }
        }
        return null;
    }

    public static File getFile(Context context, Uri uri) {
        String path = getPath(context, uri);
        return path == null ? null : new File(path);
    }

    public static Uri getUri(File file) {
        return file == null ? null : Uri.fromFile(file);
    }
}
