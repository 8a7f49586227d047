/*
 * Turns taps and holds on two views into steps of a long counter and reports each change through a
 * CounterListener. The Builder collects the views, range, step, delay and listener, and build
 * attaches click, long-click and touch listeners to both views. A tap runs one increment or
 * decrement. A long press sets a direction flag and posts a Runnable on the main-thread Handler;
 * the Runnable steps and reposts itself until release clears the flags or a range end stops it.
 * The view callbacks and the Handler both run on the main thread, where all of this state is read
 * and written.
 */
package common;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

/**
 * Steps startNumber up or down within [minRange, maxRange]. A tap moves one step; a long press
 * sets autoIncrement or autoDecrement and repeats the step every counterDelay ms until release.
 * A view that is not clickable does nothing.
 */
public class CounterHandler {
    /**
     * The range is checked only when stepping, so a seed outside [minRange, maxRange] stays as set
     * until the next step.
     */
    public long startNumber;
    public boolean autoIncrement;
    public boolean autoDecrement;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Builder b;

    /**
     * The first step runs as soon as the main thread handles the post from the long-click
     * listener, and each later step runs counterDelay ms after the one before.
     */
    private final Runnable repeat = new Runnable() {
        @Override
        public void run() {
            if (autoIncrement) {
                increment();
            } else if (autoDecrement) {
                decrement();
            }
            // Checked after stepping because a step at a range end calls stop, which clears both
            // flags and so ends the loop without a repost.
            if (autoIncrement || autoDecrement) {
                handler.postDelayed(this, b.counterDelay);
            }
        }
    };

    private CounterHandler(Builder builder) {
        b = builder;
        // Both views must be set on the Builder before build, since a null view here throws
        // NullPointerException.
        initView(b.incrementalView);
        initView(b.decrementalView);
    }

    private void initView(View view) {
        view.setOnClickListener(v -> {
            // Any clickable view other than incrementalView counts as a decrement, so a tap on
            // decrementalView steps down.
            if (v.isClickable() && v == b.incrementalView) {
                increment();
            } else if (v.isClickable()) {
                decrement();
            }
        });
        view.setOnLongClickListener(v -> {
            if (!v.isClickable() || !v.isLongClickable()) {
                return false;
            }
            autoIncrement = v == b.incrementalView;
            autoDecrement = v == b.decrementalView;
            handler.post(repeat);
            return true;
        });
        // Returns false so the view still handles the event itself and can fire its click and
        // long-click listeners.
        view.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                    && (autoIncrement || autoDecrement)) {
                // Saved before stop clears the flag that picks the Stop callback. A hold that
                // already reached a range end fires no Stop callback on release, because stop had
                // cleared both flags then.
                boolean wasIncrement = autoIncrement;
                stop();
                if (wasIncrement) {
                    b.listener.onIncrementStop(v, startNumber);
                } else {
                    b.listener.onDecrementStop(v, startNumber);
                }
            }
            return false;
        });
    }

    private void stop() {
        autoIncrement = false;
        autoDecrement = false;
        handler.removeCallbacks(repeat);
    }

    private void increment() {
        // With minRange 0, maxRange 10, step 3 and startNumber 9, 12 exceeds 10. With isCycle the
        // value jumps to 0 instead of carrying the overshoot; otherwise it stays 9 and
        // onIncrementEnd reports 9.
        if (startNumber + b.counterStep <= b.maxRange) {
            startNumber += b.counterStep;
        } else if (b.isCycle) {
            startNumber = b.minRange;
        } else {
            // At the top of the range: a hold ends here and the last value is reported once.
            stop();
            b.listener.onIncrementEnd(b.incrementalView, startNumber);
            return;
        }
        b.listener.onIncrement(b.incrementalView, startNumber);
    }

    private void decrement() {
        // From 1 with step 3, -2 is below minRange 0, so a cycling counter jumps to maxRange and a
        // non-cycling one stops at 1 with onDecrementEnd.
        if (startNumber - b.counterStep >= b.minRange) {
            startNumber -= b.counterStep;
        } else if (b.isCycle) {
            startNumber = b.maxRange;
        } else {
            stop();
            b.listener.onDecrementEnd(b.decrementalView, startNumber);
            return;
        }
        b.listener.onDecrement(b.decrementalView, startNumber);
    }

    public interface CounterListener {
        void onIncrement(View view, long number);

        void onIncrementStop(View view, long number);

        void onIncrementEnd(View view, long number);

        void onDecrement(View view, long number);

        void onDecrementStop(View view, long number);

        void onDecrementEnd(View view, long number);
    }

    public static final class Builder {
        private View incrementalView;
        private View decrementalView;
        private long minRange;
        private long maxRange;
        private boolean isCycle;
        /**
         * A value of 0 reposts the repeat with no wait; every Builder field left unset keeps its
         * Java default of 0, false or null.
         */
        private long counterDelay;
        private long counterStep;
        private CounterListener listener;

        public Builder incrementalView(View view) {
            incrementalView = view;
            return this;
        }

        public Builder decrementalView(View view) {
            decrementalView = view;
            return this;
        }

        public Builder minRange(long minRange) {
            this.minRange = minRange;
            return this;
        }

        public Builder maxRange(long maxRange) {
            this.maxRange = maxRange;
            return this;
        }

        public Builder isCycle(boolean isCycle) {
            this.isCycle = isCycle;
            return this;
        }

        public Builder counterDelay(long counterDelay) {
            this.counterDelay = counterDelay;
            return this;
        }

        public Builder counterStep(long counterStep) {
            this.counterStep = counterStep;
            return this;
        }

        public Builder listener(CounterListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The counter keeps this Builder itself, so Builder calls made after build change the
         * running counter.
         */
        public CounterHandler build() {
            return new CounterHandler(this);
        }
    }
}
