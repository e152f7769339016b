/*
 * One contact entry: display name, avatar, clazzID and two link strings.
 */
package android.im.repository.domain;

import java.io.Serializable;

public class ContactInfo implements Serializable{
    public String url;
    public String name;
    public String avatar;
    public String clazzID;
    public String chatUrl;

}
