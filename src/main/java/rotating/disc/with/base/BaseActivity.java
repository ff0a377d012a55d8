/*
 * Sets up each subclass screen in onCreate: it stores the activity as context, sets the layout
 * from getLayoutId, then calls initView.
 */
package rotating.disc.with.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public abstract class BaseActivity extends Activity {
    protected Context context;

    /**
     * 布局文件
     */
    protected abstract int getLayoutId();

    /**
     * 处理布局内容
     */
    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, so that initView and helpers such as AdActivity.showBanner can use context.
        context = this;
        setContentView(getLayoutId());
        // Comes after setContentView, so findViewById in initView finds the layout's views.
        initView();
    }
}
