/*
 * Keeps one MissionHandle per slot id and passes mission calls straight to RichOX's
 * NormalStrategy. Answers arrive through the callbacks that callers pass in; this class keeps no
 * mission state beyond the handle cache.
 */
package app.mission.core;

import com.richox.base.CommonCallback;
import com.richox.strategy.normal.NormalStrategy;
import com.richox.strategy.normal.bean.NormalAssetsInfo;
import com.richox.strategy.normal.bean.NormalMissionResult;
import com.richox.strategy.normal.bean.NormalStrategyConfig;

import java.util.HashMap;
import java.util.Map;

import app.mission.MissionHandle;

/** One handle a mission slot; each call goes to RichOX's mission strategy. */
public class MissionManager {
    private static final MissionManager INSTANCE = new MissionManager();
    /**
     * The handles stay for the lifetime of the process; none is ever removed.
     */
    private final Map<Integer, MissionHandle> handles = new HashMap<>();

    public static MissionManager getInstance() {
        return INSTANCE;
    }

    /**
     * The method is synchronized, so two threads asking for the same slot at once still get the
     * same handle. The first call for a slot creates its handle, and every later call reuses it.
     */
    public synchronized MissionHandle getHandle(int slotId) {
        MissionHandle handle = handles.get(slotId);
        if (handle == null) {
            handle = new MissionHandle(slotId);
            handles.put(slotId, handle);
        }
        return handle;
    }

    public void reportProgress(int missionId, String missionKey, double value, CommonCallback<NormalMissionResult> callback) {
        NormalStrategy.reportProgress(missionId, missionKey, value, callback);
    }

    public void claimMission(int missionId, String missionKey, CommonCallback<NormalMissionResult> callback) {
        NormalStrategy.claimMission(missionId, missionKey, callback);
    }

    public void fetchStrategy(int missionId, CommonCallback<NormalStrategyConfig> callback) {
        NormalStrategy.fetchStrategy(missionId, callback);
    }

    public void fetchAssets(int missionId, CommonCallback<NormalAssetsInfo> callback) {
        NormalStrategy.fetchAssets(missionId, callback);
    }
}
