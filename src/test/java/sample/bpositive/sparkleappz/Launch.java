package sample.bpositive.sparkleappz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import places.PlacesServer;

/**
 * The start command (README): starts the places service replacement, launches the manifest's
 * launcher activity with the real Application, writes target/start.png and prints the texts on
 * screen. Run with: mvn -B test -Dtest=Launch; add -Dlaunch.email=... (and -Dlaunch.password=...)
 * to start signed in, and -Dlaunch.at=lat,lng to give the device a position.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        // Started before any activity is built or launched.
        PlacesServer.start();
        String at = System.getProperty("launch.at");
        if (at != null) {
            // The device's position, as its GPS would report it, with the location permission granted.
            Ui.gpsOn();
            // launch.at is "lat,lng", e.g. "18.52,73.85" gives 18.52 and 73.85; a value without a
            // comma throws.
            Ui.fix(Double.parseDouble(at.split(",")[0]), Double.parseDouble(at.split(",")[1]));
        }
        String email = System.getProperty("launch.email");
        if (email != null) {
            // Accounts live in the sign-in stand-in for one process: this one is made and signed in.
            com.google.firebase.auth.FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, System.getProperty("launch.password", "secret1"));
            // Idling the main looper lets the account creation finish before the launcher activity
            // is built.
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first launcher entry of this package is used; with none, get(0) throws.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, main).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Only a finishing screen that started a named component is replaced; otherwise the
        // launcher itself is printed.
        if (activity.isFinishing() && next != null && next.getComponent() != null) {
            // The launcher handed over to another screen (signed in: MainActivity); show that one.
            type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, next).setup().get();
            // Two seconds of idle time run work that screen posts with a delay before its texts
            // are printed.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        }
        System.out.println("Started " + type.getSimpleName() + "; on screen:");
        print(activity.getWindow().getDecorView());
        screenshot(activity, new File("target/start.png"));
        System.out.println("Screenshot: target/start.png");
    }

    /**
     * Prints depth-first in view order: a TextView's text, or its hint in brackets when empty,
     * e.g. "[Email]".
     */
    static void print(View view) {
        // A view of no size (the Back word while its image is hidden) shows nothing.
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0) return;
        if (view instanceof TextView) {
            TextView t = (TextView) view;
            String text = t.getText().length() > 0 ? t.getText().toString() : (t.getHint() == null ? "" : "[" + t.getHint() + "]");
            if (!text.isEmpty()) System.out.println("  " + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }

    static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // At least 1×1, because createBitmap rejects a zero width or height before layout has
        // sized the root.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // target/ may not exist yet; "target/start.png" always has a parent.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
