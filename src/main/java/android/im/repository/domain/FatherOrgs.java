/*
 * An organization's id and name, listed in OrganizationContact.fatherOrgs.
 */
package android.im.repository.domain;

import java.io.Serializable;

public class FatherOrgs implements Serializable{

    public String orgId;
    public String orgName;
}
