/*
 * Holds an account ID and secret key as public mutable fields.
 */
package com.pridano.edu.config.domain;

public class AliyunHttpDNS {
    public String accountID;

    public String secretKey;
}
