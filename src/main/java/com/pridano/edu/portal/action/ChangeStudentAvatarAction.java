/*
 * Carries a new avatar URL for one student, stamped with the state uuid current at dispatch so the
 * reducer can ignore it after a reset.
 */
package com.pridano.edu.portal.action;

import com.pridano.edu.portal.PortalAction;

public class ChangeStudentAvatarAction implements PortalAction {

    public final String uuid;

    public final String studentID;

    public final String avatarURL;

    public ChangeStudentAvatarAction(String uuid, String studentID, String avatarURL) {
        this.uuid = uuid;
        this.studentID = studentID;
        this.avatarURL = avatarURL;
    }

    @Override
    public String toString() {
        return "ChangeStudentAvatarAction";
    }
}
