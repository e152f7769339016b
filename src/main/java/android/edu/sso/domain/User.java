/*
 * Holds a Serializable pair of a user's token and userID.
 */
package android.edu.sso.domain;

import java.io.Serializable;

public class User implements Serializable {

    public String token;
    public String userID;
}
