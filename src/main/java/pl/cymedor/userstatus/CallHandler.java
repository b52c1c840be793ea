/*
 * A per-session call handler that, when a session starts, asks the user status component for the
 * status of the terminating leg's address and logs the reply. The constructor builds the location
 * and status session components and the single verify state. getInitialState stores the shared
 * config and the terminating leg, then returns that state, whose start method sends the request
 * through handleCall. The request is asynchronous: its result arrives later through
 * statusReportRes or statusReportErr on the same state object. The terminating leg is set only in
 * getInitialState, so that method must run before the state starts.
 */
package pl.cymedor.userstatus;

import com.appium.Parlay.TpAddress;
import com.appium.Parlay.mm.TpUserStatus;
import com.appium.Parlay.mm.TpUserStatusIndicator;
import com.appium.TAS.SessionBase.AsynchronousCallHandlerStateMachine;
import com.appium.TAS.SessionComponents.MultiPartyCallControl.CallLeg;
import com.appium.TAS.SessionComponents.UserLocationCamel.UserLocationCamelInterface;
import com.appium.TAS.SessionComponents.UserStatus.UserStatusInterface;
import com.appium.TAS.SessionContainer.SessionState;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CallHandler extends AsynchronousCallHandlerStateMachine {
	static private Log logger = LogFactory.getLog(CallHandler.class);
    
	protected TelecomApplicationMain.Config config = null; 

	protected CallLeg originatedLeg;
	protected CallLeg terminatingLeg;
    
	UserLocationCamelInterface userLocationCamel = null;
	UserStatusInterface userStatus = null;

	/**
	 * Created once in init and returned by every call of getInitialState on this handler.
	 */
	private CallHandler.VerifyUserStatusState verifyUserStatusState = null; 

	

	public CallHandler(final UserLocationCamelInterface.Factory userLocationCamelFactory, UserStatusInterface.Factory userStatusFactory) {
		init(userLocationCamelFactory, userStatusFactory);
	}

	public SessionState getInitialState(String applicationID,String additionalPoint){
		
		this.config = TelecomApplicationMain.getConfig();
		// Kept in a field because handleCall, which runs later inside the inner state, reads the
		// called address from it.
		this.terminatingLeg = getTerminatingLeg();
		
		if (logger.isDebugEnabled())
			logger.debug("applicationid = " +applicationID );
		
		return verifyUserStatusState;
	}
	
	private void init(final UserLocationCamelInterface.Factory userLocationCamelFactory, final UserStatusInterface.Factory userStatusFactory) {
		// Each component is created with this handler as its owning session.
		userLocationCamel = userLocationCamelFactory.createSessionComponent(this);
		userStatus = userStatusFactory.createSessionComponent(this);
		
		verifyUserStatusState = new VerifyUserStatusState();
	}

	public class VerifyUserStatusState extends AsynchronousCallHandlerStateMachine.AbstractActiveState {

		
		public VerifyUserStatusState() {
			logger.debug("VerifyUserStatusState");
		}

		public void handleCall() {

			if (logger.isDebugEnabled())
				logger.debug("----> MpccVerifyUserStatusState.execute() entered.");

			// Any exception from getAddress or from the request is caught below and only logged,
			// so handleCall does not throw for them.
			try {
				TpAddress calledNumber = terminatingLeg.getAddress();
				
				if ((userStatus != null) && (calledNumber != null)) {										
					// The request carries a one-element array holding just the called address.
					userStatus.statusReportReq(new TpAddress[] { calledNumber });
				} else if (calledNumber == null) {
					logger.debug("ERROR: called number == null");
				} else {
					logger.debug("ERROR: UserStatus == null");
				}
			} catch (Exception e) {
				logger.debug("ERROR: Exception: " + e);
			}

			if (logger.isDebugEnabled())
				logger.debug("----> MpccVerifyUserStatusState.execute() left.");
		}
		
		@Override
		public void statusReportRes(TpUserStatus[] statusList) throws Exception {
			if (logger.isDebugEnabled())
				logger.debug("statusReportRes");
			
			for(int i=0; i<statusList.length; i++)
			{		
				// Only entries whose address string equals this fixed value are logged; all other
				// entries are skipped.
				if(statusList[i].UserID.AddrString.equals("1002"))
				{
					// A busy status logs the address, status code and status; any other status
					// logs the dropped-call message instead.
					if(statusList[i].Status == TpUserStatusIndicator.P_US_BUSY)
					{
						if (logger.isDebugEnabled())
							logger.debug("user: " + statusList[i].UserID.AddrString + 
									", statusCode: " + statusList[i].StatusCode + 
									", User Status: " + statusList[i].Status);							
					}
					else
					{
						if (logger.isDebugEnabled())
							logger.debug("user: dropped the call");							
					}
				}
			}
		}
		
		@Override
		public void statusReportErr(TpUserStatus[] statusList) throws Exception {
			if (logger.isDebugEnabled())
				logger.debug("locationReportErr");		
		}		
		
		@Override
		public void start() {
			// Entering the state sends the status request at once.
			logger.debug("childVerifyUserStatusState entered.");
			handleCall();
		}
		
	}
	
	
}
