package com.revmob;

/**
 * Stand-in (RevMob SDK): what a full-screen ad tells its app.
 */
public interface AdListener {

	void onAdReceived();

	void onAdClosed();
}
