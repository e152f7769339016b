/*
 * Serializable friend record whose headImgType defaults to FATHER and whose private friendType can
 * only be read through getFriendType.
 */
package android.edu.business.domain;

import java.io.Serializable;

public class Friend implements Serializable {
    public String avatar;
    public HeadImgType headImgType = HeadImgType.FATHER;
    public boolean isDelete;
    /**
     * 4 is the value of Constants.FRIEND_ADD_FRIEND.
     */
    private int friendType = 4;
    public String nickname;
    public String phone;
    public String url;
    public String userID;
    public int visits;

    public int getFriendType() {
        return this.friendType;
    }
}
