package com.app.general.retrofit;

/**
 * Values sent in the API headers.
 */
public final class ApiHeaders {
    private static String deviceIdSuffix = "";

    private ApiHeaders() {
    }

    /**
     * One static value for the whole process; the last call wins.
     */
    public static void setDeviceIdSuffix(String suffix) {
        deviceIdSuffix = suffix;
    }
}
