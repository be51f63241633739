/*
 * Applies one shared duration, interpolator and listener to a list of view property animators and
 * starts them together, reporting the group's start once and its end once. Setters are ignored
 * after start; a shared adapter counts finished animators and, when all have ended, calls the
 * listener and clears the started flag so the group can start again.
 */
package ui.support;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

/**
 * This class orchestrates a group of {@link ViewPropertyAnimatorCompat}s.
 */
public class AnimatorGroup {
    /**
     * Negative means unset: start overrides each animator's duration only when this is 0 or more.
     */
    private long duration = -1;
    private Interpolator interpolator;
    ViewPropertyAnimatorListener listener;
    private boolean started;

    /**
     * The same adapter goes on every animator, so its counters span the whole group; the group
     * listener gets a null view.
     */
    private final ViewPropertyAnimatorListenerAdapter endAdapter = new ViewPropertyAnimatorListenerAdapter() {
        private int endedCount = 0;
        private boolean ended = false;

        @Override
        public void onAnimationEnd(View view) {
            ++endedCount;
            // Fires once the number of ends equals the animator count, for example on the third
            // end of three animators; then the counters and started flag reset.
            if (endedCount == animators.size()) {
                if (listener != null) {
                    listener.onAnimationEnd(null);
                }
                resetCounters();
            }
        }

        @Override
        public void onAnimationStart(View view) {
            // Check if we already started off
            if (ended) {
                return;
            }
            ended = true;
            if (listener != null) {
                listener.onAnimationStart(null);
            }
        }

        void resetCounters() {
            endedCount = 0;
            ended = false;
            clearStarted();
        }
    };

    final ArrayList<ViewPropertyAnimatorCompat> animators = new ArrayList<>();

    public AnimatorGroup addAnimator(ViewPropertyAnimatorCompat animator) {
        if (!started) {
            animators.add(animator);
        }
        return this;
    }

    public AnimatorGroup setDuration(long duration) {
        if (!started) {
            this.duration = duration;
        }
        return this;
    }

    public AnimatorGroup playAfter(ViewPropertyAnimatorCompat animator, ViewPropertyAnimatorCompat prevAnim) {
        animators.add(animator);
        // Delays prevAnim by the animator's duration, so with a 300 ms animator prevAnim begins
        // 300 ms after start; unlike the setters, this adds even after start.
        prevAnim.setStartDelay(animator.getDuration());
        animators.add(prevAnim);
        return this;
    }

    public AnimatorGroup setInterpolator(Interpolator interpolator) {
        if (!started) {
            this.interpolator = interpolator;
        }
        return this;
    }

    public AnimatorGroup setListener(ViewPropertyAnimatorListener listener) {
        if (!started) {
            this.listener = listener;
        }
        return this;
    }

    public void cancel() {
        if (!started) {
            return;
        }
        for (ViewPropertyAnimatorCompat animator : animators) {
            animator.cancel();
        }
        started = false;
    }

    public void start() {
        if (started) {
            return;
        }
        for (ViewPropertyAnimatorCompat animator : animators) {
            if (duration >= 0)
                animator.setDuration(duration);
            if (interpolator != null) {
                animator.setInterpolator(interpolator);
            }
            // Without a group listener the adapter is not attached, so started is cleared only by
            // cancel.
            if (listener != null) {
                animator.setListener(endAdapter);
            }
            animator.start();
        }
        started = true;
    }

    void clearStarted() {
        started = false;
    }
}
