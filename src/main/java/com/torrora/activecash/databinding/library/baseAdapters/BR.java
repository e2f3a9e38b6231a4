/*
 * Holds integer ids for data-binding properties: _all is 0 and model is 1.
 */
package com.torrora.activecash.databinding.library.baseAdapters;

public class BR {
  public static final int _all = 0;
  public static final int model = 1;
}
