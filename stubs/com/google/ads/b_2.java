// Stand-in for the AdMob SDK (not served by any registry under these names): the ad listener.
package com.google.ads;

public interface b_2 {
	/** An ad was received. */
	void a();

	/** An ad failed to arrive. */
	void b();

	/** An ad is presented. */
	void c();

	/** The user dismissed the ad. */
	void d();

	/** The user left the app through the ad. */
	void e();
}
