/*
 * Manages the signed-in account: it signs the device up or logs it in, links Facebook or Google
 * accounts, refreshes the session token, and keeps the RichOX SDK initialised for the stored user.
 * tryLogin and tryLoginWithCallback are the entry points. With no stored user, or no stored RichOX
 * user, they post device parameters from buildLoginParams through doLoginAuth; otherwise they
 * refresh the token when it is due and re-run initRichox when it is stale. Non-null user replies
 * from login, bind and updateUserInfo are written back through UserPersist, and login or bind
 * replies carrying both fission ids start initRichox. Time gates and the refreshing and
 * richoxInitializing flags keep repeated calls from stacking requests.
 */
package app.auth.session;

import android.text.TextUtils;

import com.teltavik.ficread.free.book.us.gp.App;
import com.teltavik.ficread.free.book.us.gp.activity.FLoginActivity;
import com.teltavik.ficread.free.book.us.gp.common.net.api.BookService;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.bean.PrimaryUser;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.bean.SessionToken;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.GoldLoginEntity;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.user.UserPersist;
import com.richox.base.CommonBuilder;
import com.richox.base.EventCallback;
import com.richox.base.InitCallback;
import com.richox.base.RichOX;

import app.analytics.AnalyticsKeys;
import app.analytics.AppLogHelper;
import app.analytics.EventTracker;
import app.auth.CountryUtils;
import app.auth.DeviceUtils;
import app.auth.session.ad.AdCleanTracker;
import app.auth.session.h5.H5Manager;
import app.net.rx.ApiCallback;
import app.net.rx.RetryWithDelay;
import app.net.rx.RxHttpManager;
import app.net.rx.RxSchedulers;
import app.ui.base.FragmentCallback;
import app.util.AppLog2;
import app.util.ByteCipher;
import app.util.InstallClock;
import app.util.PrefsHelper;
import app.util.TimeZoneHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class LoginManager {
    /**
     * Lazily created singleton; every caller shares the instance fields below through getInstance.
     */
    public static LoginManager instance = null;
    /**
     * Static, so it is shared by every caller. It is set just before a refresh request goes out
     * and cleared by markRefreshed, which makes refreshToken a no-op while a refresh is in flight.
     */
    public static boolean refreshing = false;
    /**
     * Time in ms of the last finished refresh, or of the first refresh attempt. refreshToken
     * rejects calls that come less than 12 s after it.
     */
    public static long lastRefreshTime = 0;
    /**
     * Set only by a successful RichOX init callback and never cleared here.
     */
    public boolean richoxReady;
    /**
     * Set when doLoginAuth gets an error reply; it is reset only through setLoginFailed.
     */
    public boolean loginFailed = false;
    /**
     * Throttle stamp for doLoginAuth; 0 means no stamp is held.
     */
    public long lastLoginTryTime = 0;
    /**
     * Stamped on RichOX init success. updateRichox compares against it, and since it starts at 0
     * the first check always passes.
     */
    public long lastRichoxUpdateTime = 0;
    /**
     * True from the start of initRichox until either init callback runs; updateRichox will not
     * start a second init meanwhile.
     */
    public boolean richoxInitializing = false;

    /**
     * Double-checked creation: the unsynchronised first test skips the lock once the instance
     * exists.
     */
    public static LoginManager getInstance() {
        if (instance == null) {
            synchronized (LoginManager.class) {
                if (instance == null) {
                    instance = new LoginManager();
                }
            }
        }
        return instance;
    }

    /**
     * Forwards the stored user's ad_clean_time to AdCleanTracker; does nothing when no user is
     * stored.
     */
    public final void reportAdCleanTime() {
        PrimaryUser user = UserPersist.getPrimaryUser();
        if (user != null) {
            AdCleanTracker.getInstance().reportCleanTime(user.ad_clean_time);
        }
    }

    /**
     * Links a Facebook login to this device, and to the stored account when one with a non-empty
     * user_id exists. A loading indicator is shown before the request and closed on success. The
     * callback's onBindSuccess fires even when the server returns null data, in which case nothing
     * is stored or tracked.
     */
    public void bindFacebook(final FragmentCallback baseFragment, String accessToken, String fbUserId, final FLoginActivity.BindCallback bindFBCallback) {
        AppLog2.logInfo("LoginManager", "bindFacebook");
        PrimaryUser primaryUser = UserPersist.getPrimaryUser();
        BookService.BindParamsFB bindParams = new BookService.BindParamsFB();
        bindParams.package_name = "com.teltavik.ficread.free.book.us.gp";
        bindParams.version_code = "100042";
        bindParams.device_id = DeviceUtils.getDeviceId(App.getInstance());
        bindParams.access_token = accessToken;
        bindParams.fb_user_id = fbUserId;
        bindParams.mode = "original";
        if (primaryUser != null && !TextUtils.isEmpty(primaryUser.user_id)) {
            bindParams.user_id = primaryUser.user_id;
        }
        // An absent BLACK_BOX preference is sent as an empty string.
        bindParams.td_black_box = PrefsHelper.getString("BLACK_BOX", "");
        bindParams.master_id = PrefsHelper.getMasterId();
        // Seconds since the epoch, not milliseconds.
        bindParams.ts = System.currentTimeMillis() / 1000;
        baseFragment.onRestRequestStart("Loading...");
        RxHttpManager.getManager().createService(BookService.class)
                .bindFB(bindParams)
                .compose(RxSchedulers.getInstance().getTransformer())
                .subscribe(new ApiCallback<PrimaryUser>(baseFragment, true) {
                    @Override
                    public void onSuccess(PrimaryUser data) {
                        baseFragment.onRestRequestComplete();
                        if (data != null) {
                            AppLog2.logInfo("LoginManager", "bindFacebook onSuccess");
                            HashMap<String, String> map = new HashMap<>();
                            // Risk fields from the reply are reported with the user id before the
                            // user is stored.
                            map.put("final_decision", data.final_decision);
                            map.put("final_score", data.final_score);
                            map.put("user_id", data.user_id);
                            EventTracker.getInstance().trackTongdunInfo("TONGDUN_INFO", map);

                            HashMap<String, String> loginEventMap = new HashMap<>();
                            loginEventMap.put(AnalyticsKeys.LOGIN_TYPE, "Facebook");
                            EventTracker.getInstance().trackLoginEvent("s_login", loginEventMap);

                            // Replaces the stored user, so later getPrimaryUser calls see the
                            // bound account.
                            UserPersist.storePrimaryUser(data);
                            // RichOX is only started when both fission ids are present; one alone
                            // is not enough.
                            if (!TextUtils.isEmpty(data.fission_user_id) && !TextUtils.isEmpty(data.fission_device_id)) {
                                initRichox(data.fission_device_id, data.fission_user_id);
                            }
                        }
                        if (bindFBCallback != null) {
                            bindFBCallback.onBindSuccess();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        AppLog2.logError("LoginManager", "bindFacebook onFailed:" + msg);
                        if (bindFBCallback != null) {
                            bindFBCallback.onBindFailed(msg);
                        }
                    }
                });
    }

    /**
     * Same flow as bindFacebook but for a Google token: no separate user id is sent, and the login
     * type is tracked as "Gmail".
     */
    public void bindGoogle(final FragmentCallback baseFragment, String token, final FLoginActivity.BindCallback bindGoogleCallback) {
        AppLog2.logInfo("LoginManager", "bindGoogle");
        PrimaryUser primaryUser = UserPersist.getPrimaryUser();
        BookService.BindParams bindParams = new BookService.BindParams();
        bindParams.package_name = "com.teltavik.ficread.free.book.us.gp";
        bindParams.version_code = "100042";
        bindParams.device_id = DeviceUtils.getDeviceId(App.getInstance());
        bindParams.access_token = token;
        bindParams.mode = "original";
        if (primaryUser != null && !TextUtils.isEmpty(primaryUser.user_id)) {
            bindParams.user_id = primaryUser.user_id;
        }
        bindParams.td_black_box = PrefsHelper.getString("BLACK_BOX", "");
        bindParams.master_id = PrefsHelper.getMasterId();
        bindParams.ts = System.currentTimeMillis() / 1000;
        baseFragment.onRestRequestStart("Loading...");
        RxHttpManager.getManager().createService(BookService.class)
                .bindGoogle(bindParams)
                .compose(RxSchedulers.getInstance().getTransformer())
                .subscribe(new ApiCallback<PrimaryUser>(baseFragment, true) {

                    @Override
                    public void onSuccess(PrimaryUser data) {
                        baseFragment.onRestRequestComplete();
                        if (data != null) {
                            AppLog2.logInfo("LoginManager", "bindGoogle onSuccess");
                            HashMap<String, String> map = new HashMap<>();
                            map.put("final_decision", data.final_decision);
                            map.put("final_score", data.final_score);
                            map.put("user_id", data.user_id);
                            EventTracker.getInstance().trackTongdunInfo("TONGDUN_INFO", map);

                            HashMap<String, String> loginEventMap = new HashMap<>();
                            loginEventMap.put(AnalyticsKeys.LOGIN_TYPE, "Gmail");
                            EventTracker.getInstance().trackLoginEvent("s_login", loginEventMap);

                            UserPersist.storePrimaryUser(data);
                            if (!TextUtils.isEmpty(data.fission_user_id) && !TextUtils.isEmpty(data.fission_device_id)) {
                                initRichox(data.fission_device_id, data.fission_user_id);
                            }
                        }
                        if (bindGoogleCallback != null) {
                            bindGoogleCallback.onBindSuccess();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        AppLog2.logError("LoginManager", "bindGoogle onFailed:" + msg);
                        if (bindGoogleCallback != null) {
                            bindGoogleCallback.onBindFailed(msg);
                        }
                    }
                });
    }

    /**
     * Configures and starts RichOX for the given fission device and user ids. richoxInitializing
     * is raised first so updateRichox cannot overlap this call. On success the ready flag and
     * update time are set and H5Manager is initialised. On failure only the initializing flag is
     * cleared, so a later updateRichox may retry.
     */
    public void initRichox(String device_id, String fission_user_id) {
        AppLog2.logError("LoginManager_Richox_Tag", "initRichox fission_user_id:" + fission_user_id + " -- fission_device_id:" + device_id);
        richoxInitializing = true;
        boolean isTest = ByteCipher.isTestMode();
        AppLog2.logInfo("LoginManager_Richox_Tag", "isTest mode:" + isTest);
        // The environment store receives the test flag and language before RichOX.init runs; test
        // mode is switched on in the SDK only when the flag is true.
        RichoxEnv.Store.getInstance().setConfig(isTest, H5Config.Settings.getLanguage());
        if (isTest) {
            RichOX.setTestMode(true);
        }

        String richAppIdstr = "YOUR_RICHOX_APP_ID";
        CommonBuilder commonBuilder = new CommonBuilder.Builder()
                .setAppId(richAppIdstr)
                .setDeviceId(device_id)
                .setChannel("GP")
                .build();
        InitCallback initCallback = new InitCallback() {
            @Override
            public void onFailed(int i, String s) {
                richoxInitializing = false;
                AppLog2.logDebug("LoginManager_Richox_Tag", "Init result code is : " + i + " msg is : " + s);
            }

            @Override
            public void onSuccess() {
                richoxReady = true;
                richoxInitializing = false;
                lastRichoxUpdateTime = System.currentTimeMillis();
                AppLog2.logDebug("LoginManager_Richox_Tag", "Init success");

                H5Manager.getInstance().initH5();

                AppLog2.logDebug("LoginManager_Richox_Tag_H5", "Init success");
            }
        };
        RichOX.init(App.getInstance(), commonBuilder, initCallback);
        // Runs right after init is requested, without waiting for the init callback.
        RichOX.setUserId(fission_user_id);

        // Registers an event listener. Only name-and-value string events are forwarded to
        // EventTracker, and any exception there is swallowed so the SDK callback does not throw.
        RichOX.registerEventCallback(new EventCallback() {
            @Override
            public void onEvent(String name) {
                AppLog2.logDebug("event", "the name is " + name);
            }

            @Override
            public void onEvent(String name, Map<String, Object> maps) {
                AppLog2.logDebug("event", "the name is " + name + " and the map is " + maps.toString());
            }

            @Override
            public void onEvent(String name, String data) {
                AppLog2.logDebug("event", "the name is " + name + " and the value is " + data);
                try {
                    EventTracker.getInstance().trackEventWithValue(name, data);
                } catch (Exception e) {
                }
            }

            @Override
            public void onEventJson(String jsonData, String data) {

            }
        });
    }

    public boolean getLoginFailed() {
        return loginFailed;
    }

    /**
     * Builds the device profile for the login call; the user argument is not read. The ts field
     * and richox_timestamp come from one clock reading, in seconds and milliseconds: 5,432 ms
     * gives ts 5 and richox_timestamp 5432. Install time and country are copied into the RichOX
     * fields so both sets agree.
     */
    public final BookService.LoginAndRichOxParams buildLoginParams(PrimaryUser user) {
        long currentTimeMillis = System.currentTimeMillis();
        BookService.LoginAndRichOxParams params = new BookService.LoginAndRichOxParams();

        params.device_id = DeviceUtils.getDeviceId(App.getInstance());
        params.package_name = App.getInstance().getPackageName();
        params.timezone = TimeZoneHelper.getTimezone();
        params.country = CountryUtils.getCountry();
        params.version_code = "100042";
        params.installed_ts = InstallClock.getInstalledTs();
        params.ts = currentTimeMillis / 1000;

        params.richox_app_id = "YOUR_RICHOX_APP_ID";
        params.richox_bundle = App.getInstance().getPackageName();
        params.richox_app_ver_code = 100042;
        params.richox_os = "Android";

        String androidId = DeviceUtils.getAndroidId(App.getInstance());
        // A missing Android id is sent as an empty string rather than null.
        params.richox_android = TextUtils.isEmpty(androidId) ? "" : androidId;
        params.richox_open_udid = params.device_id;
        params.richox_channel = "GP";
        params.richox_timestamp = currentTimeMillis;
        params.richox_timezone = TimeZone.getDefault().getID();
        params.richox_installed_ts = params.installed_ts;
        params.richox_country_code = params.country;

        return params;
    }

    // 刷新 session_token
    public void refreshToken(final FragmentCallback baseFragment, final PrimaryUser user) {
        // Gate order: first an in-flight refresh, then a 12 s spacing since lastRefreshTime, then
        // a usable refresh_token. Example: markRefreshed at 100 s, a call at 105 s (gap 5 s)
        // returns, and a call at 113 s proceeds.
        if (refreshing) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        if(lastRefreshTime != 0){
            long timeGap = currentTime - lastRefreshTime;
            if (timeGap < 12*1000){
                return;
            }
        }else{
            // On the very first call there is no earlier time to compare, so the current time is
            // recorded and the call continues.
            lastRefreshTime = currentTime;
        }
        if (user == null || TextUtils.isEmpty(user.refresh_token)) {
            return;
        }
        // Set only after every early return has passed, so a rejected call never leaves the flag
        // stuck.
        refreshing = true;

        BookService.refreshParams params = new BookService.refreshParams(user.refresh_token);

        RxHttpManager.getManager().createService(BookService.class)
                .refreshToken(params)
                .compose(RxSchedulers.getInstance().getTransformer())
                .subscribe(new ApiCallback<SessionToken>(baseFragment) {
                    @Override
                    public void onSuccess(SessionToken data) {
                        // An empty token still calls markRefreshed, but SAVE_REFRESH_TOKEN_TIME is
                        // not stamped, so refreshTokenIfDue will consider the refresh due again.
                        if (data == null || TextUtils.isEmpty(data.session_token)) {
                            markRefreshed();
                            return;
                        }
                        // The new token is kept both as a preference and inside the stored user.
                        PrefsHelper.putString("BOOK_SESSION_TOKEN", data.session_token);

                        PrimaryUser primaryUser = UserPersist.getPrimaryUser();
                        primaryUser.session_token = data.session_token;
                        UserPersist.storePrimaryUser(primaryUser);
                        // Restarts the 14-day clock that refreshTokenIfDue reads.
                        PrefsHelper.putLong("SAVE_REFRESH_TOKEN_TIME", System.currentTimeMillis());

                        AppLog2.logInfo("LoginManager", "refreshToken onSuccess  session_token:" + data.session_token);
                        // Fetches the profile with the new token before clearing the refreshing
                        // flag.
                        updateUserInfo(baseFragment);
                        markRefreshed();
                    }

                    @Override
                    public void onException(Throwable e) {
                        AppLog2.logInfo("LoginManager", "refreshToken onFailed ：" + e.getMessage());
                        markRefreshed();
                        UserPersist.clearPrimaryUser();
                        LoginManager.getInstance().tryLogin(baseFragment);
                    }
                });
        return;
    }

    /**
     * Refreshes when at least 14 days (1,209,600,000 ms) have passed since the last stored
     * refresh; otherwise it only refreshes the profile. With no stored time the default is now,
     * giving a gap of 0, so no refresh happens.
     */
    public final void refreshTokenIfDue(FragmentCallback baseFragment, PrimaryUser user) {
        long currentTime = System.currentTimeMillis();
        long saveRefreshTokenTime = PrefsHelper.getLong("SAVE_REFRESH_TOKEN_TIME", currentTime);
        if (currentTime - saveRefreshTokenTime >= 14 * 24 * 60 * 60 * 1000L) {
            refreshToken(baseFragment, user);
        } else {
            updateUserInfo(null);
        }
    }

    /**
     * Clears the in-flight flag and starts the 12 s spacing window used by refreshToken.
     */
    public final void markRefreshed() {
        refreshing = false;
        lastRefreshTime = System.currentTimeMillis();
    }

    public void setLoginFailed(boolean fail) {
        loginFailed = fail;
    }

    /**
     * Posts the login/sign-up request. Only a call made when the stamp is 0 records it. A call
     * within 1500 ms of the stamp returns early and clears the stamp, so the next call counts as a
     * first call. Example: a call at 0 ms stamps and runs, a call at 1000 ms is dropped and clears
     * the stamp, and a call at 1200 ms stamps again and runs.
     */
    public final void doLoginAuth(final FragmentCallback baseFragment, final LoginCallback loginCallback, final PrimaryUser user) {
        long currentTimeMillis = System.currentTimeMillis();
        if (lastLoginTryTime != 0) {
            long lastTimeGap = currentTimeMillis - lastLoginTryTime;
            if (lastTimeGap < 1500) {
                lastLoginTryTime = 0;
                return;
            }
        } else {
            lastLoginTryTime = currentTimeMillis;
        }

        BookService.LoginAndRichOxParams loginParams = buildLoginParams(user);

        RxHttpManager.getManager().createService(BookService.class)
                .loginAuthAndRichOx(loginParams)
                .retryWhen(new RetryWithDelay(1))
                .compose(RxSchedulers.getInstance().getTransformer())
                .subscribe(new ApiCallback<PrimaryUser>(baseFragment) {

                    @Override
                    public void onError(int code, String msg) {
                        // The base class's error handling runs first, then the failure flag is set
                        // and the caller is told.
                        super.onError(code, msg);
                        loginFailed = true;
                        if (loginCallback != null) {
                            loginCallback.onFailure(code, msg);
                        }
                        AppLog2.logError("LoginManager", "tryToLogin onFailed primaryUser == null && coinUser == null  :");
                    }

                    @Override
                    public void onSuccess(PrimaryUser primaryUser2) {
                        AppLog2.logInfo("LoginManager", "tryToLogin onSuccess :" + primaryUser2);
                        // A null reply is neither stored nor reported, and loginCallback.onSuccess
                        // is not called.
                        if (primaryUser2 != null) {
                            UserPersist.storePrimaryUser(primaryUser2);
                            reportAdCleanTime();
                            // The analytics user ids and RichOX depend on a non-empty user_id.
                            if (!TextUtils.isEmpty(primaryUser2.user_id)) {
                                if (!TextUtils.isEmpty(primaryUser2.fission_user_id) && !TextUtils.isEmpty(primaryUser2.fission_device_id)) {
                                    AppLog2.logError("LoginManager_Richox_Tag", "initRichox");
                                    initRichox(primaryUser2.fission_device_id, primaryUser2.fission_user_id);
                                }
                                AppLogHelper.setUserUniqueId(primaryUser2.user_id);
                                app.analytics.tracking.UserTracker.setUserId(primaryUser2.user_id);
                            }
                            if (loginCallback != null) {
                                loginCallback.onSuccess();
                            }
                        }
                    }
                });
    }

    public void tryLogin(FragmentCallback baseFragment) {
        tryLoginWithCallback(baseFragment, null);
    }

    /**
     * Branches on stored state. With no user, it signs up. With a user but no stored RichOX user,
     * it logs in again with the same device parameters. With both, it runs refreshTokenIfDue and
     * updateRichox.
     */
    public void tryLoginWithCallback(FragmentCallback baseFragment, LoginCallback loginCallback) {
        AppLog2.logInfo("LoginManager", "tryToLogin");
        PrimaryUser user = UserPersist.getPrimaryUser();
        GoldLoginEntity loadRichOXUser = UserPersist.loadRichOXUser();

        if (user == null) {
            AppLog2.logInfo("LoginManager", "signup_v2");
            doLoginAuth(baseFragment, loginCallback, user);
        } else if (user != null && loadRichOXUser == null) {
            AppLog2.logInfo("LoginManager", "signup_v2   update");
            doLoginAuth(baseFragment, loginCallback, user);
        } else {
            refreshTokenIfDue(baseFragment, user);
            updateRichox(user);
        }
    }

    /**
     * Re-runs initRichox when the user has both fission ids, no init is running, and at least 5
     * minutes (300,000 ms) have passed since the last successful init.
     */
    public void updateRichox(PrimaryUser user) {
        if (!TextUtils.isEmpty(user.fission_user_id) && !TextUtils.isEmpty(user.fission_device_id)) {
            long currentTimeMillis = System.currentTimeMillis();
            if (!richoxInitializing && currentTimeMillis - lastRichoxUpdateTime >= 5 * 60 * 1000) {
                AppLog2.logError("LoginManager_Richox_Tag", "updateRichox");
                initRichox(user.fission_device_id, user.fission_user_id);
            }
        } else {
            AppLog2.logError("LoginManager_Richox_Tag", "updateRichox data.fission_id == null");
        }
    }

    /**
     * Sends platform, timezone and version to the server and stores the returned user. It is
     * called with a null fragment from refreshTokenIfDue. A success reply with a non-empty user_id
     * also updates both analytics user ids.
     */
    public final void updateUserInfo(FragmentCallback baseFragment) {
        String timezoneStr = TimeZoneHelper.getTimezone();

        RxHttpManager.getManager().createService(BookService.class)
                .updateUserInfo("android", timezoneStr, "100042")
                .retryWhen(new RetryWithDelay(0)).compose(RxSchedulers.getInstance().getTransformer())
                .subscribe(new ApiCallback<PrimaryUser>(baseFragment) {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        AppLog2.logError("LoginManager", "updateUserInfo  onError:" + msg);
                    }

                    @Override
                    public void onSuccess(PrimaryUser data) {
                        AppLog2.logInfo("LoginManager", "updateUserInfo " + data);
                        if (data != null) {
                            UserPersist.storePrimaryUser(data);
                            if (!TextUtils.isEmpty(data.user_id)) {
                                AppLogHelper.setUserUniqueId(data.user_id);
                                app.analytics.tracking.UserTracker.setUserId(data.user_id);
                            }
                            reportAdCleanTime();
                        }
                    }
                });
        return;
    }

    /**
     * Result of doLoginAuth. onSuccess fires only for a non-null user reply, and onFailure fires
     * on a server error.
     */
    public interface LoginCallback {
        void onSuccess();
        void onFailure(int code, String msg);
    }
}
