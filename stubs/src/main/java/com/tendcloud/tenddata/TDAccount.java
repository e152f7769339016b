// Stand-in for TalkingData's account types (com.tendcloud.tenddata.TDAccount).
package com.tendcloud.tenddata;

public class TDAccount {

    public enum AccountType {
        /**
         * Only REGISTERED exists here; TalkingData defines more account types.
         */
        REGISTERED
    }
}
