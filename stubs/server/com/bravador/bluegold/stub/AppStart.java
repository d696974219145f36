/*
 * Stand-in for the device that hosts the app. Robolectric is the host here: this starts the
 * backend stand-in, points ApiUtil's setting at it, launches the launcher activity (AuthActivity),
 * lets the splash run, prints what the screen shows and saves a screenshot under target/.
 * Run: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
package com.bravador.bluegold.stub;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import com.bravador.bluegold.features.authentication.AuthActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(Integer.getInteger("bluegold.port", 0));
        System.setProperty("bluegold.api.url", server.url());
        // The device installs the manifest's providers; Robolectric does not.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "com.bravador.bluegold.com.squareup.picasso");
        Activity activity = Robolectric.buildActivity(AuthActivity.class).setup().get();
        // Robolectric's main looper runs only when idled, so 50 steps of 100 ms give the splash 5
        // s of simulated time, while a device keeps running; work posted for later than that never
        // runs here.
        for (int i = 0; i < 50; i++) ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        // A device starts the activity that the splash launches by itself. Here it has to be built
        // by hand, and only that one hop is followed.
        android.content.Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        if (started != null) {
            activity = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName())
                    .asSubclass(Activity.class), started).setup().get();
            for (int i = 0; i < 30; i++) ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        System.out.println("Activity: " + activity.getClass().getSimpleName());
        NavDestination destination = currentDestination((FragmentActivity) activity);
        if (destination != null) {
            System.out.println("Destination: " + activity.getResources().getResourceEntryName(destination.getId()));
        }
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("Screen shows:" + texts);
        File out = new File("target/start-screen.png");
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
        server.stop();
    }

    private static NavDestination currentDestination(FragmentActivity activity) {
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NavHostFragment) {
                return ((NavHostFragment) fragment).getNavController().getCurrentDestination();
            }
        }
        return null;
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }
}
