// Stand-in for the telecom application server's API: the start, doing the server's part.
package com.appium.TAS.SessionContainer;

import java.util.HashMap;
import java.util.Map;

import com.appium.Parlay.TpAddress;
import com.appium.Parlay.mm.TpUserStatusIndicator;
import com.appium.TAS.SessionBase.AsynchronousCallHandlerStateMachine;
import com.appium.TAS.SessionComponents.MultiPartyCallControl.CallLeg;
import com.appium.TAS.SessionComponents.UserLocationCamel.UserLocationCamelInterface;
import com.appium.TAS.SessionComponents.UserStatus.UserStatusService;

import pl.cymedor.userstatus.TelecomApplicationMain;

public class Host {
	public static void main(String[] args) {
		Map<String, TpUserStatusIndicator> table = new HashMap<String, TpUserStatusIndicator>();
		TelecomApplicationMain.Config config = new TelecomApplicationMain.Config();
		config.userLocationCamel = owner -> new UserLocationCamelInterface() {};
		config.userStatus = owner -> new UserStatusService(table, owner);
		TelecomApplicationMain main = new TelecomApplicationMain(config);
		System.out.println(main.getName() + " " + main.getDescription() + " " + main.getSoftwareVersion());
		for (String arg : args) {
			String[] call = arg.split("=");
			if (call.length > 1) {
				table.put(call[0], TpUserStatusIndicator.valueOf(call[1]));
			}
			AsynchronousCallHandlerStateMachine handler = (AsynchronousCallHandlerStateMachine) main.createNewSessionHandler();
			handler.startSession(main.getSupportedApplicationIDs()[0], new CallLeg(new TpAddress(call[0])));
		}
	}
}
