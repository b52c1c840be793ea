/*
 * The application entry point: it holds one Config in a static field that all instances share, and
 * it builds a new CallHandler for each session from the factories that config carries. The
 * constructor and reconfigure replace that config, and getConfig hands it to the handlers. The
 * descriptive getters return fixed names, and the config descriptor, static handler and statistics
 * getters return empty arrays.
 */
package pl.cymedor.userstatus;

import com.appium.Basement.Def.ConfigDescriptor;
import com.appium.Statistics.Statistic;
import com.appium.TAS.SessionComponents.UserLocationCamel.UserLocationCamelInterface;
import com.appium.TAS.SessionComponents.UserStatus.UserStatusInterface;
import com.appium.TAS.SessionContainer.AbstractSessionHandler;
import com.appium.TAS.SessionContainer.StaticSessionHandler;
import com.appium.TAS.SessionContainer.TelecomApplicationMainBase;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TelecomApplicationMain extends TelecomApplicationMainBase {

	static private Log logger = LogFactory.getLog(TelecomApplicationMain.class);
	/**
	 * Static, so the last constructor or reconfigure call wins for every instance, and getConfig
	 * returns null until one of them has run.
	 */
	static private Config userStatusConfig=null; 

	public static class Config {
		public int requests;
		public int tryLimit;

		public UserLocationCamelInterface.Factory userLocationCamel;
		public UserStatusInterface.Factory userStatus;
	}
	
	public TelecomApplicationMain(Config config)
	{
		super();
		userStatusConfig = config;
		if(logger.isDebugEnabled())
		{
			logger.debug("TelecomApplicationMain");
		}
	}	
	
	static public Config getConfig()
	{
		return userStatusConfig;
	}


	public AbstractSessionHandler createNewSessionHandler() {
		// The factories are read when each handler is created, so handlers made after reconfigure
		// use the new factories while existing handlers keep their components; with no config set
		// this throws a NullPointerException.
		return new CallHandler(userStatusConfig.userLocationCamel, userStatusConfig.userStatus);
	}

	public ConfigDescriptor[] getConfigObjects() {
		return new ConfigDescriptor[0];
	}

	public String getDescription() {
		return "Cymedor Collect Calls";
	}

	public String getName() {
		return "CollectCalls";
	}

	public String getSoftwareVersion() {
		return "version 1.0";
	}

	public StaticSessionHandler[] getStaticSessionHandlers() {
		return new StaticSessionHandler[0];
	}

	public Statistic[] getStatistics() {

		return new Statistic[0];
	}

	public String[] getSupportedApplicationIDs() {
		// The one ID returned here; CallHandler only logs the application ID it receives.
		return new String[] { "pl.cymedor.userStatus" };
	}
	
	public void reconfigure(Config config) {
		userStatusConfig = config;		
	}

	
}
