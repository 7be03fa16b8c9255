/*
 * Maps each binding variable name to a distinct integer id, 0 for _all through 10, numbered in
 * alphabetical order of the names.
 */
package net.torvelin.lightcontrol;

public class BR {
  public static final int _all = 0;

  public static final int bleMode = 1;

  public static final int device = 2;

  public static final int diy = 3;

  public static final int elkPartition = 4;

  public static final int lampNum = 5;

  public static final int m = 6;

  public static final int resId = 7;

  public static final int select = 8;

  public static final int songInfo = 9;

  public static final int testMode = 10;
}
