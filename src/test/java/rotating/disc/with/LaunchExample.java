/*
 * Starts the activity that the package manager reports as the launch activity, brings it to the
 * resumed state, and prints the text of every visible TextView on screen. It then prints any
 * dialog that opened during startup, such as the agreement dialog.
 */
package rotating.disc.with;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command: starts the manifest's MAIN/LAUNCHER activity as a launcher does, and
 * prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchExample {

    @Test
    public void launch() throws Exception {
        // Resolves the activity declared with the MAIN action and LAUNCHER category for this
        // package, the same one a home screen would start.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("rotating.disc.with");
        // setup drives the activity through create, start and resume, so any dialog shown during
        // startup already exists.
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        System.out.println("Started " + activity.getLocalClassName());
        print(activity.getWindow().getDecorView());
        // Returns the most recent dialog Robolectric tracked, or null if none was shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null) {
            print(dialog.getWindow().getDecorView());
        }
    }

    private static void print(View view) {
        // isShown skips views that are hidden themselves or sit inside a hidden parent.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // Walks the view tree depth first, so texts print in layout order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
