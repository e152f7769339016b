/*
 * Maps int codes to event action strings, with one entry linking code 100 to the web-return
 * refresh action.
 */
package com.pridano.edu.event2;

public enum EventCode {
    EVALUATION(EventActions.ACTION_WEB_RETURN_REFRESH, 100);

    private String name;
    private int code;

    EventCode(String name, int code) {
        this.name = name;
        this.code = code;
    }

    /**
     * Linear scan over all constants: getName(100) returns ACTION_WEB_RETURN_REFRESH. If two
     * constants ever share a code, the first declared wins.
     */
    public static String getName(int code) {
        for (EventCode typeCode : EventCode.values()) {
            if (null != typeCode && typeCode.code == code) {
                return typeCode.name;
            }
        }
        // Unknown codes return null, so callers must check before broadcasting.
        return null;
    }
}
