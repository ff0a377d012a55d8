/*
 * Shows a one-time agreement dialog and remembers consent in the private "agreement"
 * SharedPreferences, so later calls skip the dialog. Callers act on the return value and on the
 * listener's confirm or cancel callbacks.
 */
package rotating.disc.with.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import rotating.disc.with.R;

public final class ViewUtils {

    public interface ActionListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * Shows the agreement dialog, and returns true, until the user has agreed once.
     */
    public static boolean showDialogIfNeeded(Activity activity, ActionListener listener) {
        SharedPreferences preferences = activity.getSharedPreferences("agreement", Context.MODE_PRIVATE);
        // A stored true from an earlier agreement skips the dialog, and no listener method is
        // called.
        if (preferences.getBoolean("agreed", false)) {
            return false;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.agreement_title)
                .setMessage(R.string.agreement_message)
                .setCancelable(false)
                .setPositiveButton(R.string.agree, (dialog, which) -> {
                    // Only agreeing is stored, and apply writes it asynchronously; disagreeing
                    // stores nothing, so the dialog comes back on the next call.
                    preferences.edit().putBoolean("agreed", true).apply();
                    listener.onConfirm();
                })
                .setNegativeButton(R.string.disagree, (dialog, which) -> listener.onCancel())
                .show();
        // Returns at once while the dialog is still open; the choice arrives later through the
        // listener.
        return true;
    }
}
