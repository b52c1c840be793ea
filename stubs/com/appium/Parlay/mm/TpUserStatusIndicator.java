// Stand-in for the telecom application server's API.
package com.appium.Parlay.mm;

public enum TpUserStatusIndicator {
	P_US_REACHABLE, P_US_BUSY
}
