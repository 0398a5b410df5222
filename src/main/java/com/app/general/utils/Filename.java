package com.app.general.utils;

/**
 * The parts of a file path: its folder, its name without extension, and its extension.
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
        String name = fullPath.substring(fullPath.lastIndexOf(pathSeparator) + 1);
        int dot = name.lastIndexOf(extensionSeparator);
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    /**
     * The name without folder and extension.
     */
    public String filename() {
        String name = fullPath.substring(fullPath.lastIndexOf(pathSeparator) + 1);
        int dot = name.lastIndexOf(extensionSeparator);
        return dot < 0 ? name : name.substring(0, dot);
    }

    /**
     * The folder part, without the trailing separator.
     */
    public String path() {
        int sep = fullPath.lastIndexOf(pathSeparator);
        return sep < 0 ? "" : fullPath.substring(0, sep);
    }
}
