/*
 * Holds the app's custom permission name as a string constant.
 */
package sample.bpositive.sparkleappz;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.bloodline.permission.C2D_MESSAGE";
    }
}
