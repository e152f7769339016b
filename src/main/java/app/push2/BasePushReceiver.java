/*
 * Broadcast receiver base that delivers a parsed push message of type M.
 */
package app.push2;

import android.content.BroadcastReceiver;
import android.content.Context;

public abstract class BasePushReceiver<M> extends BroadcastReceiver {

    public abstract void onMessage(Context context, M msg);

}
