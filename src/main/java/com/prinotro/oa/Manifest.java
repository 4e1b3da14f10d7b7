/*
 * Exposes the custom permission name as a compile-time string constant so code can reference it
 * without repeating the literal.
 */
package com.prinotro.oa;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.prinotro.oa.permission.JPUSH_MESSAGE";
  }
}
