package app.canvas;

import android.graphics.Canvas;
import android.os.Build;

public class CanvasCompat {

    /**
     * Returns the save count for restoreToCount. API 21 itself takes the explicit-flags branch.
     */
    public static int saveLayerCompat(Canvas canvas, float l, float t, float r, float b, int alpha){
        // Above API 21 the overload without save flags is used; older levels pass all
        // save flags explicitly.
        if (android.os.Build.VERSION.SDK_INT > 21) {
            return canvas.saveLayerAlpha(l, t, r, b, alpha);
        } else {
            return canvas.saveLayerAlpha(l, t, r, b, alpha, Canvas.ALL_SAVE_FLAG);
        }
    }
}
