package com.talralor.net;

import com.talralor.util.ByteConverter;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Some useful networking methods
 */
public class NetUtils
{
	public final static String CLASS_E = "E";
	public final static String CLASS_D = "D";
	public final static String CLASS_C = "C";
	public final static String CLASS_B = "B";
	public final static String CLASS_A = "A";

	// Caches the corresponding netmask for class
	private static HashMap<String, Long> netmaskForClass = new HashMap<String, Long>();
	
	static
	{
		netmaskForClass.put(CLASS_A, new Long(0xff000000L));
		netmaskForClass.put(CLASS_B, new Long(0xffff0000L));
		netmaskForClass.put(CLASS_C, new Long(0xffffff00L));
		netmaskForClass.put(CLASS_D, new Long(0xf0000000L));
		netmaskForClass.put(CLASS_E, new Long(0xf0000000L));
	}
	

	/**
	 * Return an InetAddress representation of an ip String in dotted decimal (123.124.125.126)
	 * @param ip ip address to parse
	 * @return InetAddress representing the ip
	 * @throws UnknownHostException
	 * @throws IllegalArgumentException ip is not a valid ip string
	 */
	public static InetAddress addressByIP(String ip) throws UnknownHostException
	{
		if (ip == null)
		{
			throw new IllegalArgumentException();
		}
		
		String[] parts = ip.split("\\.");
		
		if (parts.length != 4)
		{
			throw new IllegalArgumentException();
		}
		
		byte[] ipBytes = new byte[4];
		
		for (int i = 0; i < 4; i++)
		{
			int val = Integer.parseInt(parts[i]);

			if (val < 0 || val > 255)
			{
				throw new IllegalArgumentException();
			}

			ipBytes[i] = ByteConverter.intToUnsignedByte(val);
		}
		
		return InetAddress.getByAddress(ipBytes);
	}
	
	/**
	 * Determine the class (CLASS_A, CLASS_B, CLASS_C, CLASS_D or CLASS_E)
	 * for the passed address
	 * @param adr The address to identify the class of
	 * @return The network class the address belongs to
	 */
	public static String classForAddress(InetAddress adr)
	{
		byte[] ip = adr.getAddress();
		int val = ByteConverter.unsignedByteToInt(ip[0]);
		
		if (val >= 0 && val < 128)
		{
			return CLASS_A;
		}
		else if (val >= 128 && val < 192)
		{
			return CLASS_B;
		}
		else if (val >= 192 && val < 224)
		{
			return CLASS_C;
		}
		else if (val >= 224 && val < 240)
		{
			return CLASS_D;
		}
		else if (val >= 240 && val < 256)
		{
			return CLASS_E;
		}
		
		// This will only happen if the address is corrupted (less than or more than 4 bytes)
		// or if the network is no longer working in classes
		throw new IllegalStateException("InetAddress has invalid first byte");
	}
	
	/**
	 * Returns the netmask for the requested network class
	 * @param cl The requested class (Must be A, B, C, D or E)
	 * @return The netmask for the given class
	 * @throws IllegalArgumentException Invalid network class
	 */
	public static long netmaskForClass(String cl)
	{
		Long ret = netmaskForClass.get(cl);
		
		if (ret == null)
		{
			throw new IllegalArgumentException("Invalid network class");
		}
		
		return ret;
	}
	
	/**
	 * Helper method to start the iteration at the proper address
	 * @param adr IP address to start the iteration at
	 * @param networkMask A long representing the network mask for the address
	 */
	public static Iterator<InetAddress> addressIterator(InetAddress adr, long networkMask)
	{
		return new Iterator<InetAddress>()
		{
			private long ip;
			private long maxIp;
			
			{
				byte[] ipBytes = adr.getAddress();
				
				ip = ByteConverter.fourUnsignedBytesToLong(ipBytes[3], ipBytes[2], ipBytes[1], ipBytes[0]);
				
				// Round correctly to the start point according to the mask
				ip &= networkMask;
				
				// Determine the maximum ip able to fit in the mask
				maxIp = ip + (~networkMask & 0xFFFFFFFFL);
				
				// Start at first possible address
				ip += 1;
			}

			/**
			 * @see java.util.Iterator#remove()
			 */
			public void remove()
			{
				throw new UnsupportedOperationException();
			}

			/**
			 * @see java.util.Iterator#hasNext()
			 */
			public boolean hasNext()
			{
				if (ip < maxIp)
				{
					return true;
				}
				else
				{
					return false;
				}
			}

			/**
			 * @see java.util.Iterator#next()
			 */
			public InetAddress next()
			{
				byte[] ipBytes = new byte[4];

				ipBytes[0] = ByteConverter.longToMostMostSignificantByte(ip);
				ipBytes[1] = ByteConverter.longToMostSignificantByte(ip);
				ipBytes[2] = ByteConverter.longToLeastSignificantByte(ip);
				ipBytes[3] = ByteConverter.longToLeastLeastSignificantByte(ip);
				
				// Set-up the next address for next call
				ip++;
				
				// Create a new InetAddress to return
				try
				{
					return InetAddress.getByAddress(ipBytes);
				}
				catch (UnknownHostException e)
				{
					// This should never happen
					throw new IllegalStateException();
				}
			}
		};
	}
}
