// Plain stand-in for the ad service, which is not rebuilt: hands back a labelled placeholder view
// for a banner.
package adservice;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

public final class AdBanner {
    public static View load(Context context) {
        TextView banner = new TextView(context);
        banner.setText("Ad banner");
        banner.setBackgroundColor(Color.LTGRAY);
        return banner;
    }
}
