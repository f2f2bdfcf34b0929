// Stand-in for the AdMob SDK (not served by any registry under these names): an ad request.
package com.google.ads;

public class c {
}
