// Stand-in for the telecom application server's API.
package com.appium.TAS.SessionContainer;

public class TelecomApplicationMainBase {
}
