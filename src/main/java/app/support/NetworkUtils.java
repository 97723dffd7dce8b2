/*
 * Reads the active network from ConnectivityManager and reports either whether it is connected or
 * an integer code for its kind. getNetworkType returns 0 when no network is connected, when the
 * type is neither Wi-Fi nor mobile, or when anything throws. Wi-Fi gives 2, and mobile subtypes
 * map to 4, 5, 6 or 7 through the switch groups.
 */
package app.support;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkUtils {
    /**
     * Delegates to getActiveNetworkInfo, so a failure to get the service counts as not connected.
     */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo networkInfo = getActiveNetworkInfo(context);
        return (null != networkInfo && networkInfo.isConnected());
    }

    /**
     * For example, a connected network of mobile type with subtype HSPA gives 5 and LTE gives 6. A
     * connected Wi-Fi network gives 2 without its subtype being read.
     */
    public static int getNetworkType(Context context) {
        int netType = 0;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
            .getSystemService(app.StringDecoder.decode(""));
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    netType = 2;
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    // The subtype name is read before the switch but is used only by the default
                    // branch. There, a case-insensitive match with any of three names gives 5, and
                    // anything else leaves 0.
                    String subTypeName = networkInfo.getSubtypeName();

                    switch (networkInfo.getSubtype()) {
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                            netType = 4;
                            break;
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                            netType = 5;
                            break;
                        // EVDO_A has its own case but receives the same code 5 as the group above.
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                            netType = 5;
                            break;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                        case TelephonyManager.NETWORK_TYPE_IWLAN:
                        // Raw subtype values 19 and 20 are matched as literals: 19 shares code 6
                        // with LTE and IWLAN, and 20 is the only subtype mapped to 7.
                        case 19:
                            netType = 6;
                            break;
                        case 20:
                            netType = 7;
                            break;
                        default:
                            if (subTypeName
                            .equalsIgnoreCase(app.StringDecoder.decode(""))
                            || subTypeName
                            .equalsIgnoreCase(app.StringDecoder.decode(""))
                            || subTypeName
                            .equalsIgnoreCase(app.StringDecoder.decode("")))
                                netType = 5;
                            break;
                    }
                }
            }
        } catch (Exception | Error e) {
            // Any exception or Error, such as one from a null context, is printed, and the code
            // returned is the one set before the throw, which is 0 in most paths.
            e.printStackTrace();
        }

        return netType;
    }

    /**
     * Returns null when the service lookup or query throws, as well as when the platform reports
     * no active network.
     */
    public static NetworkInfo getActiveNetworkInfo(Context context) {
        NetworkInfo networkInfo = null;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(app.StringDecoder.decode(""));
            networkInfo = connectivityManager.getActiveNetworkInfo();
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
        return networkInfo;
    }
}
