/*
 * Carries a share's title, thumbnail string and uid between Android components as a Parcelable.
 */
package com.yy.share;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareDescInfo implements Parcelable {

    public String title;

    public String thumb;

    public long uid;

    public ShareDescInfo() {
    }

    /**
     * Fields are read in the same order writeToParcel writes them: uid, then title, then thumb.
     * Changing one order without the other misreads the parcel.
     */
    protected ShareDescInfo(Parcel in) {
        uid = in.readLong();
        title = in.readString();
        thumb = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(uid);
        parcel.writeString(title);
        parcel.writeString(thumb);
    }

    /**
     * Android uses this to rebuild instances from a parcel and to allocate typed arrays of a given
     * size.
     */
    public static final Parcelable.Creator<ShareDescInfo> CREATOR = new Creator<ShareDescInfo>() {
        @Override
        public ShareDescInfo createFromParcel(Parcel parcel) {
            return new ShareDescInfo(parcel);
        }

        @Override
        public ShareDescInfo[] newArray(int i) {
            return new ShareDescInfo[i];
        }
    };
}
