/*
 * Gives each bindable property name a small integer id from 0 to 10;
 * DataBinderMapperImpl.convertBrIdToString maps these same ids back to their names.
 */
package app.com.kickass;

public class BR {
  public static final int _all = 0;

  public static final int current = 1;

  public static final int desc = 2;

  public static final int fanLeftStatus = 3;

  public static final int fanRightStatus = 4;

  public static final int label = 5;

  public static final int status = 6;

  public static final int tempLeft = 7;

  public static final int tempRight = 8;

  public static final int view = 9;

  public static final int viewModel = 10;
}
