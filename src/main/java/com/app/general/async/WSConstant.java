/*
 * Groups string constants used by the request classes in nested holder classes.
 */
package com.app.general.async;

public class WSConstant {

    public static class WEBSERVICE {

        public static final String SERVICELINK = "";
    }

    public static class MIMETYPE {

        public static final String IMAGEMIME = "image/png";
    }
}
