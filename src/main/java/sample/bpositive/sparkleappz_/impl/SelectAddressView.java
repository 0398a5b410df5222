package sample.bpositive.sparkleappz_.impl;

import com.app.general.base.view.BaseView;

import sample.bpositive.sparkleappz_.model.RestaurantAddress;

public interface SelectAddressView extends BaseView {
    void onGotPlaceDetailsFromWs(RestaurantAddress restaurantAddress, boolean error);
}
