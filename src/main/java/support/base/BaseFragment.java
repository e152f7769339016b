/*
 * Fragment base whose view is always inflated from the layout id a subclass supplies. onCreateView
 * is final, so subclasses set up their views in onViewCreated instead.
 */
package support.base;

import support.SupportFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * <pre>
 *     desc   : Fragment 基类
 * </pre>
 */
public abstract class BaseFragment extends SupportFragment {

    /**
     * 获取布局资源代码
     *
     * @return 布局资源代码
     */
    protected abstract int getLayoutResId();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container. With true, inflate would attach the view here as well and return the
        // container instead of the fragment's own view.
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
