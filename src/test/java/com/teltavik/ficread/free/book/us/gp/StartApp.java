package com.teltavik.ficread.free.book.us.gp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bookserver.BookServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: starts the stand-in book server and points the app at it, then runs the app
 * under Robolectric the way Android does. App is created from the manifest, then the launcher activity (or the activity named first on the command line) is
 * launched with the intent extras given as key=value ("int:", "long:" or "bool:" before a value
 * gives it that type). The main looper runs until the screen settles (wait=ms, 5000 by default);
 * the visible texts are printed and a PNG of the window is written under target/start/. Each
 * click=view_id_name taps that view; an activity that the tap starts is launched and shown next.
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
        private long waitMs = 5000;
        private int shots;

        @Test
        public void run() throws Exception {
            String[] args = System.getProperty("startapp.args", "").split("\n");
            String pkg = RuntimeEnvironment.getApplication().getPackageName();
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
            for (String arg : args) {
                int eq = arg.indexOf('=');
                if (arg.isEmpty() || arg.startsWith("click=")) {
                    continue;
                } else if (eq < 0) {
                    intent = new Intent().setClassName(pkg, arg);
                } else if (arg.startsWith("wait=")) {
                    waitMs = Long.parseLong(arg.substring(eq + 1));
                } else {
                    putExtra(intent, arg.substring(0, eq), arg.substring(eq + 1));
                }
            }
            // The app starts (and signs in) before the user opens a screen.
            settle();
            Activity activity = launch(intent);
            for (String arg : args) {
                if (!arg.startsWith("click=")) {
                    continue;
                }
                String name = arg.substring("click=".length());
                View view = find(activity, name);
                if (view == null) {
                    System.out.println("== no view " + name);
                    continue;
                }
                System.out.println("== click " + name);
                view.performClick();
                settle();
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    activity = launch(next);
                } else {
                    show(activity);
                }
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

        private Activity launch(Intent intent) throws Exception {
            System.out.println("== start " + intent.getComponent().getClassName());
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            settle();
            show(activity);
            return activity;
        }

        private void settle() throws InterruptedException {
            for (long waited = 0; waited < waitMs; waited += 50) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(50);
            }
        }

        private static View find(Activity activity, String name) {
            int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
            Dialog dialog = ShadowDialog.getLatestDialog();
            View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
            return view != null ? view : activity.findViewById(id);
        }

        private void show(Activity activity) throws Exception {
            View root = activity.getWindow().getDecorView();
            System.out.println("== screen " + activity.getClass().getName() + (activity.isFinishing() ? " (finished)" : ""));
            printTexts(root);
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
