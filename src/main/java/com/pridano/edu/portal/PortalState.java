/*
 * Snapshot of the portal with final fields: a uuid, a status, the loaded config and the student
 * list. Instances come only from Builder. newBuilder copies every field, including the uuid, so a
 * reducer that changes one field keeps the same identity. createInitial and the no-arg Builder
 * mint a fresh random uuid, and reducers use that uuid to recognise results meant for an earlier
 * state.
 */
package com.pridano.edu.portal;

import android.edu.business.domain.PortalConfig;
import android.edu.business.domain.Student;

import java.util.List;
import java.util.UUID;

public class PortalState {

    public final String uuid;

    public final PortalStatus type;

    public final PortalConfig config;

    public final List<Student> students;

    /**
     * Status INITIAL, config and students null, and a new uuid.
     */
    public static PortalState createInitial() {
        return new Builder().build();
    }

    private PortalState(String uuid, PortalStatus type, PortalConfig config, List<Student> students) {
        this.uuid = uuid;
        this.type = type;
        this.config = config;
        this.students = students;
    }

    public Builder newBuilder() {
        return new Builder(this);
    }

    public static final class Builder {

        /**
         * Final, so a copied builder can never change the uuid; only the no-arg constructor
         * creates one.
         */
        private final String uuid;

        private PortalStatus type = PortalStatus.INITIAL;

        private PortalConfig config;

        private List<Student> students;

        public Builder() {
            this.uuid = UUID.randomUUID().toString();
        }

        Builder(PortalState target) {
            this.uuid = target.uuid;
            this.type = target.type;
            this.config = target.config;
            this.students = target.students;
        }

        public Builder setType(PortalStatus type) {
            this.type = type;
            return this;
        }

        public PortalState build() {
            return new PortalState(uuid, type, config, students);
        }

        public Builder setStudents(List<Student> students) {
            this.students = students;
            return this;
        }

        public Builder setConfig(PortalConfig config) {
            this.config = config;
            return this;
        }
    }


    /**
     * INITIAL_SUCCESS and INITIAL_FAILURE come from config loads; STUDENTS_SUCCESS, STUDENT_ERROR
     * and UNAUTHORIZED come from student loads.
     */
    public enum PortalStatus {
        INITIAL,
        INITIAL_FAILURE,
        INITIAL_SUCCESS,
        STUDENTS_SUCCESS,
        STUDENT_ERROR,
        UNAUTHORIZED
    }
}
