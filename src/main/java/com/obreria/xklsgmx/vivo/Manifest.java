/*
 * Holds the custom permission name as a compile-time string constant.
 */
package com.obreria.xklsgmx.vivo;

public final class Manifest {
  public static final class permission {
    public static final String TT_PANGOLIN = "com.obreria.xklsgmx.vivo.openadsdk.permission.TT_PANGOLIN";
  }
}
