// Stand-in for the telecom application server's API.
package com.appium.TAS.SessionComponents.MultiPartyCallControl;

import com.appium.Parlay.TpAddress;

public class CallLeg {
	private TpAddress address;

	public CallLeg(TpAddress address) {
		this.address = address;
	}

	public TpAddress getAddress() {
		return address;
	}
}
