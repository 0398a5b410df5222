/*
 * Holds the relative endpoint paths and the request parameter names used by the Retrofit
 * interface. Fields of the nested interfaces are implicitly public static final compile-time
 * constants, which lets ApiServices put them inside @GET and @Query annotations. Urls holds the
 * paths, which resolve against the base URL of whichever client makes the call, and Params holds
 * the query or form keys.
 */
package sample.bpositive.sparkleappz_.retrofit;

import com.app.general.retrofit.BaseApiConfig;

/**
 * Suppresses every compiler and IDE warning for this class and its nested interfaces.
 */
@SuppressWarnings("ALL")
public class ApiConfig extends BaseApiConfig
{
    /**
     * class containing base url according to  response and request type
     */


    public interface Urls
    {

        /**
         * Shared path prefix for the account endpoints; because it is a constant, each
         * concatenation below is folded at compile time, so REGISTER is exactly "mobile/register"
         * and stays usable in annotations.
         */
        String AUTH_TOKEN = "mobile";

        // --------------- Place API ------------
        String PLACE_NEAR_BY = "place/nearbysearch/json";
        /**
         * Like the near-by path above, this has no leading slash, so Retrofit appends it to the
         * base URL's path rather than resolving it from the host root.
         */
        String PLACE_DETAILS = "place/details/json";
        String PLACE_DESTANCE_NEAR_BY = "distancematrix/json";
        String REGISTER = AUTH_TOKEN + "/register";
        String LOGIN = AUTH_TOKEN + "/login";
        String LOGOUT = AUTH_TOKEN + "/logout";
        String GET_SERVICES = AUTH_TOKEN + "/getServices";
        String GET_TIERS = AUTH_TOKEN + "/getTiers";
        /**
         * Spelled with a literal "mobile/" prefix rather than AUTH_TOKEN, so it would not follow a
         * change to that constant; the same holds for TOGGLE_NOTIFICATION and CHANGE_BANK_DETAILS,
         * and today both forms give the same string.
         */
        String URL_GET_FACILITYS = "mobile/getFacilitys";
        String REMOVE_SERVICE_AND_CATEGORY = AUTH_TOKEN + "/removeServiceAndCategoryInVendor";
        String ADD_SERVICE_AND_CATEGORY = AUTH_TOKEN + "/userAddServiceAndCategory";
        String SET_TIER = AUTH_TOKEN+ "/setTiers";
        String UPDATE_TIER = AUTH_TOKEN+ "/updateTier";
        String EDIT_PROFILE= AUTH_TOKEN+"/editprofiledata";
        String CHANGE_PASSWORD= AUTH_TOKEN+"/changepassword";
        String FORGOT_PASSWORD= AUTH_TOKEN+"/fogotpassword";
        /**
         * Paths without the AUTH_TOKEN prefix belong to other route groups, such as promotion,
         * events, buildcalendar, statistic and notification.
         */
        String SEND_PROMOTION_ON_EVENT = "promotion/sendPromotionOnEvent";
        String CREATE_PROMOTION = "promotion/createPromotion";
        String CREATE_EVENT = "events/vendorCreateEvent";
        String GET_PROMOTION = "promotion/getPromotion";
        String GET_TAX_RATE = "events/getTaxRate";
        String GET_PROMOTION_IN_EVENT = "events/getPromotionInEvent";
        String GET_MY_PROMOTIONS = "promotion/getMyPromotions";
        String GET_AVAILABLE_EVENTS = "events/foodupBusiness";
        String ADD_OFFER_IN_CALENDER = "buildcalendar/addOfferInCalender";
        String GET_AVAILABLE_EVENTS_COUNT = "events/foodupBusinessCount";
        String GET_OFFER_IN_CALENDAR_BY_DATE = "buildcalendar/getOfferInCalendarByDate";
        String GET_OFFER_TYPES = "promotion/getOfferTypes";
        String GET_SETTING_OPTION = AUTH_TOKEN+"/getSettingOption";
        /**
         * SEARCH_HOSTED_EVENTS and GET_HOSTED_EVENTS hold the same path, so both reach one
         * endpoint and differ only in name.
         */
        String SEARCH_HOSTED_EVENTS = "events/hostedEvents";
        String GET_HOSTED_EVENTS = "events/hostedEvents";
        String GET_BIDS_RECORD = "statistic/getBidsRecord";
        String GET_EVENT_FEED = "events/getEventFeedInVendor";
        String REJECT_EVENT_BY_VENDOR = "events/rejectEventByVendor";
        String ADD_BANK_DETAILS = AUTH_TOKEN+"/addBankDetails";
        String GET_ALL_BANK_DETAILS = AUTH_TOKEN+"/getAllBankDetails";
        String DELETE_BANK_DETAILS = AUTH_TOKEN+"/deleteBankDetails";
        String DELETE_BUSINESS_ACCOUNT = AUTH_TOKEN+"/deletebusinessaccount";
        String GET_BOOKING_EVENTS = "events/bookingEvents";
        String GET_EVENT_DATA = "events/getEventData";
        String CLOSE_EVENT = "events/closeEvent";
        String GET_RESTAURANT = AUTH_TOKEN+"/getRestaurant";
        String ADD_RESTAURANT = AUTH_TOKEN+"/addRestaurant";
        String SET_DEVICE_ID = AUTH_TOKEN+"/setDeviceId";
        String GET_OFFER_COUNT_BY_DATE = "buildcalendar/getOfferCountByDate";
        String CHANGE_PROFILE_PIC = AUTH_TOKEN+"/changeProfilePicture";
        String GET_USER_DETAILS_USING_SOCIAL_ID = AUTH_TOKEN+"/userDetailsUsingSocialId";
        String DELETE_PROMOTION = "promotion/deletePromotion";
        String GET_VENDOR_MESSAGES = "events/getVendormessage";
        String EVENT_NOTIFICATION_ON_OFF = "notification/eventNotifyOnOff";
        String SEND_MESSAGE_TO_VENDOR_AND_USER = "events/sendMessageToVendorAndUser";
        String TOGGLE_NOTIFICATION = "mobile/appNotification";
        String CHANGE_BANK_DETAILS = "mobile/changeBankDetails";
        String EDIT_EVENT = "events/vendorEditEvent";
        String CHANGE_THRESHOLD = "promotion/changeThreshold";

    }


