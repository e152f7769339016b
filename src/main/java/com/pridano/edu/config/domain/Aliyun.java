/*
 * Holds an app ID and secret pair as public mutable fields.
 */
package com.pridano.edu.config.domain;

public class Aliyun {
    public String appID;

    public String appSecret;
}
