/*
 * Holds one shared table of 27 integer ids in a fixed order. The abstract class has no other
 * members, so it is used only through this static array.
 */
package map.remote;

public abstract class MapAttrs {
    /**
     * final fixes only the array reference; its elements can still be reassigned.
     */
    public static final int[] attrIds = {
            2130968630,
            2130968657,
            2130968779,
            2130968780,
            2130968781,
            2130968782,
            2130968783,
            2130968784,
            2130968785,
            2130969322,
            2130969323,
            2130969324,
            2130969325,
            2130969437,
            2130969460,
            2130969461,
            2130969462,
            2130970175,
            2130970176,
            2130970177,
            2130970178,
            2130970179,
            2130970180,
            2130970181,
            2130970182,
            2130970191,
            2130970256
    };
}
