/*
 * Serves as the home screen: once the layout is set, its single button opens ShaiziActivity, and
 * the home screen stays open underneath.
 */
package rotating.disc.with.activty;

import android.content.Intent;

import rotating.disc.with.R;
import rotating.disc.with.base.BaseActivity;

public class LauncherActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initView() {
        // Runs after setContentView in BaseActivity.onCreate, so btnShaizi can already be found
        // here; the activity is not finished.
        findViewById(R.id.btnShaizi).setOnClickListener(v -> startActivity(new Intent(context, ShaiziActivity.class)));
    }
}
