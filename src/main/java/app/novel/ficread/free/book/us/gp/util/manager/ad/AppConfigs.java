/*
 * Holds two fixed ad unit ids, one for popup ads and one for feed ads, shared through the single
 * instance that ConfigSource.getConfig returns.
 */
package app.novel.ficread.free.book.us.gp.util.manager.ad;

/** The ad units the reader asks the ad SDK for. */
public class AppConfigs {
    private final String popupAdUnitId = "YOUR_POPUP_AD_UNIT_ID";
    private final String feedAdUnitId = "YOUR_FEED_AD_UNIT_ID";

    public String getPopupAdUnitId() {
        return popupAdUnitId;
    }

    public String getFeedAdUnitId() {
        return feedAdUnitId;
    }

    public static class ConfigSource {
        private static final AppConfigs CONFIG = new AppConfigs();

        public static AppConfigs getConfig() {
            return CONFIG;
        }
    }
}
