/*
 * Namespace holding the AddFriend request body.
 */
package android.edu.business.params;

public class StudentParams {

    /**
     * Nickname and phone are fixed at construction, while the head image type code can still be
     * reassigned.
     */
    public static class AddFriend {

        public final String nickname;

        public final String phone;

        public int headImgType;

        public AddFriend(int headImgType, String nickname, String phone) {
            this.headImgType = headImgType;
            this.nickname = nickname;
            this.phone = phone;
        }
    }
}
