/*
 * Maps an input fraction to an output by linear interpolation between equally spaced samples from
 * the subclass constructor; inputs at or below 0 return 0 and inputs at or above 1 return 1.
 */
package animation;

import android.view.animation.Interpolator;

/**
 * Interpolator that linearly interpolates between evenly spaced samples of a lookup table.
 */
abstract class ShaderUtil implements Interpolator {
    private final float[] values;
    private final float step;

    protected ShaderUtil(float[] f) {
        this.values = f;
        this.step = 1.0f / (f.length - 1);
    }

    @Override
    public float getInterpolation(float f) {
        if (f >= 1.0f) {
            return 1.0f;
        }
        if (f <= 0.0f) {
            return 0.0f;
        }
        float[] table = this.values;
        // With 5 samples and f=0.6, segment (int)(4*0.6)=2 is chosen and the result lies 40% of
        // the way from table[2] to table[3]; the clamp keeps min+1 in range, so the table needs at
        // least two samples.
        int min = Math.min((int) (((float) (table.length - 1)) * f), table.length - 2);
        float stepSize = this.step;
        float start = table[min];
        return start + (((f - (((float) min) * stepSize)) / stepSize) * (table[min + 1] - start));
    }
}
