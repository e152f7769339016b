package support.base;

import support.SupportActivity;

import android.os.Bundle;

/**
 * <pre>
 *     desc   : activity 基类
 * </pre>
 */
@SuppressWarnings("unused")
public abstract class BaseActivity extends SupportActivity {

    /**
     * Final, so subclasses cannot reorder these steps. The content view is set before initViews,
     * so views can be looked up there. onActivityCreated runs after both.
     */
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        initViews(savedInstanceState);
        onActivityCreated(savedInstanceState);
    }

    /**
     * 获取 layout 的布局资源代码
     *
     * @return layout 的布局资源代码
     */
    protected abstract int getLayoutResId();

    /**
     * 在 setContentView 之后调用
     * 用于初始化 view
     */
    protected void initViews(Bundle savedInstanceState) {

    }

    /**
     * Called when the activity has
     * finished initialized views of setContentView.
     * like dataBinding.
     */
    protected void onActivityCreated(Bundle savedInstanceState) {

    }
}
