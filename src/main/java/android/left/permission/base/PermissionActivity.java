/*
 * Passes the listener to the activity through a static field set when the intent is built, because
 * a listener object cannot travel in an Intent extra. The permission names travel as a string
 * array extra. onCreate asks for them once, and onRequestPermissionsResult clears the listener,
 * finishes the activity and calls back.
 */
package android.left.permission.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

/**
 * An invisible activity that asks the user for runtime permissions on behalf of a request that
 * has only a Context, and reports back once the user has answered.
 */
public class PermissionActivity extends Activity {

    private static final String KEY_PERMISSIONS = "key_permissions";

    interface RequestListener {
        void onRequestPermissionsResult();
    }

    /**
     * Holds one pending listener at a time; a second createIntent before the answer replaces the
     * first.
     */
    private static RequestListener pendingListener;

    static Intent createIntent(Context context, String[] permissions, RequestListener listener) {
        pendingListener = listener;
        Intent intent = new Intent(context, PermissionActivity.class);
        intent.putExtra(KEY_PERMISSIONS, permissions);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra(KEY_PERMISSIONS);
        // Skipped when the activity is recreated with saved state, since the first request is
        // still pending; a missing extra means nothing is asked.
        if (savedInstanceState == null && permissions != null) {
            ActivityCompat.requestPermissions(this, permissions, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Cleared before the callback, so a listener that starts another request from inside the
        // callback can register itself without being wiped.
        RequestListener listener = pendingListener;
        pendingListener = null;
        finish();
        if (listener != null) {
            listener.onRequestPermissionsResult();
        }
    }
}
