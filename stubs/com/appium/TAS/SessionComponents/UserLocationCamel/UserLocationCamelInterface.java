// Stand-in for the telecom application server's API.
package com.appium.TAS.SessionComponents.UserLocationCamel;

import com.appium.TAS.SessionBase.AsynchronousCallHandlerStateMachine;

public interface UserLocationCamelInterface {
	interface Factory {
		UserLocationCamelInterface createSessionComponent(AsynchronousCallHandlerStateMachine owner);
	}
}
