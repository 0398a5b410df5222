/*
 * Contract for any type that supplies one image string and three line strings.
 */
package sample.bpositive.sparkleappz_.model;

public interface NearBy {


    public String getImage();
    public String getLine1();
    public String getLine2();
    public String getLine3();

}
