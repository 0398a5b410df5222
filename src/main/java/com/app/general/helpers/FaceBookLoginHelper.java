/*
 * Wraps Facebook login, profile and friend-list reads, and link sharing for either a BaseActivity
 * or an AbstractFragment, whichever constructor was used. Each public request first checks for SDK
 * initialization and a current access token. If either is missing, it calls initAndGiveMeProfile,
 * which initializes the SDK, registers a login callback and starts a read-permission login. That
 * callback then resumes the pending work chosen by requestType and shouldPublish. The host must
 * forward onActivityResult so the CallbackManager receives the login result. Share arguments are
 * kept in fields so the post-login callback can reuse them.
 */
package com.app.general.helpers;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.app.general.general.AbstractFragment;
import com.app.general.general.BaseActivity;
import com.app.general.utils.DebugLog;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FaceBookLoginHelper {
    /**
     * Read permissions requested on every login started by this helper.
     */
    List<String> mPermissionList = Arrays.asList("public_profile", "email", "user_friends");
    private CallbackManager callbackManager;
    AccessTokenTracker accessTokenTracker;
    FaceBookLoginHelper mHelper;
    private AccessToken accessToken;

    private AbstractFragment mFragment;

    String title;
    String content;
    String link;
    private String userImage;

    BaseActivity mActivity;

    /**
     * Only one of mFragment or mActivity is set. Every method tries mActivity first and otherwise
     * uses mFragment, which must then be attached to an activity.
     */
    public FaceBookLoginHelper(AbstractFragment mFragment) {
        this.mFragment = mFragment;
    }

    public FaceBookLoginHelper(BaseActivity mActivity) {
        this.mActivity = mActivity;
    }

    public FaceBookLoginHelper getmHelper() {
        return mHelper;
    }

    public void setmHelper(FaceBookLoginHelper mHelper) {
        this.mHelper = mHelper;
    }

    public interface GetMyProfileInterface {
        void onMyProfileGet(JSONObject object);

        void onMyFriendListGet(JSONArray array, String userId);
    }

    /**
     * Starts a login with no follow-up request or share.
     */
    public void init() {
        initAndGiveMeProfile(null, false, 1);

    }

    /**
     * After a successful login, requestType 1 fetches the profile and 2 fetches the friends list,
     * for a non-null callback. shouldPublish then reopens the share dialog with the stored
     * arguments. Each call replaces callbackManager with a new one, and onActivityResult forwards
     * to that newest one.
     */
    private void initAndGiveMeProfile(final GetMyProfileInterface callback, final boolean shouldPublish, final int requestType) {
        if (mActivity != null) {
            FacebookSdk.sdkInitialize(mActivity);
        } else {
            FacebookSdk.sdkInitialize(mFragment.getActivity());
        }

        callbackManager = CallbackManager.Factory.create();
        accessTokenTracker = new AccessTokenTracker() {
            @Override
            protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
                // Keeps the accessToken field in step with the SDK's current token whenever it
                // changes.
                FaceBookLoginHelper.this.accessToken = currentAccessToken;
            }
        };
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        handleLoginResult(loginResult);
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError(FacebookException error) {
                        DebugLog.e("error::: Not Granted" + error.toString());
                    }

                    public void handleLoginResult(LoginResult loginResult) {

                        if ((mPermissionList).contains(loginResult.getRecentlyDeniedPermissions()))
                            DebugLog.e("Permission Not Granted");
                        else {
                            accessTokenTracker = new AccessTokenTracker() {
                                protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
                                    accessToken = currentAccessToken;
                                }
                            };
                            // With a null callback, as from init or the share path, only the
                            // publish step below can run.
                            if (callback != null) {
                                if (requestType == 1) {
                                    giveMeMyProfile(callback);
                                } else if (requestType == 2) {
                                    giveMeMyFriendsList(callback);
                                }
                            }
                            if (shouldPublish)
                                publishFeedDialog(title, userImage, content, link);
                        }
                    }
                });
        if (mActivity != null) {
            LoginManager.getInstance().logInWithReadPermissions(mActivity, mPermissionList);
        } else {
            LoginManager.getInstance().logInWithReadPermissions(mFragment, mPermissionList);
        }
    }

    /**
     * Runs asynchronously and asks only for the listed fields. The callback gets nothing when the
     * response carries no object.
     */
    public void giveMeMyProfile(final GetMyProfileInterface callback) {
        if (FacebookSdk.isInitialized()) {
            accessToken = AccessToken.getCurrentAccessToken();
            if (accessToken == null) {
                DebugLog.e("You are not login");
                // No token: a login is started, and its callback repeats the profile request
                // (requestType 1) with this same callback.
                initAndGiveMeProfile(callback, false, 1);
            } else {
                GraphRequest request = GraphRequest.newMeRequest(accessToken,
                        new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(final JSONObject object, GraphResponse response) {

                                if (object != null) {
                                    callback.onMyProfileGet(object);
                                }

                            }
                        });

                Bundle parameters = new Bundle();
                parameters.putString("fields", "id,email,name,gender,first_name,last_name,link");
                request.setParameters(parameters);
                request.executeAsync();
            }
        } else {
            initAndGiveMeProfile(callback, false, 1);
        }

    }

    /**
     * Same flow as giveMeMyProfile but for the friends list (requestType 2). The callback also
     * gets the user id of the token in use.
     */
    public void giveMeMyFriendsList(final GetMyProfileInterface callback) {
        if (FacebookSdk.isInitialized()) {
            accessToken = AccessToken.getCurrentAccessToken();
            if (accessToken == null) {
                DebugLog.e("You are not login");
                initAndGiveMeProfile(callback, false, 2);
            } else {
                GraphRequest.newMyFriendsRequest(accessToken, new GraphRequest.GraphJSONArrayCallback() {
                    @Override
                    public void onCompleted(JSONArray objects, GraphResponse response) {
                        DebugLog.e("Facebook UserID -- " + accessToken.getUserId());
                        if (objects != null) {
                            callback.onMyFriendListGet(objects, accessToken.getUserId());
                        }
                    }
                }).executeAsync();
            }
        } else {
            initAndGiveMeProfile(callback, false, 2);
        }

    }

    /**
     * Must be called from the host's onActivityResult. Before any login has been started,
     * callbackManager is null and the result is dropped.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The arguments are stored first so that a login started from here can reopen the dialog with
     * the same values once it succeeds.
     */
    public void publishFeedDialog(String title, String userImage, String content, String link) {
        this.title = title;
        this.content = content;
        this.link = link;
        this.userImage = userImage;

        if (FacebookSdk.isInitialized()) {
            accessToken = AccessToken.getCurrentAccessToken();
            if (accessToken == null) {
                DebugLog.e("You are not login");
                // The login is only started here. Execution carries on to build and show the
                // dialog below without waiting for it.
                initAndGiveMeProfile(null, true, 1);
            }
            ShareDialog shareDialog = null;
            if (mActivity != null) {
                shareDialog = new ShareDialog(mActivity);
            } else {
                shareDialog = new ShareDialog(mFragment);
            }
            // The dialog is shown only when ShareDialog reports that it can show link content;
            // otherwise the call does nothing.
            if (ShareDialog.canShow(ShareLinkContent.class)) {
                shareDialog.show(
                        new ShareLinkContent.Builder()
                                .setContentTitle(title)
                                .setImageUrl(Uri.parse(userImage))
                                .setContentDescription(content)
                                .setContentUrl(Uri.parse(link))
                                .build());

            }
        } else {
            initAndGiveMeProfile(null, true, 1);
        }

    }

    public void uloadPhotoRequest(Bitmap bitmap, String description, String message) {
        // Follows the same initialization and token fallback as the other requests before building
        // an asynchronous photo upload.
        if (FacebookSdk.isInitialized()) {
            accessToken = AccessToken.getCurrentAccessToken();
            if (accessToken == null) {
                DebugLog.e("You are not login");
                initAndGiveMeProfile(null, true, 1);
            }

            Bundle params = new Bundle();
            params.putString(
                    "message",
                    "ABA");
            params.putString("place", "151237724934835");

            GraphRequest request = GraphRequest.newUploadPhotoRequest(accessToken, "", bitmap,
                    "asdas", params, new GraphRequest.Callback() {
                        @Override
                        public void onCompleted(GraphResponse response) {
                            DebugLog.e(response.toString());
                        }
                    });

            // The bitmap is also put into the bundle, and setParameters then replaces the
            // request's parameters with this bundle.
            params.putParcelable("picture", bitmap);
            request.setParameters(params);
            request.executeAsync();
        } else {
            initAndGiveMeProfile(null, true, 1);
        }

    }

}
