/*
 * Serializable column made of a name, a URL and its list of Course entries.
 */
package android.edu.business.domain;

import java.io.Serializable;
import java.util.List;

public class CourseResources implements Serializable {
    public String columnName;
    public String columnUrl;
    public List<Course> resList;
}
