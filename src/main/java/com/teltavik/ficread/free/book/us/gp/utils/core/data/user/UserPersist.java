package com.teltavik.ficread.free.book.us.gp.utils.core.data.user;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.bean.PrimaryUser;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.GoldLoginEntity;

import app.util.PrefsHelper;

/**
 * Keeps the signed-in user and its RichOX (coin) account in the preferences. Storing a user also
 * keeps its session token where every request reads it.
 */
public class UserPersist {
    private static final Gson GSON = new Gson();
    /** Whether the reader lays out pages without ad blocks: the user is VIP or ad-free. */
    public static boolean isVipForRead;

    public static PrimaryUser getPrimaryUser() {
        return GSON.fromJson(PrefsHelper.getString("PRIMARY_USER", ""), PrimaryUser.class);
    }

    public static void storePrimaryUser(PrimaryUser user) {
        PrefsHelper.putString("PRIMARY_USER", GSON.toJson(user));
        if (!TextUtils.isEmpty(user.session_token)) {
            PrefsHelper.putString("BOOK_SESSION_TOKEN", user.session_token);
        }
        if (!TextUtils.isEmpty(user.fission_user_id)) {
            GoldLoginEntity richOXUser = new GoldLoginEntity();
            richOXUser.id = user.fission_user_id;
            PrefsHelper.putString("RICHOX_USER", GSON.toJson(richOXUser));
        }
    }

    public static void clearPrimaryUser() {
        PrefsHelper.putString("PRIMARY_USER", "");
        PrefsHelper.putString("RICHOX_USER", "");
        PrefsHelper.putString("BOOK_SESSION_TOKEN", "");
    }

    public static GoldLoginEntity loadRichOXUser() {
        return GSON.fromJson(PrefsHelper.getString("RICHOX_USER", ""), GoldLoginEntity.class);
    }

    public static boolean isAnonymousLogin() {
        PrimaryUser user = getPrimaryUser();
        return user == null || user.is_anonymous;
    }

    /** A subscription that has not run out. */
    public static boolean isVip() {
        PrimaryUser user = getPrimaryUser();
        return user != null && user.is_vip && user.vip_expire_at * 1000 > System.currentTimeMillis();
    }

    /** The user's coin balance, as the server last gave it. */
    public static int getCoinAmount() {
        PrimaryUser user = getPrimaryUser();
        return user == null ? 0 : user.coins;
    }

    /** Whether locked chapters are unlocked with coins first. */
    public static boolean isSelectCoinFirst() {
        return PrefsHelper.getBoolean("USE_COIN_FIRST", false);
    }

    public static void setUseCoin(boolean useCoin) {
        PrefsHelper.putBoolean("USE_COIN_FIRST", useCoin);
    }

    /** The balance is too low for coins first: coins must be bought before they are used. */
    public static void setCoinForBuy() {
        setUseCoin(false);
    }
}
