/*
 * Holds a Serializable pair of registered and firstlogin flags, both false until set.
 */
package android.edu.sso.domain;

import java.io.Serializable;

public class Extra implements Serializable {

    public boolean registered;
    public boolean firstlogin;
}
