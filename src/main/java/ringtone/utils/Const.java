/*
 * Holds two mutable static int counters, starting at 3 and 4.
 */
package ringtone.utils;

public class Const {

  public static  int AdClickCnt=3;
    public static  int rateCnt=4;

}
