/*
 * Entry point for runtime permission requests. It picks a PermissionSource for the given Context
 * or Fragment and wraps it in a DefaultRequestFactory, from which callers obtain requests and
 * starters. For a Context it unwraps ContextWrapper layers until it finds an Activity, falling
 * back to a ContextSource, which cannot start activities. The grant check is delegated to
 * PermissionUtils.
 */
package app.permissions.core;

import app.permissions.core.factory.DefaultRequestFactory;
import app.permissions.core.factory.RequestFactory;
import app.permissions.core.source.ActivitySource;
import app.permissions.core.source.ContextSource;
import app.permissions.core.source.FragmentSource;
import app.permissions.core.source.PermissionSource;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.left.permission.base.PermissionUtils;
import android.support.v4.app.Fragment;

import java.util.List;

/**
 * 动态权限帮助类
 *
 */

public class PermissionHelper {

    /**
     * 创建一个PermissionSource。PermissionSource为PermissionRequest的运行提供运行环境。
     */
    private static PermissionSource createSource(Context context) {
        // The recursion follows getBaseContext through wrapper chains. For example, a
        // ContextThemeWrapper around an Activity yields an ActivitySource. A chain that never
        // reaches an Activity ends at a ContextSource built from the innermost base context, not
        // from the context originally passed in.
        if (context instanceof Activity) {
            return new ActivitySource((Activity) context);
        } else if (context instanceof ContextWrapper) {
            return createSource(((ContextWrapper) context).getBaseContext());
        }
        return new ContextSource(context);
    }

    /**
     * 返回对应Context的RequestFactory
     * @param context 所有的Context
     * @return RequestFactory
     */
    public static RequestFactory with(Context context) {
        return new DefaultRequestFactory(createSource(context));
    }

    /**
     * Fragments get a FragmentSource directly, with no context unwrapping.
     */
    public static RequestFactory forFragment(Fragment fragment) {
        return new DefaultRequestFactory(new FragmentSource(fragment));
    }

    /**
     * 判断permissions是否均已被授权
     */
    public static boolean hasPermissions(Context context, List<String> permissions) {
        return PermissionUtils.hasPermissions(context, permissions);
    }

}
