/*
 * Settings passed to holder builders: a layout resource, zero meaning the holder's default, and an
 * optional click trigger; builder() returns the same object.
 */
package com.pridano.edu.adapter;

public class Options {

  public int layoutRes;

  public Trigger listener;

  private Options() {

  }

  public static Options create() {
    return new Options();
  }

  public Options setListener(Trigger listener) {
    this.listener = listener;
    return this;
  }

  public Options setLayoutRes(int layoutRes) {
    this.layoutRes = layoutRes;
    return this;
  }

  public Options builder() {
    return this;
  }
}
