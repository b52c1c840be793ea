/*
 * Tests CallHandler sessions by checking the messages they write to its logger. A static handler
 * on that logger collects the relevant messages into one shared list. call() clears the list,
 * starts a session on a handler from TelecomApplicationMain and returns the list, so each
 * assertion sees only that session's messages. config() builds a Config whose user-status
 * component answers from a map, so tests set a caller's status by putting entries in the map.
 */
package pl.cymedor.userstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import com.appium.Parlay.TpAddress;
import com.appium.Parlay.mm.TpUserStatusIndicator;
import com.appium.TAS.SessionBase.AsynchronousCallHandlerStateMachine;
import com.appium.TAS.SessionComponents.MultiPartyCallControl.CallLeg;
import com.appium.TAS.SessionComponents.UserLocationCamel.UserLocationCamelInterface;
import com.appium.TAS.SessionComponents.UserStatus.UserStatusService;

import org.junit.Test;

public class CallHandlerTest {
	/**
	 * Kept in a static field because the logging framework holds loggers only weakly, and a
	 * collected logger would lose the level and handler set below.
	 */
	static Logger callHandlerLogger = Logger.getLogger(CallHandler.class.getName());
	static List<String> lines = new ArrayList<String>();

	static {
		callHandlerLogger.setLevel(Level.ALL);
		callHandlerLogger.addHandler(new Handler() {
			public void publish(LogRecord record) {
				String line = record.getMessage();
				// Only messages starting with "user" or "ERROR", or containing "Report", are kept,
				// so other log output does not change the expected lists.
				if (line.startsWith("user") || line.contains("Report") || line.startsWith("ERROR"))
					lines.add(line);
			}

			public void flush() {
			}

			public void close() {
			}
		});
	}

	/**
	 * JUnit creates a new instance for each test, so every test starts with an empty table.
	 */
	Map<String, TpUserStatusIndicator> table = new HashMap<String, TpUserStatusIndicator>();

	static TelecomApplicationMain.Config config(Map<String, TpUserStatusIndicator> table) {
		TelecomApplicationMain.Config config = new TelecomApplicationMain.Config();
		config.userLocationCamel = owner -> new UserLocationCamelInterface() {};
		// Every session gets its own service but reads the same map, so later puts are seen by a
		// main that already exists.
		config.userStatus = owner -> new UserStatusService(table, owner);
		return config;
	}

	static List<String> call(AsynchronousCallHandlerStateMachine handler, String number) {
		lines.clear();
		// A null number gives a leg with a null address, which drives the error path in
		// errorPaths.
		handler.startSession("pl.cymedor.userStatus", new CallLeg(number == null ? null : new TpAddress(number)));
		return lines;
	}

	static List<String> call(TelecomApplicationMain main, String number) {
		return call((AsynchronousCallHandlerStateMachine) main.createNewSessionHandler(), number);
	}

	@Test
	public void statusRules() {
		TelecomApplicationMain main = new TelecomApplicationMain(config(table));
		table.put("1002", TpUserStatusIndicator.P_US_BUSY);
		table.put("1003", TpUserStatusIndicator.P_US_BUSY);
		assertEquals(Arrays.asList("statusReportRes", "user: 1002, statusCode: 0, User Status: P_US_BUSY"), call(main, "1002"));
		assertEquals(Arrays.asList("statusReportRes"), call(main, "1003"));
		table.put("1002", TpUserStatusIndicator.P_US_REACHABLE);
		assertEquals(Arrays.asList("statusReportRes", "user: dropped the call"), call(main, "1002"));
	}

	@Test
	public void errorPaths() {
		TelecomApplicationMain main = new TelecomApplicationMain(config(table));
		// 1004 is not in the table.
		assertEquals(Arrays.asList("locationReportErr"), call(main, "1004"));
		assertEquals(Arrays.asList("ERROR: called number == null"), call(main, null));
	}

	@Test
	public void reconfigureReachesOnlyLaterSessions() {
		table.put("1002", TpUserStatusIndicator.P_US_BUSY);
		TelecomApplicationMain main = new TelecomApplicationMain(config(table));
		CallHandler before = (CallHandler) main.createNewSessionHandler();
		// The new config's table is empty, so 1002 is unknown to sessions created from it.
		TelecomApplicationMain.Config config = config(new HashMap<String, TpUserStatusIndicator>());
		main.reconfigure(config);
		assertEquals(Arrays.asList("locationReportErr"), call(main, "1002"));
		// The handler created earlier still answers from the old table, where 1002 is busy.
		assertEquals("statusReportRes", call(before, "1002").get(0));
		assertSame(config, before.config);
	}
}
