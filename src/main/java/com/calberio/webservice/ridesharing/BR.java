/*
 * Declares seventeen int constants, one per property name, numbered 0 to 16 in alphabetical order
 * of the names, with _all first at 0; the values are fixed at compile time and nothing in this
 * class changes them.
 */
package com.calberio.webservice.ridesharing;

public class BR {
  public static final int _all = 0;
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
