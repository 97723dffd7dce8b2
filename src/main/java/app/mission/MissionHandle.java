/*
 * Binds one mission id to the shared MissionManager singleton. Each instance method forwards its
 * arguments plus the stored missionId, and results come back through the given CommonCallback
 * rather than as a return value.
 */
package app.mission;

import com.richox.base.CommonCallback;
import com.richox.strategy.normal.bean.NormalAssetsInfo;
import com.richox.strategy.normal.bean.NormalMissionResult;
import com.richox.strategy.normal.bean.NormalStrategyConfig;

import app.mission.core.MissionManager;

public class MissionHandle {
    /**
     * Public and mutable, so reassigning it sends every later call on this handle to a different
     * mission.
     */
    public int missionId;

    public MissionHandle(int missionId) {
        this.missionId = missionId;
    }

    /**
     * Does not build a new handle; it returns whatever the manager holds for the slot id.
     */
    public static MissionHandle forSlot(int slotId) {
        return MissionManager.getInstance().getHandle(slotId) ;
    }

    public static String getVersion() {
        return "1.2.6";
    }

    public void reportProgress(String missionKey, double value, CommonCallback<NormalMissionResult> callback) {
        MissionManager.getInstance().reportProgress(missionId, missionKey, value, callback);
    }

    public void claimMission(String missionKey, CommonCallback<NormalMissionResult> callback) {
        MissionManager.getInstance().claimMission(missionId, missionKey, callback);
    }

    public void fetchStrategy(CommonCallback<NormalStrategyConfig> callback) {
        MissionManager.getInstance().fetchStrategy(missionId, callback);
    }

    public void fetchAssets(CommonCallback<NormalAssetsInfo> callback) {
        MissionManager.getInstance().fetchAssets(missionId, callback);
    }
}
