package app.auth.session;

/** How RichOX runs: against its test servers or not, and in which language. */
public class RichoxEnv {
    public static class Store {
        private static final Store INSTANCE = new Store();
        public boolean testMode;
        public String language;

        public static Store getInstance() {
            return INSTANCE;
        }

        public void setConfig(boolean testMode, String language) {
            this.testMode = testMode;
            this.language = language;
        }
    }
}
