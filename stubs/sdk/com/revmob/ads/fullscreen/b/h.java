package com.revmob.ads.fullscreen.b;

/**
 * Stand-in (RevMob SDK): a view that sets its image for the current orientation.
 */
public interface h {

	void a();
}
