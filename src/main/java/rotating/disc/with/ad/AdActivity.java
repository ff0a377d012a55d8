/*
 * Gives activities a helper that loads a banner view and adds it to a given container.
 */
package rotating.disc.with.ad;

import android.widget.FrameLayout;

import adservice.AdBanner;
import rotating.disc.with.base.BaseActivity;

public abstract class AdActivity extends BaseActivity {
    protected void showBanner(FrameLayout container) {
        container.addView(AdBanner.load(context));
    }
}
