/*
 * Adds nothing to Trigger; any implementation is simply also a Trigger.
 */
package com.pridano.edu.adapter;

public interface TriggerListener extends Trigger {

}
