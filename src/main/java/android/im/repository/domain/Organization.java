/*
 * Pairs lists of AccessGroup and Member entries, both null until set.
 */
package android.im.repository.domain;

import java.io.Serializable;
import java.util.List;

public class Organization implements Serializable {
    public List<AccessGroup> group;
    public List<Member> member;

}
