/*
 * Holds three int codes for kinds of profile; the codes 0, 8 and 9 are not contiguous, so compare
 * against the constants, not ranges.
 */
package com.velleria.base.http.api.apibeans;

public class ProfileOfPersonType {
   public static final int MOBILE_USER=0;
   public static final int OFFICIAL=9;
   public static final int REGISTER=8;
}
