// Stand-in for the telecom application server's API.
package com.appium.TAS.SessionBase;

import com.appium.Parlay.mm.TpUserStatus;
import com.appium.TAS.SessionComponents.MultiPartyCallControl.CallLeg;
import com.appium.TAS.SessionContainer.AbstractSessionHandler;
import com.appium.TAS.SessionContainer.SessionState;

public abstract class AsynchronousCallHandlerStateMachine extends AbstractSessionHandler {
	private CallLeg terminatingLeg;
	private SessionState currentState;

	public abstract class AbstractActiveState extends SessionState {
		public void statusReportRes(TpUserStatus[] statusList) throws Exception {
		}

		public void statusReportErr(TpUserStatus[] statusList) throws Exception {
		}
	}

	public void startSession(String applicationID, CallLeg terminatingLeg) {
		this.terminatingLeg = terminatingLeg;
		currentState = getInitialState(applicationID, null);
		currentState.start();
	}

	protected CallLeg getTerminatingLeg() {
		return terminatingLeg;
	}

	public SessionState getCurrentState() {
		return currentState;
	}
}
