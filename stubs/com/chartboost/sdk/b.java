// Stand-in for the Chartboost SDK (not served by any registry under these names): the delegate
// that hears about interstitials and more-apps.
package com.chartboost.sdk;

public interface b {
	/** Interstitial cached. */
	void c();

	/** Interstitial failed to load. */
	void d();

	/** Interstitial dismissed. */
	void e();

	/** Interstitial closed. */
	void f();

	/** Interstitial clicked. */
	void g();

	/** Interstitial shown. */
	void h();

	/** More-apps failed to load. */
	void i();

	/** More-apps dismissed. */
	void j();

	/** More-apps closed. */
	void k();

	/** More-apps clicked. */
	void l();

	/** More-apps shown. */
	void m();
}
