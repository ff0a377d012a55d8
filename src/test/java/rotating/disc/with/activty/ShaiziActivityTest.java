/*
 * Drives a set-up ShaiziActivity through its views. It checks the title and back button, keeps the
 * dice count between 1 and 5, rolls the animation, checks which dice images show for each count
 * and that every face comes up, and looks at the banner. The helpers read view state by the ids in
 * ViewIds.
 */
package rotating.disc.with.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import rotating.disc.with.R;
import rotating.disc.with.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class ShaiziActivityTest {
    /**
     * The six face drawables a visible die may show; face compares against these resource ids.
     */
    private static final List<Integer> FACES =
            Arrays.asList(R.mipmap.s1, R.mipmap.s2, R.mipmap.s3, R.mipmap.s4, R.mipmap.s5, R.mipmap.s6);
    private ShaiziActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(ShaiziActivity.class).setup().get();
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private String count() {
        return ((TextView) view(ViewIds.tvCount)).getText().toString();
    }

    private int face(int id) {
        // Robolectric records which resource id a drawable was created from, which tells the face
        // apart.
        return shadowOf(((ImageView) view(id)).getDrawable()).getCreatedFromResId();
    }

    /** Asserts that just these of s1..s5 show, each with one of the six faces. */
    private void assertShown(Integer... shown) {
        for (int id : new int[] {ViewIds.s1, ViewIds.s2, ViewIds.s3, ViewIds.s4, ViewIds.s5}) {
            boolean expected = Arrays.asList(shown).contains(id);
            assertEquals(expected, view(id).getVisibility() == View.VISIBLE);
            // Hidden dice are not checked for a face, since a hidden die's image does not matter.
            assertTrue(!expected || FACES.contains(face(id)));
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls at most 200 times at 50 ms each, about 10 seconds, and fails if the condition
        // still does not hold.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            // Runs main-thread work posted since the last poll, such as image loads and delayed
            // hiding of the animation.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void topBarShowsTitleAndBackCloses() {
        QMUITopBarLayout topBar = (QMUITopBarLayout) view(ViewIds.topBar);
        assertEquals("骰子决定", topBar.getTitleView().getText().toString());
        view(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void countStaysWithinOneToFive() {
        View minus = view(ViewIds.btnJian);
        View plus = view(ViewIds.btnJia);
        // The count starts at 1, so minus begins disabled; four plus clicks take it 1, 2, 3, 4, 5.
        assertFalse(minus.isEnabled());
        for (int i = 0; i < 4; i++) {
            plus.performClick();
        }
        assertEquals("5", count());
        assertFalse(plus.isEnabled());
        for (int i = 0; i < 4; i++) {
            minus.performClick();
        }
        assertEquals("1", count());
        assertFalse(minus.isEnabled());
        assertTrue(plus.isEnabled());
    }

    @Test
    public void rollShowsAnimationThenThatManyDice() throws Exception {
        // Shows five dice first, so the empty assertShown after the roll proves that rolling hides
        // the old dice.
        ShaiziActivity.setDiceFaces(activity, 5);
        view(ViewIds.btnJia).performClick();
        // Two clicks raise the count from 1 to 3, which picks the dice3 animation and, afterwards,
        // s1 to s3.
        view(ViewIds.btnJia).performClick();
        view(ViewIds.tvRoll).performClick();
        ImageView gif = (ImageView) view(ViewIds.ivGif);
        assertEquals(View.VISIBLE, gif.getVisibility());
        assertShown();

        waitFor(() -> gif.getDrawable() instanceof GifDrawable);
        try (InputStream dice3 = activity.getResources().openRawResource(R.drawable.dice3)) {
            // rewind moves the position back to 0, because ByteBuffer.equals compares only the
            // remaining bytes.
            assertEquals(ByteBuffer.wrap(dice3.readAllBytes()), ((GifDrawable) gif.getDrawable()).getBuffer().rewind());
        }

        waitFor(() -> gif.getVisibility() == View.GONE);
        assertShown(ViewIds.s1, ViewIds.s2, ViewIds.s3);
    }

    @Test
    public void fourDiceLeaveTheMiddleOneHidden() {
        // With four dice, s3 in the middle stays hidden while the four corner images show.
        ShaiziActivity.setDiceFaces(activity, 4);
        assertShown(ViewIds.s1, ViewIds.s2, ViewIds.s4, ViewIds.s5);
    }

    @Test
    public void allSixFacesComeUp() {
        Set<Integer> seen = new HashSet<>();
        // 300 single-die rolls miss a given face with odds of (5/6)^300, about 1.7e-24, so a fair
        // roll hardly ever fails this.
        for (int i = 0; i < 300; i++) {
            ShaiziActivity.setDiceFaces(activity, 1);
            seen.add(face(ViewIds.s1));
        }
        assertEquals(new HashSet<>(FACES), seen);
    }

    @Test
    public void bannerShowsInItsContainer() {
        FrameLayout container = (FrameLayout) view(ViewIds.bannerContainer);
        // The container should hold exactly one child by the time setup finishes, and it must be
        // visible.
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0).isShown());
    }
}
