package support;

import android.support.v7.app.AppCompatActivity;

/**
 * <pre>
 *     desc   : AppCompat 的 activity 基类
 * </pre>
 */
public abstract class SupportActivity extends AppCompatActivity {
}
