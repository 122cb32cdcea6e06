/*
 * Tests NetUtils' parsing of dotted IPv4 strings, classful class lookup, class netmasks and
 * iteration over the host addresses of a network.
 */
package com.talralor.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

/**
 * These calls only parse and build addresses: no test opens a connection
 */
public class NetUtilsTest
{
	@Test
	public void addressByIPGivesTheFourBytes() throws Exception
	{
		// Parts above 127 need a byte cast as Java bytes are signed; getAddress gives the four
		// bytes in the written order.
		assertArrayEquals(new byte[] { (byte)192, (byte)168, 1, (byte)255 }, NetUtils.addressByIP("192.168.1.255").getAddress());
	}

	@Test
	public void addressByIPRejectsInvalidStrings() throws Exception
	{
		// One string has too few parts and one has a part above 255; each must throw
		// IllegalArgumentException.
		for (String ip : new String[] { "10.0.1", "10.0.1.256" })
		{
			try
			{
				NetUtils.addressByIP(ip);
				fail(ip);
			}
			catch (IllegalArgumentException e)
			{
			}
		}
	}

	@Test
	public void classForAddressOnBothSidesOfEachEdge() throws Exception
	{
		// Pairs straddle each classful edge: 127 and 128 for A to B, 191 and 192 for B to C, 223
		// and 224 for C to D, 239 and 240 for D to E.
		String[][] cases = { { "127.0.0.1", "A" }, { "128.0.0.1", "B" }, { "191.0.0.1", "B" }, { "192.0.0.1", "C" },
				{ "223.0.0.1", "C" }, { "224.0.0.1", "D" }, { "239.0.0.1", "D" }, { "240.0.0.1", "E" } };
		for (String[] c : cases)
		{
			// The address is the failure message, so a wrong case names itself.
			assertEquals(c[0], c[1], NetUtils.classForAddress(NetUtils.addressByIP(c[0])));
		}
	}

	@Test(expected = IllegalArgumentException.class)
	public void netmaskForClassRejectsAnUnknownClass()
	{
		NetUtils.netmaskForClass("F");
	}

	@Test
	public void addressIteratorCoversAClassCNetwork() throws Exception
	{
		Iterator<InetAddress> it = NetUtils.addressIterator(NetUtils.addressByIP("192.168.1.77"), NetUtils.netmaskForClass(NetUtils.CLASS_C));
		List<InetAddress> addresses = new ArrayList<InetAddress>();
		while (it.hasNext())
		{
			addresses.add(it.next());
		}

		assertEquals(254, addresses.size());
		assertEquals(NetUtils.addressByIP("192.168.1.1"), addresses.get(0));
		assertEquals(NetUtils.addressByIP("192.168.1.254"), addresses.get(253));
		assertFalse(it.hasNext());
	}
}
