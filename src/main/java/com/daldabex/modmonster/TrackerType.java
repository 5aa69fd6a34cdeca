/*
 * Keys the trackers map in ApplicationModMonster; the single value means a single tracker.
 */
package com.daldabex.modmonster;

public enum TrackerType {
	APP_TRACKER
}
