/*
 * Data-binding variable ids: 0 is _all, 1 is model.
 */
package com.torrora.activecash;

public class BR {
  public static final int _all = 0;

  public static final int model = 1;
}
