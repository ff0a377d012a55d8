/*
 * Checks that the home button starts ShaiziActivity and that the home screen itself is not
 * finished.
 */
package rotating.disc.with.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import rotating.disc.with.R;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    @Test
    public void buttonOpensDiceScreenAndHomeStays() {
        LauncherActivity home = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // performClick runs the listener synchronously, so the started intent can be read straight
        // away.
        home.findViewById(R.id.btnShaizi).performClick();
        assertEquals(ShaiziActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertFalse(home.isFinishing());
    }
}
