/*
 * Holds index constants and arrays of attribute ids grouped for styled-attribute lookups. The
 * indexes 0 to 6 and the alternate pair 0 and 1 select positions within those arrays. They are
 * plain ints, so nothing ties a given index to a particular array. The arrays are public and
 * mutable, so any caller can change their contents.
 */
package app.res;

public final class StyleableAttrs {

  public static final int indexZero = 0;
  public static final int indexOne = 1;
  public static final int indexTwo = 2;
  public static final int indexThree = 3;
  public static final int indexFour = 4;
  public static final int indexFive = 5;
  /**
   * indexSix is the last valid position in attrsShapeGroup and attrsStateGroup, which hold seven
   * ids each.
   */
  public static final int indexSix = 6;

  public static final int altIndexZero = 0;
  public static final int altIndexOne = 1;

  // Attribute id arrays.
  public static final int[] attrsColorGroup =
      new int[] { 16843173, 16843551, 2130968618 };

  public static final int[] attrsIconGroup =
      new int[] { 2130969043, 2130969357 };

  public static final int[] attrsShapeGroup =
      new int[] { 16842931, 2130969052, 2130969053, 2130969054, 2130969099, 2130969108, 2130969109 };

  public static final int[] attrsStateGroup =
      new int[] { 2130968951, 2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957 };

  public static final int[] attrsLayoutGroup =
      new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130968949, 2130968958, 2130968959, 2130968960, 2130969502 };

  public static final int[] attrsTextGroup =
      new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };

  /**
   * Its first id is the same as the first id of attrsColorGroup.
   */
  public static final int[] attrsPaddingGroup =
      new int[] { 16843173, 16844052 };
}
