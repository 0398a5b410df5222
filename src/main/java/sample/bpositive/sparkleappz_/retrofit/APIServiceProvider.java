/*
 * Lazily builds and caches two ApiServices proxies, one from the injector's main Retrofit client
 * and one from its places client, and reuses each on later calls.
 */
package sample.bpositive.sparkleappz_.retrofit;

import retrofit2.Retrofit;

import sample.bpositive.sparkleappz_.app.RecipeLogic;

public class APIServiceProvider {
    static ApiServices mServices;
    static ApiServices mPlacesApiServices;

    public static ApiServices provideWebServices() {
        if(mServices == null) {
            Retrofit mRetrofit = RecipeLogic.getInstance().getInjector().provideRetrofit();
            mServices = mRetrofit.create(ApiServices.class);
        }
        return mServices;
    }

    /**
     * Same interface but a different client, so paths such as place/details/json resolve against
     * this client's base URL.
     */
    public static ApiServices provideGooglePlacesServices() {
        if(mPlacesApiServices == null) {
            Retrofit mRetrofit = RecipeLogic.getInstance().getInjector().providePlaceApiClient();
            mPlacesApiServices = mRetrofit.create(ApiServices.class);
        }
        return mPlacesApiServices;
    }
}
