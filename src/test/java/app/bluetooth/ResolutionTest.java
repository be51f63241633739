package app.bluetooth;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResolutionTest {
    @Test
    public void parsesStoredSizeAndSurvivesAParcel() {
        Resolution r = Resolution.parse("1280*720");
        Parcel parcel = Parcel.obtain();
        r.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Resolution back = Resolution.CREATOR.createFromParcel(parcel);
        assertEquals(1280, back.width);
        assertEquals(720, back.height);
        assertEquals(0, Resolution.parse("1920x1080,60").width);
    }
}
