// Stand-in for the ad SDK's listener (stubs/): the one callback the splash overrides.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdClosed() {
	}
}
