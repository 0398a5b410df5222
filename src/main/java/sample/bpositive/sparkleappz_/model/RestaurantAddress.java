package sample.bpositive.sparkleappz_.model;

/**
 * A chosen place: its address, position and, from the place details, state and zip code.
 */
public class RestaurantAddress {

    private String address;
    /**
     * The position is kept as text, so parse it before doing any arithmetic with it.
     */
    private String latitude;
    private String longitude;
    private String placeId;
    private String state;
    private String stateCode;
    private String zipCode;

    /**
     * The latitude, under the name its readers use.
     */
    public String getLattitude() {
        return latitude;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * The setter is named setLatitude but the getter is getLattitude. Search for both names before
     * renaming either one.
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
