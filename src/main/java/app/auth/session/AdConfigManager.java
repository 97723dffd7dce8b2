package app.auth.session;

import com.teltavik.ficread.free.book.us.gp.utils.core.data.bean.config.BannerTimeConfig;

/** How the reader's ads behave: the banner is on, refreshed by the SDK, and revenue is reported. */
public class AdConfigManager {
    private static final AdConfigManager INSTANCE = new AdConfigManager();
    private final BannerTimeConfig bannerConfig = new BannerTimeConfig();

    public static AdConfigManager getInstance() {
        return INSTANCE;
    }

    public BannerTimeConfig getBannerConfig() {
        return bannerConfig;
    }

    public boolean isRevenueReportEnabled() {
        return true;
    }
}
