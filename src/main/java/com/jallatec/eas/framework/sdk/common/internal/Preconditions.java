/*
 * Static checks that throw NullPointerException or IllegalStateException on failure; the null
 * checks otherwise return their argument, so they can be used inline in assignments.
 */
package com.jallatec.eas.framework.sdk.common.internal;

final class Preconditions
{
  public static <T> T checkNotNull(T reference)
  {
    if (reference == null) {
      throw new NullPointerException("null reference");
    }
    return reference;
  }
  
  public static <T> T checkNotNull(T reference, String message)
  {
    if (reference == null) {
      throw new NullPointerException(message);
    }
    return reference;
  }
  
  public static void checkState(boolean expression, String message)
  {
    if (!expression) {
      throw new IllegalStateException(message);
    }
  }
}
