/*
 * Holds an app ID, key and secret as public mutable fields.
 */
package com.pridano.edu.config.domain;

public class Xiaomi {
    public String appID;
    public String appKey;
    public String appSecret;
}
