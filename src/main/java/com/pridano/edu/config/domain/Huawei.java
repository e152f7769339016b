/*
 * Holds an app ID and secret as public mutable fields.
 */
package com.pridano.edu.config.domain;

public class Huawei {
    public String appID;
    public String appSecret;
}
