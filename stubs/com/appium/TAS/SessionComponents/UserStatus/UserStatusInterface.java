// Stand-in for the telecom application server's API.
package com.appium.TAS.SessionComponents.UserStatus;

import com.appium.Parlay.TpAddress;
import com.appium.TAS.SessionBase.AsynchronousCallHandlerStateMachine;

public interface UserStatusInterface {
	void statusReportReq(TpAddress[] addresses) throws Exception;

	interface Factory {
		UserStatusInterface createSessionComponent(AsynchronousCallHandlerStateMachine owner);
	}
}
