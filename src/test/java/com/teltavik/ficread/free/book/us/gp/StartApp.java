package com.teltavik.ficread.free.book.us.gp;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import bookserver.BookServer;

import com.onesignal.PushTest;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: starts the stand-in book server and points the app at it, then runs the app
 * under Robolectric the way Android does. App is created from the manifest, then the launcher activity (or the activity named first on the command line) is
 * launched with the intent extras given as key=value ("int:", "long:" or "bool:" before a value
 * gives it that type). The main looper runs until the screen settles (wait=ms, 5000 by default);
 * the visible texts (and a new toast) are printed and a PNG of the window is written under target/start/. Each
 * click=view_id_name taps that view (or the first shown view with that text, in the dialog first; view_id@text the one
 * beside that text); qualifiers=... sets Robolectric's device qualifiers (such as +h1000dp); back presses the
 * back key (the showing dialog's, else the activity's); push=key:value,... hands a push to the app
 * and taps the notification it shows. As on Android, the activities form a back
 * stack: one that is started goes on top and the one left is paused and stopped; an intent for a
 * singleTask activity in the stack goes to it (onNewIntent) and those above it are destroyed; a
 * finished top one is destroyed and the one below resumed. The top one is shown after each step.
 * An activity the manifest lacks is refused (TestApp).
 */
