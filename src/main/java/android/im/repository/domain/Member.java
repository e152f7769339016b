/*
 * Serializable member record of a user's ID, name, structureTree, avatar, phone and url.
 */
package android.im.repository.domain;

import java.io.Serializable;

public class Member implements Serializable {
    public String url;
    public String userID;
    public String name;
    public String structureTree;
    public String avatar;
    public String phone;
}
