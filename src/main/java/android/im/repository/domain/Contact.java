/*
 * Bundles an apply count, four link or name strings, and ContactInfo and OrganizationContact
 * lists, which stay null until assigned.
 */
package android.im.repository.domain;

import java.io.Serializable;
import java.util.List;

public class Contact implements Serializable{
    public int applyNum;
    public String applyUrl;
    public String groupListUrl;
    public String orgGroupName;
    public String orgGroupChatUrl;
    public List<ContactInfo> contactList;
    public List<OrganizationContact> orgList;

}
