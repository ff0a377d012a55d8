/*
 * Entry screen that forwards to LauncherActivity and closes itself, first asking
 * ViewUtils.showDialogIfNeeded with a confirm/cancel listener.
 */
package rotating.disc.with.activty;

import android.content.Intent;

import rotating.disc.with.R;
import rotating.disc.with.base.BaseActivity;
import rotating.disc.with.view.ViewUtils;

public class StartActivity extends BaseActivity {
    /**
     * 布局文件
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    /**
     * 处理布局内容
     */
    @Override
    protected void initView() {
        // When the call returns true, initView returns and leaving depends on the listener:
        // confirm opens LauncherActivity, cancel only finishes; otherwise it opens
        // LauncherActivity at once.
        if((ViewUtils.showDialogIfNeeded(this, new ViewUtils.ActionListener() {
            @Override
            public void onConfirm() {
                startActivity(new Intent(StartActivity.this.context, LauncherActivity.class));
                StartActivity.this.finish();
            }

            @Override
            public void onCancel() {
                StartActivity.this.finish();
            }
        })))
            return;

        startActivity(new Intent(this,LauncherActivity.class));
        finish();

    }
}
