/*
 * Serializable advertising event record: id, name, image and target URL, start and end times, a
 * type code and a delay.
 */
package android.edu.business.domain;

import java.io.Serializable;

public class AdvEvent implements Serializable {
    public int delay;
    public long endTime;
    public int eventType;
    public String id;
    public String imageUrl;
    public String name;
    public long startTime;
    public String url;
}
