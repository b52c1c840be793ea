// Stand-in for the telecom application server's API.
package com.appium.Statistics;

public class Statistic {
}
