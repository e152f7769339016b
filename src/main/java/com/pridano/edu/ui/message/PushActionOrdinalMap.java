/*
 * Holds a table from each PushMessage.Action ordinal to a fixed case number from 1 to 9, so code
 * can branch on an action with an int switch. The table is sized to the enum's value count at run
 * time, so any action not listed keeps 0.
 */
package com.pridano.edu.ui.message;

import android.edu.push.domain.PushMessage;

class PushActionOrdinalMap {
    /**
     * Indexed by ordinal(); for example, the entry at NOTICE_DAILY's ordinal holds 5.
     */
    static final int[] $SwitchMap$android$edu$push$domain$PushMessage$Action = new int[PushMessage.Action.values().length];

    static {
        // Each entry sits in its own try: if an action is missing from the enum at run time, the
        // NoSuchFieldError is caught, that slot stays 0 and the remaining entries are still
        // filled.
        try {
            $SwitchMap$android$edu$push$domain$PushMessage$Action[PushMessage.Action.NOTIFICATION_ATTENDANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$android$edu$push$domain$PushMessage$Action[PushMessage.Action.NOTIFICATION_CLAZZ.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$android$edu$push$domain$PushMessage$Action[PushMessage.Action.NOTIFICATION_HOMEWORK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$android$edu$push$domain$PushMessage$Action[PushMessage.Action.NOTICE_QUALITY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$android$edu$push$domain$PushMessage$Action[PushMessage.Action.NOTICE_DAILY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$android$edu$push$domain$PushMessage$Action[PushMessage.Action.NOTIFICATION_SCHOOL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$android$edu$push$domain$PushMessage$Action[PushMessage.Action.NOTICE_SCORE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$android$edu$push$domain$PushMessage$Action[PushMessage.Action.NOTICE_PSYCHOLOGICAL.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$android$edu$push$domain$PushMessage$Action[PushMessage.Action.NOTICE_PSYCHOLOGICAL_REPORT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
    }
}
