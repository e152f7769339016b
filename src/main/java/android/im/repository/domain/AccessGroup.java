/*
 * Serializable group record: ID, name, structureTree string and an int groupNumber.
 */
package android.im.repository.domain;

import java.io.Serializable;

public class AccessGroup implements Serializable{
    public String groupID;
    public String groupName;
    public String structureTree;
    public int groupNumber;
}
