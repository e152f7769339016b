/*
 * Serializable holder for a single unread count.
 */
package android.edu.business.domain;

import java.io.Serializable;

public class Discover implements Serializable {
    public int unReadCount;
}