public class StartApp {
    public static void main(String[] args) throws Exception {
        if (System.getProperty("ficread.server") == null) {
            System.setProperty("ficread.server", BookServer.start(0).url());
        }
        System.out.println("== server " + System.getProperty("ficread.server"));
        System.setProperty("startapp.args", String.join("\n", args));
        Result result = new JUnitCore().run(Session.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Session {
        private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
        private long waitMs = 5000;
        private int shots;
        private Toast toast;

        @Test
        public void run() throws Exception {
            String[] args = System.getProperty("startapp.args", "").split("\n");
            String pkg = RuntimeEnvironment.getApplication().getPackageName();
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
            for (String arg : args) {
                int eq = arg.indexOf('=');
                if (arg.isEmpty() || arg.startsWith("click=") || arg.startsWith("push=") || arg.equals("back")) {
                    continue;
                } else if (eq < 0) {
                    intent = new Intent().setClassName(pkg, arg);
                } else if (arg.startsWith("wait=")) {
                    waitMs = Long.parseLong(arg.substring(eq + 1));
                } else if (arg.startsWith("qualifiers=")) {
                    RuntimeEnvironment.setQualifiers(arg.substring(eq + 1));
                } else {
                    putExtra(intent, arg.substring(0, eq), arg.substring(eq + 1));
                }
            }
            // The app starts (and signs in) before the user opens a screen.
            settle();
            RuntimeEnvironment.getApplication().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            step();
            for (String arg : args) {
                if (stack.isEmpty()) {
                    return;
                } else if (arg.equals("back")) {
                    System.out.println("== back");
                    Dialog dialog = ShadowDialog.getLatestDialog();
                    if (dialog != null && dialog.isShowing()) {
                        dialog.onBackPressed();
                    } else {
                        top().get().onBackPressed();
                    }
                } else if (arg.startsWith("click=")) {
                    String name = arg.substring("click=".length());
                    View view = find(top().get(), name);
                    if (view == null) {
                        System.out.println("== no view " + name);
                        continue;
                    }
                    System.out.println("== click " + name);
                    view.performClick();
                } else if (arg.startsWith("push=")) {
                    push(arg.substring("push=".length()));
                } else {
                    continue;
                }
                step();
            }
        }

        private static void putExtra(Intent intent, String key, String value) {
            if (value.startsWith("int:")) {
                intent.putExtra(key, Integer.parseInt(value.substring(4)));
            } else if (value.startsWith("long:")) {
                intent.putExtra(key, Long.parseLong(value.substring(5)));
            } else if (value.startsWith("bool:")) {
                intent.putExtra(key, Boolean.parseBoolean(value.substring(5)));
            } else {
                intent.putExtra(key, value);
            }
        }

        /**
         * OneSignal's part and the user's: the push data (key:value,...) goes to the app's
         * received-notification handler as OneSignal hands it over, then the notification shown is tapped.
         */
        private void push(String data) throws Exception {
            System.out.println("== push " + data);
            Application app = RuntimeEnvironment.getApplication();
            NotificationManager manager = app.getSystemService(NotificationManager.class);
            manager.cancelAll();
            PushTest.Event event = new PushTest.Event(data.split("[:,]"));
            settle();
            List<Notification> shown = shadowOf(manager).getAllNotifications();
            if (!shown.isEmpty()) {
                shown.get(0).contentIntent.send();
            } else if (event.display != null) {
                // OneSignal shows this one itself; its tap opens the launch activity, without the push.
                app.startActivity(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } else {
                System.out.println("== no notification shown");
            }
        }

        private ActivityController<? extends Activity> top() {
            return stack.isEmpty() ? null : stack.get(stack.size() - 1);
        }

        /** Runs the looper, starts what was started and drops what finished until nothing changes; shows the top. */
        private void step() throws Exception {
            for (boolean changed = true; changed; ) {
                settle();
                changed = false;
                for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                    if (next.getComponent() != null) {
                        start(next);
                        changed = true;
                    }
                }
                changed |= dropFinished();
            }
            if (stack.isEmpty()) {
                System.out.println("== no activity left");
            } else {
                show(top().get());
            }
        }

        private void start(Intent intent) throws Exception {
            String name = intent.getComponent().getClassName();
            System.out.println("== start " + name);
            ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
            ActivityController<? extends Activity> running = null;
            for (ActivityController<? extends Activity> controller : stack) {
                if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK && controller.get().getClass().getName().equals(name)) {
                    running = controller;
                }
            }
            ActivityController<? extends Activity> left = top();
            if (left != null) {
                left.pause();
            }
            if (running != null) {
                running.restart().newIntent(intent).resume();
                List<ActivityController<? extends Activity>> above = stack.subList(stack.indexOf(running) + 1, stack.size());
                for (ActivityController<? extends Activity> controller : above) {
                    controller.stop().destroy();
                }
                above.clear();
            } else {
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent);
                shadowOf(controller.get()).setIsTaskRoot(stack.isEmpty());
                stack.add(controller.setup());
                if (left != null) {
                    left.stop();
                }
            }
        }

        /** A finished top is paused and the one below resumed; then the finished ones are stopped and destroyed. */
        private boolean dropFinished() {
            ActivityController<? extends Activity> top = top();
            List<ActivityController<? extends Activity>> finished = new ArrayList<>();
            for (ActivityController<? extends Activity> controller : stack) {
                if (controller.get().isFinishing()) {
                    finished.add(controller);
                }
            }
            stack.removeAll(finished);
            if (finished.contains(top)) {
                top.pause();
                if (!stack.isEmpty()) {
                    top().restart().resume();
                }
            }
            for (ActivityController<? extends Activity> controller : finished) {
                controller.stop().destroy();
            }
            return !finished.isEmpty();
        }

        private void settle() throws InterruptedException {
            Waits.runFor(waitMs);
        }

        private static View find(Activity activity, String name) {
            int at = name.indexOf('@');
            if (at > 0) {
                // id@text: the view with that id beside the shown text (such as a row's button)
                View view = withText(activity.getWindow().getDecorView(), name.substring(at + 1));
                int id = activity.getResources().getIdentifier(name.substring(0, at), "id", activity.getPackageName());
                while (view != null && view.findViewById(id) == null) {
                    view = view.getParent() instanceof View ? (View) view.getParent() : null;
                }
                return view != null ? view.findViewById(id) : null;
            }
            int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
            Dialog dialog = ShadowDialog.getLatestDialog();
            View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
            view = view != null ? view : activity.findViewById(id);
            view = view != null || dialog == null || !dialog.isShowing() ? view : withText(dialog.getWindow().getDecorView(), name);
            view = view != null ? view : withText(activity.getWindow().getDecorView(), name);
            // a tap on a text goes to the clickable view around it (such as a list row)
            while (view != null && !view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            return view;
        }

        /** The first shown view with that text, for views without an id (such as tag chips). */
        private static View withText(View view, String text) {
            if (view.isShown() && view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
                return view;
            }
            for (int i = 0; view.isShown() && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
            return null;
        }

        private void show(Activity activity) throws Exception {
            View root = activity.getWindow().getDecorView();
            System.out.println("== screen " + activity.getClass().getName() + (activity.isFinishing() ? " (finished)" : ""));
            printTexts(root);
            if (ShadowToast.getLatestToast() != toast) {
                toast = ShadowToast.getLatestToast();
                System.out.println("== toast " + ShadowToast.getTextOfLatestToast());
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("== dialog " + dialog.getClass().getName());
                printTexts(dialog.getWindow().getDecorView());
            }
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
            Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            root.draw(canvas);
            File file = new File("target/start/screen-" + (++shots) + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== picture " + file.getPath());
        }

        private static void printTexts(View view) {
            if (!view.isShown()) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("  " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    printTexts(group.getChildAt(i));
                }
            }
        }
    }
}
