/*
 * Holds four int constants with the values 0 through 3, declared out of numeric order.
 */
package com.velleria.base.http.api.apibeans;

public final class IdentityType
{
	
	public static final int Z_X_S = 2;
	
	public static final int YIN_SHEN = 3;
	
	public static final int LIN_SHI = 1;
	
	public static final int BEN_REN = 0;
}
