/*
 * Gson maps formatted_phone_number, and the address_components array of AddressComponent entries,
 * onto these fields. A key absent from the JSON leaves its getter returning null.
 */
package sample.bpositive.sparkleappz_.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The details of one place.
 */
public class PlacesApiResult {

    @SerializedName("formatted_phone_number")
    @Expose
    private String formattedPhoneNumber;
    @SerializedName("address_components")
    @Expose
    private List<AddressComponent> addressComponents;

    public String getFormattedPhoneNumber() {
        return formattedPhoneNumber;
    }

    public List<AddressComponent> getAddressComponents() {
        return addressComponents;
    }
}
