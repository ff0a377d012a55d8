/*
 * Finishes a roll on the UI thread: hides the animation, re-enables the roll button, shows the
 * dice.
 */
package rotating.disc.with.activty;

import android.view.View;
import android.widget.ImageView;

import rotating.disc.with.ViewIds;

final class HideGifRunnable implements Runnable {
    final RollDelayTask task;


    HideGifRunnable(RollDelayTask task) {
        this.task = task;

    }


    public final void run() {
        ImageView gifView = (ImageView) this.task.activity.findCachedView(ViewIds.ivGif);
        gifView.setVisibility(View.GONE);
        this.task.activity.findCachedView(ViewIds.tvRoll).setEnabled(true);
        // Undoes startRoll's decrement: count 3 was made index 2, and is 3 again here.
        ShaiziActivity.setDiceFaces(this.task.activity, ++this.task.counter.element);
    }
}
