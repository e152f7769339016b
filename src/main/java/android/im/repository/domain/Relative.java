/*
 * Relative record whose headImgType starts as FATHER; friendType starts as FRIEND_ADD_FRIEND,
 * value 4, and this class only reads it through getFriendType.
 */
package android.im.repository.domain;

import java.io.Serializable;

public class Relative implements Serializable {
    public String userID;
    public String nickname;
    public HeadImgType headImgType = HeadImgType.FATHER;
    public String phone;
    public String avatar;
    public String url;

    @Constants.FriendType
    private int friendType = Constants.FRIEND_ADD_FRIEND;

    @Constants.FriendType
    public int getFriendType() {
        return friendType;
    }
}
