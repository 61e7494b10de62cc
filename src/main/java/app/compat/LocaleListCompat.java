/*
 * Holds a LocaleListImpl and delegates equals, hashCode and toString to it, so two instances are
 * equal exactly when their wrapped lists are. Api24Impl gives static access to the platform
 * LocaleList and its default lists.
 */
package app.compat;

import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.NonNull;

import java.util.Locale;

public final class LocaleListCompat
{
	public LocaleListCompat(LocaleListImpl wrapper)
	{
		wrapped = wrapper;
	}

	public final LocaleListImpl wrapped;

	@Override
	public boolean equals(Object other)
	{
		return other instanceof LocaleListCompat && wrapped.equals(((LocaleListCompat)other).wrapped);
	}

	@Override
	public int hashCode()
	{
		return wrapped.hashCode();
	}

	@NonNull
	@Override
	public String toString()
	{
		return wrapped.toString();
	}

	public static final int LOCALE_FLAG_NONE;

	static
	{
		LOCALE_FLAG_NONE = 0;
		// builds an empty locale list; the result is not kept
		final Locale[] locales = new Locale[0];
		// The platform LocaleList exists from API 24 only; below that LocaleListWrapper takes its
		// place, so Api24Impl is called only on newer devices.
		if (Build.VERSION.SDK_INT >= 24)
		{
			Api24Impl.createFromLocales(locales);
		}
		else
			new LocaleListWrapper(locales);
	}

	public static final class Api24Impl
	{
		public static LocaleList createFromLocales(Locale... locales)
		{
			return new LocaleList(locales);
		}

		public static LocaleList getAdjustedDefaultList()
		{
			return LocaleList.getAdjustedDefault();
		}

		public static LocaleList getDefaultList()
		{
			return LocaleList.getDefault();
		}
	}
}
