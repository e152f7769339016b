/*
 * Holds a single app ID as a public mutable field.
 */
package com.pridano.edu.config.domain;

public class Talkingdata {
    public String appID;
}
