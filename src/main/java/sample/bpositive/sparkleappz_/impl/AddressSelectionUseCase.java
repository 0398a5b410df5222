/*
 * Declares a use case with one operation that fetches place details for a given RestaurantAddress.
 */
package sample.bpositive.sparkleappz_.impl;

import com.app.general.base.usecase.BaseUseCase;

import sample.bpositive.sparkleappz_.model.RestaurantAddress;

public interface AddressSelectionUseCase extends BaseUseCase {
    void fetchPlaceDetails(RestaurantAddress restaurantAddress);
}
