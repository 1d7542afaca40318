package com.talviren.pilotjetapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the app as a user does, with Robolectric as Android: the stand-in server of stubs/ on
 * loopback, the launcher activity of the manifest, then each screen the app starts in turn until
 * the home screen shows. Prints each screen's texts and saves it as target/screen-N.png. Runs
 * only from the README's start command.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class StartExample extends AppTest {

    @Test
    public void start() throws IOException, ClassNotFoundException {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (int screen = 1; intent != null; screen++) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                    || activity instanceof MainNoDrawerActivity);
            View root = activity.getWindow().getDecorView();
            System.out.println("Screen " + screen + ": " + activity.getClass().getSimpleName());
            printTexts(root);
            try (FileOutputStream out = new FileOutputStream(new File("target", "screen-" + screen + ".png"))) {
                picture(root).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            intent = activity instanceof MainNoDrawerActivity ? null : nextStarted();
        }
    }

    static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
