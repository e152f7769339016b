/*
 * Organization entry: group and org names, a group URL, avatar and a fatherOrgs list of FatherOrgs
 * pairs.
 */
package android.im.repository.domain;

import java.io.Serializable;
import java.util.List;

public class OrganizationContact implements Serializable {

    public String groupName;
    public String groupUrl;
    public String orgId;
    public String orgName;
    public String orgListName;
    public String avatar;

    public List<FatherOrgs> fatherOrgs;
}
