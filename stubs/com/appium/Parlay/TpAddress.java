// Stand-in for the telecom application server's API.
package com.appium.Parlay;

public class TpAddress {
	public String AddrString;

	public TpAddress(String AddrString) {
		this.AddrString = AddrString;
	}
}
