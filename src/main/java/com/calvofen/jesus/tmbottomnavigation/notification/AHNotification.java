/*
 * Holds a notification's optional message, count and color and moves them through a Parcel.
 * writeToParcel writes string, count and color, and the Parcel constructor, reached through
 * CREATOR, reads them back in exactly that order, so any new field must be added at the same
 * position in both.
 */
package com.calvofen.jesus.tmbottomnavigation.notification;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

/**
 * Notification object that can be written to a {@link Parcel}.
 */
public class AHNotification implements Parcelable {

	@Nullable
	public String message;
	public int count;
	public int color;

	public AHNotification() {
	}

	/**
	 * Read order must match writeToParcel, or fields are read from the wrong place.
	 */
	public AHNotification(Parcel in) {
		message = in.readString();
		count = in.readInt();
		color = in.readInt();
	}

	@Override
	public final int describeContents() {
		// 0 because the parcel carries no file descriptors.
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		dest.writeString(message);
		dest.writeInt(count);
		dest.writeInt(color);
	}

	/**
	 * Creator class
	 */
	public static final Creator<AHNotification> CREATOR = new Creator<AHNotification>() {
		@Override
		public AHNotification createFromParcel(Parcel in) {
			return new AHNotification(in);
		}

		@Override
		public AHNotification[] newArray(int size) {
			return new AHNotification[size];
		}
	};
}
