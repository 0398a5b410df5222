package com.app.general.utils;

import android.util.Log;

public class DebugLog {

    /**
     * Static fields shared by every call; the logging methods are synchronized so that a call
     * reads the tag and location that it set itself.
     */
    static String className;
    static String methodName;
    static int lineNumber;

    private DebugLog() {
    }

    /**
     * The function to control logs on/off
     *
     * @return whether the app is debuggable
     */
    public static boolean isDebuggable() {
        return true;
    }

    private static String createLog(String log) {

        StringBuffer buffer = new StringBuffer();
        buffer.append("[");
        buffer.append(methodName);
        buffer.append(":");
        buffer.append(lineNumber);
        buffer.append("]");
        buffer.append(log);

        return buffer.toString();
    }

    private static void getMethodNames(StackTraceElement[] sElements) {
        // Index 1 is the frame that called e/i/d/v/w/wtf, since index 0 is the logging method
        // itself.
        className = sElements[1].getFileName();
        methodName = sElements[1].getMethodName();
        lineNumber = sElements[1].getLineNumber();
    }

    public static synchronized void e(String message) {
        if (!isDebuggable())
            return;
        // Throwable instance must be created before any methods
        getMethodNames(new Throwable().getStackTrace());
        Log.e(className, createLog(message));
    }

    public static synchronized void i(String message) {
        if (!isDebuggable())
            return;

        getMethodNames(new Throwable().getStackTrace());
        Log.i(className, createLog(message));
    }

    public static synchronized void d(String message) {
        if (!isDebuggable())
            return;

        getMethodNames(new Throwable().getStackTrace());
        Log.d(className, createLog(message));
    }

    public static synchronized void v(String message) {
        if (!isDebuggable())
            return;

        getMethodNames(new Throwable().getStackTrace());
        Log.v(className, createLog(message));
    }

    public static synchronized void w(String message) {
        if (!isDebuggable())
            return;

        getMethodNames(new Throwable().getStackTrace());
        Log.w(className, createLog(message));
    }

    public static synchronized void wtf(String message) {
        if (!isDebuggable())
            return;

        getMethodNames(new Throwable().getStackTrace());
        Log.wtf(className, createLog(message));
    }

    public static synchronized void longError(String message) {
        // Splits long messages into 4000-character chunks. Example: length 9000 gives chunks 0 to
        // 2. Messages of 4000 characters or fewer are logged whole, under the caller's tag.
        getMethodNames(new Throwable().getStackTrace());
        if (message.length() > 4000) {
            Log.e(className, "sb.length = " + message.length());
            int chunkCount = message.length() / 4000;     // integer division
            for (int i = 0; i <= chunkCount; i++) {
                int max = 4000 * (i + 1);
                if (max >= message.length()) {
                    Log.e(className, "chunk " + i + " of " + chunkCount + ":" + message.substring(4000 * i));
                } else {
                    Log.e(className, "chunk " + i + " of " + chunkCount + ":" + message.substring(4000 * i, max));
                }
            }
        } else {
            Log.e(className, createLog(message));
        }
    }
}
