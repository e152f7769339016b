/*
 * Adds, finds and removes support Fragments by a tag derived from the fragment's class. getTag
 * hashes the fully qualified class name with MD5 into 32 lowercase hex characters and falls back
 * to the plain name if hashing gives nothing. addFragment tags with that value and findFragment
 * looks it up, so one class maps to one tag. Both add and remove commit and then run pending
 * transactions at once, so a following findFragment already sees the change.
 */
package app.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Fragment工具类
 */

public class FragmentUtils {


    /**
     * 通过Tag来查找Fragment
     *
     * @param fragments 提供findFragmentByTag方法的对象
     * @param clazz     Fragment的类名
     * @return Fragment对象
     */
    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F findFragment(FragmentManager fragments,
                                                      Class<F> clazz) {
        // 查找Fragment
        Fragment fragment = fragments.findFragmentByTag(FragmentUtils.getTag(clazz));
        // 返回空或Fragment
        return fragment == null ? null : (F) fragment;
    }


    /**
     * 根据类名生成唯一标识
     *
     * @param clazz Fragment的类名
     * @return 唯一标识
     */
    public static String getTag(Class<? extends Fragment> clazz) {
        // 类名
        String className = clazz.getName();
        // 类名经过MD5计算后的字符串
        String result = md5(className);
        // 返回经过md5计算后或类名
        return !TextUtils.isEmpty(result) ? result : className;
    }


    /**
     * md5计算
     *
     * @param source 源字符串
     * @return 目标字符串
     */
    private static String md5(String source) {
        try {
            // MD5 over the class name's bytes in the platform default charset yields 16 bytes.
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(source.getBytes());
            byte[] buffers = digest.digest();
            StringBuilder result = new StringBuilder();

            for (byte b : buffers) {
                // Masking with 0xFF turns the signed byte into 0 to 255 before formatting; for
                // example byte -1 becomes 255 and gives "ff" rather than a negative value's long
                // hex string.
                String temp = Integer.toHexString(b & 0xFF);
                // Values below 16 give one digit, e.g. 10 gives "a", so a leading 0 is added to
                // keep two characters per byte and 32 in total.
                if (temp.length() < 2) {
                    result.append(0);
                }
                result.append(temp);
            }

            return result.toString();
        } catch (NoSuchAlgorithmException e) {
            // Returning null here makes getTag fall back to the plain class name.
            return null;
        }
    }


    /**
     * 添加Fragment
     *
     * @param fragments   提供findFragmentByTag的对象
     * @param containerId 容器布局id
     * @param fragment    Fragment
     */
    public static <F extends Fragment> void addFragment(FragmentManager fragments,
                                                        int containerId, F fragment) {
        // 开始事务
        FragmentTransaction transaction = fragments.beginTransaction();
        // The tag comes from the runtime class, so a subclass instance is found only when
        // findFragment is given that subclass.
        transaction.add(containerId, fragment, getTag(fragment.getClass()));
        // 提交事务
        transaction.commit();
        // 执行中的事务
        fragments.executePendingTransactions();
    }


    /**
     * 删除Fragment
     *
     * @param fragments 提供findFragmentByTag的对象
     * @param fragment  Fragment数组
     */
    public static void removeFragments(FragmentManager fragments, Fragment... fragment) {
        // 如果Fragment不为空
        if (fragment != null && fragment.length > 0) {
            // 开始事务
            FragmentTransaction transaction = fragments.beginTransaction();
            // Null entries are skipped; if every entry is null an empty transaction is still
            // committed.
            for (Fragment f : fragment) {
                if (f != null) {
                    transaction.remove(f);
                }
            }

            // 提交事务
            transaction.commit();
            // 执行中的事务
            fragments.executePendingTransactions();
        }
    }

}
