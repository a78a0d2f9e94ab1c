/*
 * Exposes one custom permission name as a string constant under Manifest.permission.
 */
package com.dorronor.shbbiz;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.quanquandaojia.waimaibiz.permission.JPUSH_MESSAGE";
  }
}
