/*
 * Looks up a place by its id through the Google Places details service and copies the state name,
 * state code and postal code onto the given RestaurantAddress. The request runs asynchronously:
 * the loader is shown before it and hidden in each callback. Once the request is sent, each
 * outcome ends in one onGotPlaceDetailsFromWs call on the view. The error flag is true for an HTTP
 * failure, a non-OK status or a transport failure, and false after the address has been updated in
 * place.
 */
package sample.bpositive.sparkleappz_.impl;

import com.app.general.utils.DebugLog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sample.bpositive.sparkleappz_.R;
import sample.bpositive.sparkleappz_.model.AddressComponent;
import sample.bpositive.sparkleappz_.model.PlacesApiResponse;
import sample.bpositive.sparkleappz_.model.PlacesApiResult;
import sample.bpositive.sparkleappz_.model.RestaurantAddress;
import sample.bpositive.sparkleappz_.retrofit.APIServiceProvider;
import sample.bpositive.sparkleappz_.retrofit.ApiServices;
import sample.bpositive.sparkleappz_.retrofit.BaseVendorUseCaseImpl;

public class AddressSelectionUseCaseImpl extends BaseVendorUseCaseImpl implements AddressSelectionUseCase {
    /**
     * Same object as the base view passed to super, kept with its narrower type so the
     * place-details callback can be reached.
     */
    private SelectAddressView mView;
    private ApiServices googlePlacesServices;

    public AddressSelectionUseCaseImpl(SelectAddressView baseView) {
        super(baseView);
        this.mView = baseView;
        googlePlacesServices = APIServiceProvider.provideGooglePlacesServices();
    }

    @Override
    public void fetchPlaceDetails(final RestaurantAddress restaurantAddress) {
        DebugLog.d("fetchPlaceDetails() called with: restaurantAddress = [" + restaurantAddress + "]");
        // The request is sent only when checkInternet() returns true; otherwise the method ends
        // without any view callback, so the view gets no onGotPlaceDetailsFromWs in that case.
        if (checkInternet()) {
            showLoader();
            // The place id comes from the address passed in, and the browser key from a string
            // resource.
            Call<PlacesApiResponse> callGetPlaceDetails = googlePlacesServices.getPlaceDetails(restaurantAddress.getPlaceId(), getContext().getString(R.string.places_api_browser_key));
            callGetPlaceDetails.enqueue(new Callback<PlacesApiResponse>() {
                @Override
                public void onResponse(Call<PlacesApiResponse> call, Response<PlacesApiResponse> response) {
                    hideLoader();
                    // A non-2xx HTTP response is reported both as an error message and as an error
                    // callback carrying the unchanged address.
                    if (!response.isSuccessful()) {
                        mView.showError(getContext().getString(R.string.bad_response_from_server));
                        mView.onGotPlaceDetailsFromWs(restaurantAddress, true);
                    } else {
                        PlacesApiResponse placesApiResponse = response.body();
                        DebugLog.d("placesApiResponse : " + placesApiResponse + " for restaurantAddress " + restaurantAddress);
                        // The Places body carries its own status. Anything other than OK, compared
                        // without case, counts as failure even when the HTTP call succeeded.
                        if (!placesApiResponse.getStatus().equalsIgnoreCase("OK")) {
                            mView.showError(getContext().getString(R.string.bad_response_from_server));
                            mView.onGotPlaceDetailsFromWs(restaurantAddress, true);
                        } else {
                            PlacesApiResult placesApiResult = placesApiResponse.getResult();
                            List<AddressComponent> addressComponents = placesApiResult.getAddressComponents();
                            // Each component may carry several types; a component whose type list
                            // is null or empty is skipped.
                            for (AddressComponent addressComponent : addressComponents) {
                                List<String> types = addressComponent.getTypes();
                                if (types == null || types.isEmpty()) {
                                    continue;
                                }
                                for (String type : types) {
                                    // A state component supplies the long name for state and the
                                    // short name for stateCode. If several components match, the
                                    // last one wins, because each match overwrites the previous
                                    // values.
                                    if (type.equalsIgnoreCase("administrative_area_level_1")) {
                                        restaurantAddress.setState(addressComponent.getLongName());
                                        restaurantAddress.setStateCode(addressComponent.getShortName());
                                    } else if (type.equalsIgnoreCase("postal_code")) {
                                        restaurantAddress.setZipCode(addressComponent.getLongName());
                                    }
                                }
                            }
                            // The address is returned with error false even if no component
                            // matched, in which case its state and zip fields keep whatever values
                            // they had.
                            mView.onGotPlaceDetailsFromWs(restaurantAddress, false);
                        }
                    }
                }

                @Override
                public void onFailure(Call<PlacesApiResponse> call, Throwable t) {
                    DebugLog.d("onFailure() called with: call = [" + call + "], t = [" + t + "]");
                    hideLoader();
                    // Transport failures show no message, unlike the response branches, but still
                    // return the address with error true.
                    mView.onGotPlaceDetailsFromWs(restaurantAddress, true);
                }
            });
        }
    }
}
