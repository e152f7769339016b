/*
 * Holds a sender's name, avatar and url; identity is the sender string alone, and
 * removeIllegalProfiles drops entries whose sender is null or empty.
 */
package android.im.repository.domain;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Profile implements Serializable {

    public String sender;
    public String name;
    public String avatar;
    public String url;

    /**
     * 去除无效（sender是 null 或者 '' ）资料
     *
     * @param profiles 原资料列表
     */
    public static void removeIllegalProfiles(List<Profile> profiles) {
        List<Profile> illegalProfiles = new ArrayList<>();
        for (Profile profile : profiles) {
            if (TextUtils.isEmpty(profile.sender)) {
                illegalProfiles.add(profile);
            }
        }
        // Collected first so the loop never removes from the list it iterates; a null element
        // would throw NullPointerException.
        profiles.removeAll(illegalProfiles);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || Profile.class != obj.getClass()) {
            return false;
        }
        Profile profile = (Profile) obj;
        if (sender == null || profile.sender == null) {
            return false;
        }
        return sender.equals(profile.sender);
    }

    @Override
    public int hashCode() {
        // Throws NullPointerException when sender is null; a null sender also equals only the same
        // instance.
        return sender.hashCode();
    }
}
