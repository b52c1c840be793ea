// Stand-in for the telecom application server's API.
package com.appium.TAS.SessionContainer;

public abstract class AbstractSessionHandler {
	public abstract SessionState getInitialState(String applicationID, String additionalPoint);
}
