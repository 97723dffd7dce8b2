package app.auth.session;

/** What the reader needs before its first page: the app's first-launch time, which its exit rule reads. */
public class StartupTasks {
    public static void run() {
        RatingPrompt.getFirstLaunchTime();
    }
}
