/*
 * Holds the int keys that binding classes compare in setVariable and pass to
 * notifyPropertyChanged. ResultItemLineLayoutBindingImpl, for one, accepts only data (1) and
 * reports changes to it under that id.
 */
package com.calberio.route;

/**
 * Integer ids for data-binding variables, listed by name after _all.
 */
public class BR {
  /**
   * Id 0 is reserved for change notifications that cover every property.
   */
  public static final int _all = 0;

  /**
   * Values rise from 1 in steps of one with no gaps, so each id names exactly one variable.
   */
  public static final int data = 1;

  public static final int error = 2;

  public static final int fields = 3;

  public static final int handler = 4;

  public static final int hideWhenWebLogin = 5;

  public static final int item = 6;

  public static final int line = 7;

  public static final int listener = 8;

  public static final int liveService = 9;

  public static final int mapViewModel = 10;

  public static final int mustHide = 11;

  public static final int schedule = 12;

  public static final int section = 13;

  public static final int text = 14;

  public static final int title = 15;

  public static final int viewModel = 16;
}
