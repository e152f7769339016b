/*
 * Serializable request body with a function ID and a student ID.
 */
package android.edu.business.params;

import java.io.Serializable;

public class LoadFunctionParams implements Serializable{

    public String studentID;

    public String functionID;

    /**
     * Takes functionID first and studentID second, the reverse of the field order.
     */
    public LoadFunctionParams(String functionID,String studentID) {
        this.functionID = functionID;
        this.studentID = studentID;
    }
}
