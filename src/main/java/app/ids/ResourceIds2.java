/*
 * Holds seventeen static final int resource identifiers, fixed when the class is first initialized
 * and read by other code through the public fields.
 */
package app.ids;

public final class ResourceIds2 {
   public static final int resIdSlot01;
   public static final int resIdSlot02;
   public static final int resIdSlot03;
   public static final int resIdSlot04;
   public static final int resIdSlot05;
   public static final int resIdSlot06;
   public static final int resIdSlot07;
   public static final int resIdSlot15;
   public static final int resIdSlot08;
   public static final int resIdSlot09;
   public static final int resIdSlot10;
   public static final int resIdSlot16;
   public static final int resIdSlot11;
   public static final int resIdSlot12;
   public static final int resIdSlot17;
   public static final int resIdSlot13;
   public static final int resIdSlot14;

   static {
      // Each field is assigned exactly once here, as static final requires. The slot suffixes do
      // not follow declaration order, so look values up by field name, not by position.
      resIdSlot01 = 2131492983;
      resIdSlot02 = 2131492992;
      resIdSlot03 = 2131492921;
      resIdSlot04 = 2131492922;
      resIdSlot05 = 2131492969;
      resIdSlot06 = 2131492974;
      resIdSlot07 = 2131492968;
      resIdSlot15 = 2131492988;
      resIdSlot08 = 2131492997;
      resIdSlot09 = 2131492970;
      resIdSlot10 = 2131492972;
      resIdSlot16 = 2131492991;
      resIdSlot11 = 2131492920;
      resIdSlot12 = 2131492986;
      resIdSlot17 = 2131492984;
      resIdSlot13 = 2131492973;
      resIdSlot14 = 2131492998;
   }
}
