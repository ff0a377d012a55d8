// Stand-in for Anko's image resource setter, which no registry serves: sets the image resource on
// the view.
package org.jetbrains.anko;

import android.widget.ImageView;

public final class c {
    public static void a(ImageView view, int resource) {
        view.setImageResource(resource);
    }
}
