// Stand-in for the AdMob SDK (not served by any registry under these names): an ad size.
package com.google.ads;

public final class d {
	/** The banner size. */
	public static final d b = new d();
}
