package com.pribevel.corasproject;

/**
 * A list of the keys to be used when binding data to layouts declared in XML.
 */
public class BR {
  /**
   * Each value is the index of its name in DataBinderMapper's key table. Id 0 stands for a change
   * to every property.
   */
  public static final int _all = 0;
  public static final int filter = 1;
  public static final int member = 2;
  public static final int notification = 3;
  public static final int project = 4;
  public static final int status = 5;
  public static final int task = 6;
  public static final int viewModel = 7;
}
