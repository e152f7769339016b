package com.pridano.edu;

import android.content.Context;
import android.edu.push.domain.PushMessage;

import app.push.MessageStore;
import app.push.SilentReceiver;
import app.system.VersionUtil;
import com.pridano.edu.util.IntentNavigator;

/**
 * desc  : 静默推送消息接收处理页
 */
public class StaticSilentMSGReceiver extends SilentReceiver {
    /**
     * Silent pushes show no notification. Only NOTICE_NEW_STUDENT is acted on.
     */
    @Override
    public void onMessage(Context context, PushMessage pushMessage) {
        handleSilentMessage(context, pushMessage);
    }

    /**
     * msg must be non-null. In the foreground, the invite opens at once if params exist; otherwise
     * the message is kept in MessageStore.
     */
    public void handleSilentMessage(Context context, PushMessage msg) {
        if (null != msg.action) {
            switch (msg.action) {
                //新生对接
                case NOTICE_NEW_STUDENT: {
                    /*如果当前应用处于前台，更新界面，弹出导入窗口*/
                    if (VersionUtil.isAppForeground(context, context.getPackageName())) {
                        if (null != msg.newStudentParams) {
                            IntentNavigator.startInviteActivity(context, msg.newStudentParams);
                        }
                    } else {
                        // The message is stored even when newStudentParams is null.
                        MessageStore.getInstance(context).add(msg);
                    }
                }
                break;
            }
        }
    }
}
