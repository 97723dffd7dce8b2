// Stand-in for the RichOX mission service (not served, and its rewards service is not rebuilt):
// every call answers that missions are not available here.
package com.richox.strategy.normal;

import com.richox.base.CommonCallback;
import com.richox.strategy.normal.bean.NormalAssetsInfo;
import com.richox.strategy.normal.bean.NormalMissionResult;
import com.richox.strategy.normal.bean.NormalStrategyConfig;

public class NormalStrategy {
    public static final int CODE_UNAVAILABLE = -1;
    private static final String UNAVAILABLE = "RichOX missions are not available";

    public static void reportProgress(int missionId, String missionKey, double value, CommonCallback<NormalMissionResult> callback) {
        callback.onFailed(CODE_UNAVAILABLE, UNAVAILABLE);
    }

    public static void claimMission(int missionId, String missionKey, CommonCallback<NormalMissionResult> callback) {
        callback.onFailed(CODE_UNAVAILABLE, UNAVAILABLE);
    }

    public static void fetchStrategy(int missionId, CommonCallback<NormalStrategyConfig> callback) {
        callback.onFailed(CODE_UNAVAILABLE, UNAVAILABLE);
    }

    public static void fetchAssets(int missionId, CommonCallback<NormalAssetsInfo> callback) {
        callback.onFailed(CODE_UNAVAILABLE, UNAVAILABLE);
    }
}
