// Stand-in for the telecom application server's API.
package com.appium.Parlay.mm;

import com.appium.Parlay.TpAddress;

public class TpUserStatus {
	public TpAddress UserID;
	public int StatusCode;
	public TpUserStatusIndicator Status;
}
