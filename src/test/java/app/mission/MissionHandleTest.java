package app.mission;

import com.richox.base.CommonCallback;
import com.richox.strategy.normal.bean.NormalAssetsInfo;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

public class MissionHandleTest {
    @Test
    public void handleForwardsItsSlotThroughMissionManager() {
        MissionHandle handle = MissionHandle.forSlot(3);
        assertSame(handle, MissionHandle.forSlot(3));
        assertEquals(3, handle.missionId);

        List<String> answers = new ArrayList<>();
        handle.fetchAssets(new CommonCallback<NormalAssetsInfo>() {
            @Override
            public void onSuccess(NormalAssetsInfo result) {
                answers.add("success");
            }

            @Override
            public void onFailed(int code, String msg) {
                answers.add("failed " + code);
            }
        });
        assertEquals(1, answers.size());
    }
}
