/*
 * These ids match the InnerBrLookup table in DataBinderMapperImpl, which turns them back into
 * these names.
 */
package com.calberio.search;

/**
 * Integer ids for data-binding variables, listed by name after _all.
 */
public class BR {
  /**
   * Id 0 is reserved for change notifications that cover every property.
   */
  public static final int _all = 0;

  public static final int data = 1;
}
