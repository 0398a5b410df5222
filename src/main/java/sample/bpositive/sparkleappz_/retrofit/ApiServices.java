/*
 * Retrofit interface declaring the app's HTTP calls: multipart registration, profile update and
 * upload, plus place, details and distance-matrix lookups. Each method returns an unexecuted Call
 * for the caller to run, and paths resolve against the base URL of whichever client built the
 * proxy.
 */
package sample.bpositive.sparkleappz_.retrofit;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import sample.bpositive.sparkleappz_.model.PlacesApiResponse;
import sample.bpositive.sparkleappz_.model.RegisterWrapper;
import sample.bpositive.sparkleappz_.model.SearchUserWrapper;
import sample.bpositive.sparkleappz_.model.places.PlaceSearchResponseWrapper;
import sample.bpositive.sparkleappz_.model.router.RouteWrapper;

public interface ApiServices {

    /**
     * Five distinct int codes, 1 through 5, declared as interface constants; no method here takes
     * them.
     */
    public static final int FILTER_DAY = 0x01;
    public static final int FILTER_WEEK = 0x02;
    public static final int FILTER_MONTH = 0x03;
    public static final int FILTER_YEAR = 0x04;
    public static final int FILTER_DATE = 0x05;

    /**
     * Each map entry becomes a form part named by its key, and fileBody is added as one more part
     * alongside them.
     */
    @Multipart
    @POST("api/registerUser")
    public Call<RegisterWrapper> register(@PartMap Map<String, RequestBody> params,
                                             @Part MultipartBody.Part fileBody);

    @Multipart
    @POST("api/updateProfile")
    public Call<RegisterWrapper> updateProfile(@PartMap Map<String, RequestBody> params,
                                               @Part MultipartBody.Part fileBody);

    /* Search User*/
    @POST("api/searchUser")
    Call<SearchUserWrapper> searchUser(@Query("bgroup") String bgroup,
                                       @Query("km") String km,
                                       @Query("latitude") String latitude,
                                       @Query("longitude") String longitude);


    /**
     * The leading slash makes Retrofit resolve this from the host root and drop any path in the
     * base URL; with a base ending in /app/, the request goes to /services/upload on the same
     * host, not /app/services/upload.
     */
    @Multipart
    @POST("/services/upload")
    Call<String> uploadphoto(@PartMap Map<String, RequestBody> params,
                             @Part MultipartBody.Part postImages);


    /**
     * Query values are appended in parameter order, and the location, radius and type strings are
     * sent exactly as given.
     */
    @GET(ApiConfig.Urls.PLACE_NEAR_BY)
    Call<PlaceSearchResponseWrapper> getNearByHospital (
            @Query(ApiConfig.Params.LOCATION) String location,
            @Query(ApiConfig.Params.RADIUS) String radius,
            @Query(ApiConfig.Params.TYPE) String type,
            @Query(ApiConfig.Params.SENSOR) Boolean sensor,
            @Query(ApiConfig.Params.KEY) String apiKey

    );

    /** Get the place details for getting address */
    @GET(ApiConfig.Urls.PLACE_DETAILS)
    Call<PlacesApiResponse> getPlaceDetails(
            @Query(ApiConfig.Params.PLACE_ID) String reference,
            @Query(ApiConfig.Params.KEY) String apiKey
    );


    /**
     * origins and destinations are single strings, so the caller must already have joined several
     * places into one value.
     */
    @GET(ApiConfig.Urls.PLACE_DESTANCE_NEAR_BY)
    Call<RouteWrapper> distancematrix (
            @Query(ApiConfig.Params.UNITS) String unit,
            @Query(ApiConfig.Params.ORIGINS) String origins,
            @Query(ApiConfig.Params.DESTINATIONS) String destinations,
            @Query(ApiConfig.Params.KEY) String apiKey
    );

}
