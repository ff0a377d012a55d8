/*
 * Copies the activity's view ids from R.id into named static constants, so that ShaiziActivityTest
 * can look up the top bar, count buttons, count and roll labels, banner container, animation view
 * and dice images s1 to s5 by name.
 */
package rotating.disc.with;

public final class ViewIds {
    public static final int topBar = R.id.topBar;
    public static final int btnJian = R.id.btnJian;
    public static final int btnJia = R.id.btnJia;
    public static final int tvCount = R.id.tvCount;
    public static final int tvRoll = R.id.tvRoll;
    public static final int bannerContainer = R.id.bannerContainer;
    public static final int ivGif = R.id.ivGif;
    public static final int s1 = R.id.s1;
    public static final int s2 = R.id.s2;
    public static final int s3 = R.id.s3;
    public static final int s4 = R.id.s4;
    public static final int s5 = R.id.s5;
}
