/*
 * Adds id, nickname, avatar, phone and url on top of Pinyin's name-spelling fields.
 */
package android.im.repository.domain;

import java.io.Serializable;

public class BaseContact extends Pinyin implements Serializable {

    public String id;
    public String nickName;
    public String avatar;
    public String phone;
    public String url;
}
