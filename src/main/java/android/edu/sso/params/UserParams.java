/*
 * Groups request parameter types. SignIn holds a phone and smsCode pair that is fixed once its
 * constructor runs.
 */
package android.edu.sso.params;

public class UserParams {

    public static class SignIn {

        public final String phone;
        public final String smsCode;


        public SignIn(String phone, String smsCode) {
            this.phone = phone;
            this.smsCode = smsCode;
        }
    }
}
