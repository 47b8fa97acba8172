// Stand-in for the unserved image picker library (com.nguyenhoanglam:imagepicker): the picker settings.
package com.nguyenhoanglam.imagepicker.model;

import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * c..i colours, j camera only, k multiple mode, l folder mode, m number indicator, n show camera,
 * o max size, p..r titles, t root directory, u directory, v always show done, w selected images,
 * x request code.
 */
public class Config implements Parcelable {
    public static final String y = "DCIM";
    public static final String z = Environment.DIRECTORY_DOWNLOADS;
    public static final String A = Environment.DIRECTORY_PICTURES;

    public String c, d, e, f, g, h, i;
    public boolean j, k, l, m, n;
    public int o;
    public String p, q, r, t, u;
    public boolean v;
    public ArrayList<Image> w = new ArrayList<>();
    public int x;

    public Config() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        for (String s : new String[]{c, d, e, f, g, h, i, p, q, r, t, u}) out.writeString(s);
        out.writeBooleanArray(new boolean[]{j, k, l, m, n, v});
        out.writeInt(o);
        out.writeInt(x);
        out.writeTypedList(w);
    }

    /** The creator also carries the default root directory, as y. */
    public static final class ConfigCreator implements Creator<Config> {
        public final String y = Config.y;

        @Override
        public Config createFromParcel(Parcel in) {
            Config config = new Config();
            String[] s = new String[12];
            for (int k = 0; k < s.length; k++) s[k] = in.readString();
            config.c = s[0]; config.d = s[1]; config.e = s[2]; config.f = s[3]; config.g = s[4]; config.h = s[5];
            config.i = s[6]; config.p = s[7]; config.q = s[8]; config.r = s[9]; config.t = s[10]; config.u = s[11];
            boolean[] b = new boolean[6];
            in.readBooleanArray(b);
            config.j = b[0]; config.k = b[1]; config.l = b[2]; config.m = b[3]; config.n = b[4]; config.v = b[5];
            config.o = in.readInt();
            config.x = in.readInt();
            config.w = in.createTypedArrayList(Image.CREATOR);
            return config;
        }

        @Override
        public Config[] newArray(int size) {
            return new Config[size];
        }
    }

    public static final ConfigCreator CREATOR = new ConfigCreator();
}
