// Stand-in for the telecom application server's API: the network's user status service, answering from a table.
package com.appium.TAS.SessionComponents.UserStatus;

import java.util.Map;

import com.appium.Parlay.TpAddress;
import com.appium.Parlay.mm.TpUserStatus;
import com.appium.Parlay.mm.TpUserStatusIndicator;
import com.appium.TAS.SessionBase.AsynchronousCallHandlerStateMachine;

public class UserStatusService implements UserStatusInterface {
	private Map<String, TpUserStatusIndicator> table;
	private AsynchronousCallHandlerStateMachine owner;

	public UserStatusService(Map<String, TpUserStatusIndicator> table, AsynchronousCallHandlerStateMachine owner) {
		this.table = table;
		this.owner = owner;
	}

	public void statusReportReq(TpAddress[] addresses) throws Exception {
		TpUserStatus[] statusList = new TpUserStatus[addresses.length];
		boolean known = true;
		for (int i = 0; i < addresses.length; i++) {
			statusList[i] = new TpUserStatus();
			statusList[i].UserID = addresses[i];
			statusList[i].Status = table.get(addresses[i].AddrString);
			if (statusList[i].Status == null) {
				statusList[i].StatusCode = 1;
				known = false;
			}
		}
		AsynchronousCallHandlerStateMachine.AbstractActiveState state = (AsynchronousCallHandlerStateMachine.AbstractActiveState) owner.getCurrentState();
		if (known) {
			state.statusReportRes(statusList);
		} else {
			state.statusReportErr(statusList);
		}
	}
}
