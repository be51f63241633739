/*
 * Width and height pair that can be parsed from text such as "1920x1080", compared with a
 * Resolution or a string, hashed, and passed between Android components as a Parcelable. A result
 * of 0x0, which isInvalid reports, stands for unparsable input.
 */
package app.bluetooth;

import android.os.Parcel;
import android.os.Parcelable;

public class Resolution implements Parcelable {
    public static final Creator<Resolution> CREATOR = new Creator<Resolution>() {

        @Override
        public Resolution[] newArray(int size) {
            return new Resolution[size];
        }

        @Override
        public Resolution createFromParcel(Parcel in) {
            return new Resolution(in);
        }
    };

    public int width;
    public int height;

    public Resolution() {
        this.set(0, 0);
    }

    public Resolution(int x, int y) {
        this.set(x, y);
    }

    public Resolution(Resolution rr) {
        this.set(rr.width, rr.height);
    }

    /**
     * Compares against raw numbers without building a Resolution.
     */
    public boolean matches(int x, int y) {
        if (x != this.width)
            return false;

        return y == this.height;
    }

    public void copyFrom(Resolution rr) {
        this.width = rr.width;
        this.height = rr.height;
    }

    public void set(int x, int y) {
        this.width = x;
        this.height = y;
    }

    /**
     * Separators are tried in the order '*', 'x', '_', ',' and the first one found splits the
     * string. Example: "1920x1080" splits at index 4 into 1920x1080. "1280x720,60" splits at 'x',
     * so "720,60" fails to parse and the result is 0x0. Input with no separator also gives 0x0,
     * and a null string throws.
     */
    public static Resolution parse(String sr) {
        int[] separators = new int[]{'*', 'x', '_', ','};
        int pos = -1;

        for (int sep : separators) {
            pos = sr.indexOf(sep);
            if (pos >= 0) {
                break;
            }
        }

        if (pos < 0) {
            return new Resolution();
        } else {
            try {
                int x = Integer.parseInt(sr.substring(0, pos));
                int y = Integer.parseInt(sr.substring(pos + 1));
                return new Resolution(x, y);
            } catch (NumberFormatException ex) {
                return new Resolution();
            }
        }
    }

    /**
     * A String argument is parsed first, so new Resolution(1920, 1080).equals("1920*1080") is
     * true.
     */
    public boolean equals(Object obj) {
        if (obj == null)
            return false;

        if (this == obj)
            return true;

        if (obj instanceof Resolution) {
            final Resolution other = (Resolution) obj;
            return this.width == other.width && this.height == other.height;
        }

        if (obj instanceof String) {
            Resolution other = parse((String) obj);
            return this.width == other.width && this.height == other.height;
        }
        return false;
    }

    public int hashCode() {
        // Rotates width by 16 bits and XORs in height; for example, 1920x1080 gives (1920 << 16) ^
        // 1080 = 125830200.
        return ((this.width << 0x10) | this.width >>> 16) ^ this.height;
    }

    /**
     * Also true for the 0x0 value that parse returns on bad input.
     */
    public boolean isInvalid() {
        return this.width <= 0 || this.height <= 0;
    }

    public boolean isPortrait() {
        return this.width < this.height;
    }

    /**
     * Uses 'x', which parse accepts, so toString output parses back to an equal value.
     */
    public String toString() {
        return String.valueOf(this.width) + 'x' + this.height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Width is written before height; the Parcel constructor must read them in the same order.
        dest.writeInt(width);
        dest.writeInt(height);
    }

    protected Resolution(Parcel in) {
        this.width = in.readInt();
        this.height = in.readInt();
    }
}
