/*
 * Worker-thread delay for a roll: sleeps four seconds, then posts HideGifRunnable to the animation
 * view so the result appears on the UI thread.
 */
package rotating.disc.with.activty;

import android.widget.ImageView;

import kotlin.jvm.internal.Ref;
import rotating.disc.with.ViewIds;

final class RollDelayTask implements Runnable {
    final ShaiziActivity activity;
    final Ref.IntRef counter;


    RollDelayTask(ShaiziActivity activity, Ref.IntRef counter) {
        this.activity = activity;
        this.counter = counter;

    }


    public final void run() {
        try {
            Thread.sleep(4000L);

            ((ImageView) this.activity.findCachedView(ViewIds.ivGif)).post(new HideGifRunnable(this));
        } catch (InterruptedException e) {
            throw sneakyThrow(e);
        }
    }

    // 不经包装地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast is erased at runtime, so the exception is thrown unchanged and the method never
        // returns.
        throw (T) throwable;
    }
}
