/*
 * Runtime exception for parcel read failures; its message is the given text followed by the
 * parcel's current data position and total data size, showing where reading stopped.
 */
package app.parcel;

import android.os.Parcel;

public final class ParcelReadException extends RuntimeException 
{
	public ParcelReadException(String message, Parcel p) 
	{
		super(buildMessage(message, p));
	}

	private static String buildMessage(String message, Parcel p) 
	{
        int dataPosition = p.dataPosition();
        int dataSize = p.dataSize();
    	return message + " Parcel: pos=" + dataPosition + " size=" + dataSize;
	}
}
