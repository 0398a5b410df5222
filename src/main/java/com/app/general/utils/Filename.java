package com.app.general.utils;

/**
 * A file path, read for its extension.
 */
public class Filename {
    private final String fullPath;
    private final char pathSeparator;
    private final char extensionSeparator;

    public Filename(String fullPath, char pathSeparator, char extensionSeparator) {
        this.fullPath = fullPath;
        this.pathSeparator = pathSeparator;
        this.extensionSeparator = extensionSeparator;
    }

    /**
     * The text after the last extension separator of the name, or "" when the name has none.
     */
    public String extension() {
        // Only the name after the last path separator is searched, so "a.b/c" gives "". With no
        // separator, -1 + 1 keeps the whole path.
        String name = fullPath.substring(fullPath.lastIndexOf(pathSeparator) + 1);
        int dot = name.lastIndexOf(extensionSeparator);
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
