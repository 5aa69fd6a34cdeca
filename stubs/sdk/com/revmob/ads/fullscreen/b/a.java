package com.revmob.ads.fullscreen.b;

/**
 * Stand-in (RevMob SDK): the shown ad, which the view's close button closes.
 */
public interface a {

	void close();
}
