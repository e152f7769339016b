/*
 * Serializable holder for a single manager flag.
 */
package android.edu.business.domain;

import java.io.Serializable;

public class Info implements Serializable {
    public boolean isManager;
}
