/*
 * Immutable animation settings, copied once from a Builder whose fields start at fixed defaults:
 * ratio 0.45, size 72, a 2200 ms duration, a 180 ms delay, two string resources and a hint text.
 * Only the delay and the duration can be changed before build; every other value keeps its
 * default.
 */
package app.reorder;

import cn.pridedex.phonemirrorBox.R;

public final class AnimationConfigBuilder {
    public final float ratio;
    public final int size;
    public final long durationMs;
    public final long delayMs;
    public final int titleRes;
    public final int hintRes;
    public final String hint;

    /**
     * Reads the builder through its package-level static getters, so later changes to the same
     * builder do not affect this object.
     */
    private AnimationConfigBuilder(Builder builder) {
        this.ratio = Builder.getRatio(builder);
        this.size = Builder.getSize(builder);
        this.durationMs = Builder.getDurationMs(builder);
        this.delayMs = Builder.getDelayMs(builder);
        this.titleRes = Builder.getTitleRes(builder);
        this.hintRes = Builder.getHintRes(builder);
        this.hint = Builder.getHint(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private float ratio = 0.45F;
        private int size = 72;
        private long durationMs = 2200L;
        private long delayMs = 180L;
        private int titleRes = R.string.nk;
        private int hintRes = R.string.ir;
        private String hint = "再次拖出可隐藏：";

        static float getRatio(Builder builder) {
            return builder.ratio;
        }

        static int getSize(Builder builder) {
            return builder.size;
        }

        static long getDurationMs(Builder builder) {
            return builder.durationMs;
        }

        static String getHint(Builder builder) {
            return builder.hint;
        }

        static long getDelayMs(Builder builder) {
            return builder.delayMs;
        }

        static int getTitleRes(Builder builder) {
            return builder.titleRes;
        }

        static int getHintRes(Builder builder) {
            return builder.hintRes;
        }

        /**
         * Setters return the same builder so calls can be chained before build; the values are not
         * range-checked.
         */
        public Builder setDelayMs(long delayMs) {
            this.delayMs = delayMs;
            return this;
        }

        public Builder setDurationMs(long durationMs) {
            this.durationMs = durationMs;
            return this;
        }

        public AnimationConfigBuilder build() {
            return new AnimationConfigBuilder(this);
        }
    }
}
