/*
 * Value holder for four network flags, compared field by field and printed as a bracketed summary.
 */
package app.work.constraints;

import androidx.annotation.NonNull;

public final class NetworkState
{
	public boolean connected;
	public boolean metered;
	public boolean notRoaming;
	public boolean validated;

	/**
	 * Parameter order is connected, validated, metered, notRoaming, which differs from the field
	 * order.
	 */
	public NetworkState(boolean connected, boolean validated, boolean metered, boolean notRoaming)
	{
		this.connected = connected;
		this.validated = validated;
		this.metered = metered;
		this.notRoaming = notRoaming;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if ((o instanceof NetworkState))
		{
			NetworkState that = (NetworkState)o;
			return (this.connected == that.connected) && (this.validated == that.validated) &&
					(this.metered == that.metered) && (this.notRoaming == that.notRoaming);
		}
		else
		{
			return false;
		}
	}

	@Override
	public int hashCode()
	{
		// Each flag sits in its own 4-bit slot, so the sixteen combinations hash differently;
		// connected and metered alone give 1 + 256 = 257.
		int result = connected?1:0;

		result += (validated?1:0)<<4;
		result += (metered?1:0)<<8;
		result += (notRoaming?1:0)<<12;
		return result;
	}

	@NonNull
	@Override
	public String toString()
	{
		return String.format("[ Connected=%b Validated=%b Metered=%b NotRoaming=%b ]",
				connected, validated, metered, notRoaming);
	}
}
