package app.auth.session;

import app.util.PrefsHelper;

/** The risk level that the server gave this device, sent with every request; 0 until it gives one. */
public class RiskConfig {
    private static final RiskConfig INSTANCE = new RiskConfig();

    public static RiskConfig getInstance() {
        return INSTANCE;
    }

    public long getRiskValue() {
        return PrefsHelper.getLong("RISK_VALUE", 0);
    }
}
