/*
 * Contract for any source of the name of the serial port to use.
 */
package com.talralor.preferences;

public interface SerialConfig
{
	public String getSerialPort();
}
