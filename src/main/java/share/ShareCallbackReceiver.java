/*
 * Delivers share results inside the app through a broadcast whose action is built from the package
 * name. sendCallback copies the incoming extras into a new broadcast limited to this package, and
 * a registered subclass receives it in onCallback. Register before sending and unregister the same
 * receiver instance afterwards.
 */
package share;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

public abstract class ShareCallbackReceiver extends BroadcastReceiver {

    /**
     * Formats the receiver_format string resource with the package name and a fixed suffix, so
     * each app gets its own action.
     */
    private static String getAction(Context context) {
        return context.getString(ShareResources.receiver_format, context.getPackageName(), "android.social.ShareCallbackReceiver.action");
    }

    /**
     * 注册广播接收器
     */
    public static void registerReceiver(Context context, ShareCallbackReceiver receiver) {
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction(getAction(context));
        // On API 33 and above Android requires an export flag for runtime receivers; not exported
        // keeps other apps from sending to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, mIntentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, mIntentFilter);
        }
    }

    /**
     * 注销广播接收器
     */
    public static void unregisterReceiver(Context context, ShareCallbackReceiver receiver) {
        // Must be given the same instance passed to registerReceiver; Android throws
        // IllegalArgumentException for a receiver that is not registered.
        context.unregisterReceiver(receiver);
    }


    /**
     * 发送回调
     */
    public static void sendCallback(Context context, Intent intent) {

        Intent callbackIntent = new Intent();
        // Only the extras are copied; a null intent or one without extras yields a broadcast that
        // carries just the action.
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                callbackIntent.putExtras(bundle);
            }
        }

        callbackIntent.setAction(getAction(context));
        // Setting the package restricts delivery to receivers in this app.
        callbackIntent.setPackage(context.getPackageName());
        context.sendBroadcast(callbackIntent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents with a different action are ignored, so onCallback only sees broadcasts from
        // sendCallback.
        if (intent != null && getAction(context).equals(intent.getAction())) {
            onCallback(intent);
        }
    }

    public abstract void onCallback(Intent intent);
}
