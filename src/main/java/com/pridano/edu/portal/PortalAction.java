/*
 * Marker interface that every portal action class implements, so one store type accepts them all.
 */
package com.pridano.edu.portal;

public interface PortalAction {
}
