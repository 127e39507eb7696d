/*
 * Makes Glass Parcelable so it can be passed between Android components. writeToParcel flattens
 * the two strings and two nullable Booleans, and CREATOR rebuilds an instance by reading them back
 * in the same order.
 */
package com.valneza.RedLight.data.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Glass extends $AutoValue_Glass {

  public static final Parcelable.Creator<AutoValue_Glass> CREATOR = new Parcelable.Creator<AutoValue_Glass>() {
    @Override
    public AutoValue_Glass createFromParcel(Parcel in) {
      // Java evaluates constructor arguments left to right, so these reads happen in the order
      // writeToParcel wrote them.
      return new AutoValue_Glass(
          in.readString(), 
          in.readString(), 
          in.readInt() == 0x0 ? Boolean.valueOf(in.readInt() == 1) : null,
              in.readInt() == 0x0 ? Boolean.valueOf(in.readInt() == 1) : null);
    }

    @Override
    public AutoValue_Glass[] newArray(int size) {
      return new AutoValue_Glass[size];
    }
  };

  AutoValue_Glass(
      String deviceName,
      String deviceAddress,
      Boolean connected,
      Boolean master) {
    super(deviceName, deviceAddress, connected, master);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(deviceName());
      dest.writeString(deviceAddress());
    // A null Boolean is written as the single marker int 1. A set one is written as marker 0
    // followed by its value, so connected=true costs two ints, 0 and then 1.
    if (connected() == null) {
      dest.writeInt(0x1);
    } else {
      dest.writeInt(0x0);
      dest.writeInt(connected() ? 0x1 : 0x0);
    }
    if (master() == null) {
      dest.writeInt(0x1);
    } else {
      dest.writeInt(0x0);
      dest.writeInt(master() ? 0x1 : 0x0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
