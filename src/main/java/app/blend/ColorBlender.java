/*
 * Tints an ARGB color toward the theme's elevation overlay color, with a strength that grows
 * logarithmically with an amount converted to density-independent units. Theme attributes and
 * screen density are read once in the constructor. blendIfEnabled blends only when overlays are
 * enabled and the color, made opaque, equals the theme surface color.
 */
package app.blend;

import androidx.core.graphics.ColorUtils;
import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

import android.content.Context;
import android.graphics.Color;

public class ColorBlender {
   private final boolean enabled;
   private final int targetColor;
   private final int targetAlpha;
   private final float density;

   public ColorBlender(Context context) {
      this.enabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
      this.targetColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
      this.targetAlpha = MaterialColors.getColor(context, R.attr.colorSurface, 0);
      this.density = context.getResources().getDisplayMetrics().density;
   }

   public int blendColor(int color, float amount) {
      float ratio = this.computeBlendRatio(amount);
      int alpha = Color.alpha(color);
      // Alpha is forced to 255 before layering, so the mix works on opaque RGB, and the alpha
      // saved above is then put back.
      color = MaterialColors.layer(ColorUtils.setAlphaComponent(color, 255), this.targetColor, ratio);
      return ColorUtils.setAlphaComponent(color, alpha);
   }

   public int blendIfEnabled(int color, float amount) {
      int result;
      if (this.enabled && this.hasTargetAlpha(color)) {
         result = this.blendColor(color, amount);
      } else {
         result = color;
      }

      return result;
   }

   public float computeBlendRatio(float amount) {
      float scale = this.density;
      float ratio = 0.0F;
      // A zero or negative density or amount gives ratio 0. Example: amount 4 at density 2 is 2
      // dp; log1p(2) ≈ 1.0986, times 4.5 plus 2 is ≈ 6.94, so the ratio is ≈ 0.069.
      if (!(scale <= 0.0F) && !(amount <= 0.0F)) {
         // logarithmic curve over the density-independent amount, capped at 1
         ratio = Math.min(((float)Math.log1p((double)(amount / scale)) * 4.5F + 2.0F) / 100.0F, 1.0F);
      }

      return ratio;
   }

   private boolean hasTargetAlpha(int color) {
      boolean matches;
      if (ColorUtils.setAlphaComponent(color, 255) == this.targetAlpha) {
         matches = true;
      } else {
         matches = false;
      }

      return matches;
   }

   public boolean isEnabled() {
      return this.enabled;
   }
}
