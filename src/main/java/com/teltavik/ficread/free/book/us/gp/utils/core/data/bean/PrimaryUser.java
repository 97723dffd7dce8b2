package com.teltavik.ficread.free.book.us.gp.utils.core.data.bean;

/** The signed-in user as the server gives it. */
public class PrimaryUser {
    public String user_id;
    public String session_token;
    public String refresh_token;
    public String fission_user_id;
    public String fission_device_id;
    public String final_decision;
    public String final_score;
    public String avatar;
    /** Until when ads are removed, in seconds. */
    public long ad_clean_time;
    public boolean is_vip;
    /** When the subscription ends, in seconds. */
    public long vip_expire_at;
    /** The coins the user holds. */
    public int coins;
    /** True while the account is bound to no sign-in provider. */
    public boolean is_anonymous;

    @Override
    public String toString() {
        return "PrimaryUser{user_id=" + user_id + ", is_vip=" + is_vip + ", is_anonymous=" + is_anonymous + "}";
    }
}
