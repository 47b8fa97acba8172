// Stand-in for the unserved image picker library (com.nguyenhoanglam:imagepicker): a picked image.
package com.nguyenhoanglam.imagepicker.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class Image implements Parcelable {
    public final long id;
    public final String name;
    public final Uri uri;
    /** The file path. */
    public final String f;
    public final long bucketId;
    public final String bucketName;

    public Image(long id, String name, Uri uri, String path, long bucketId, String bucketName) {
        this.id = id;
        this.name = name;
        this.uri = uri;
        this.f = path;
        this.bucketId = bucketId;
        this.bucketName = bucketName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(id);
        out.writeString(name);
        out.writeParcelable(uri, flags);
        out.writeString(f);
        out.writeLong(bucketId);
        out.writeString(bucketName);
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in.readLong(), in.readString(), in.readParcelable(Uri.class.getClassLoader()),
                    in.readString(), in.readLong(), in.readString());
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