    /**
     * Parameter keys exactly as the server expects them; most are snake_case, but a few, such as
     * placeid, fromDate, ydate and _id, must be sent exactly as spelled here.
     */
    public interface Params
    {
        /**
         * These are key names only; nothing here fixes a value format, and the ApiServices methods
         * take Strings, so callers format the numbers themselves.
         */
        String LONGITUDE = "longitude";
        String LATITUDE = "latitude";
        String FAKE_OBJ = "obj";
        String TYPE="type";

        String PHONE_NUMBER="phone_number";
        String ADDRESS="address";
        String EMAIL="email";
        String NAME="name";
        String PASSWORD="password";
        String ID="id";
        /**
         * Query key for the API key argument of the near-by, details and distance-matrix calls in
         * ApiServices.
         */
        String KEY="key";
        String ORIGINS="origins";
        String DESTINATIONS="destinations";
        String UNITS="units";
        String RADIUS="radius";
        /**
         * No underscore: the place-details call sends its reference argument under this exact key.
         */
        String PLACE_ID="placeid";
        String REQUEST_STRING="requestString";
        String TAX="tax";
        String TIP="tip";
        /**
         * The near-by search sends this as a Boolean; Retrofit leaves out a null query value
         * entirely rather than sending "null".
         */
        String SENSOR="sensor";
        String DEVICE_TOKEN="device_token";
        String DEVICE_TYPE="device_type";
        String USER_ID="user_id";
        String CATEGORY="category";
        String TIER_ID="tier_id";
        String EVENT_ID="event_id";
        String EVENTS="events";
        String TIME="time";
        String BUSINESS_NAME="business_name";
        String DESCRIPTION="description";
        String OFFER_TYPE="offer_type";
        String MIN_AMOUNT="min_amount";
        String TERMS="terms";
        String START_TIME="start_time";
        String END_TIME="end_time";
        String MESSAGE="message";
        String STATE="state";
        String SEND_ID="send_id";
        String OFFER_TITLE="offer_title";
        String OFFER_CONTENT="offer_content";
        String START_DATE="start_date";
        String END_DATE="end_date";
        String LOGIN_TYPE="login_type";
        String FACEBOOK_ID="facebook_id";
        String TWITTER_ID="twitter_id";
        String DEVICE_ID="device_id";
        String YEAR_DATE="ydate";
        String MONTH_DATE="mdate";
        String DATE="date";
        String Week_DAY="wday";
        String PROMOTION_ID="promotion_id";
        String TOTAL_PEOPLE="total_people";
        String USER_TYPE="user_type";
        String TAX_VALUE="taxvalue";
        String EVENT_TYPE="event_type";
        String BILL="bill";
        String STATUS="status";
        String TAX_ID="tax_id";
        String TIER_TYPE="tier_type";
        String ACTION="action";
        String NEW="new";
        String OLD="old";
        String CURRENT_PASSWORD="current_password";
        String BUSINESS_ID="business_id";
        /**
         * The near-by search sends its location argument under this key, together with RADIUS and
         * TYPE.
         */
        String LOCATION="location";
        String PAGE="page";
        String LIMIT="limit";
        String EVENT_USER_ID="event_user_id";
        String NOTIFY_USER="notify_user";
        String REMOVE_ID="remove_id";
        String SERVICE="service";
        String VENDOR_ID="vendor_id";
        String TYPES="types";
        String FROM_DATE="fromDate";
        String TO_DATE="toDate";
        String IMAGE="image";
        String BUSINESS="business";
        String ZIP_CODE="zip_code";
        String RECEIVER_ID="receiver_id";
        /**
         * Key with a leading underscore, distinct from ID, which has none.
         */
        String UNDERSCORE_ID="_id";
        String THRESHOLD="threshold";
    }
}
