/*
 * Single-method callback fired by clicks and delayed refreshes in the adapter.
 */
package com.pridano.edu.adapter;

public interface Trigger {

  void fire();
}
