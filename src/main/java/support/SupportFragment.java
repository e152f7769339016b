package support;

import android.support.v4.app.Fragment;

/**
 * <pre>
 *     desc   : support 库的 fragment 基类
 * </pre>
 */
public abstract class SupportFragment extends Fragment {
}
