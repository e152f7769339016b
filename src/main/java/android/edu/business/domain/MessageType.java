/*
 * Serializable pair of two int fields, msgDynamic and number.
 */
package android.edu.business.domain;

import java.io.Serializable;

public class MessageType implements Serializable {
    public int msgDynamic;
    public int number;
}
