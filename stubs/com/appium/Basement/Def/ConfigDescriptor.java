// Stand-in for the telecom application server's API.
package com.appium.Basement.Def;

public class ConfigDescriptor {
}
