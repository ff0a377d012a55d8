/*
 * Starts StartActivity and answers the agreement dialog. Agreeing must open LauncherActivity,
 * finish the start screen and skip the dialog on the next start. Disagreeing must finish without
 * opening anything, and the next start must stop at the dialog again.
 */
package rotating.disc.with.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    private StartActivity start() {
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    /**
     * Idling the main looper afterwards runs any work the button posted, such as finishing and
     * starting activities.
     */
    private void click(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads and removes the next started intent, so each call checks a fresh start.
     */
    private static void assertOpensHome(StartActivity activity) {
        assertEquals(LauncherActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void agreeingOpensHomeAndIsRemembered() {
        StartActivity activity = start();
        click(DialogInterface.BUTTON_POSITIVE);
        assertOpensHome(activity);
        // The next start shows no dialog: it opens the home screen at once.
        assertOpensHome(start());
    }

    @Test
    public void disagreeingClosesAndOpensNothing() {
        StartActivity activity = start();
        click(DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
        // Nothing was remembered: the next start waits on the dialog again.
        assertFalse(start().isFinishing());
    }
}
