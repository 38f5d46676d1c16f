/*
 * Supplies easing curves as TimeInterpolator constants in quartic, quadratic and cubic shapes,
 * each in ease-in, ease-out and ease-in-out form. Each maps an input fraction t, normally 0 to 1,
 * to an output that is 0 at t=0 and 1 at t=1; ease-in curves start slowly and ease-out curves end
 * slowly. The constants keep no state, so one shared instance can serve any number of animators.
 */
package com.valderix.im4a.Utils;

import android.animation.TimeInterpolator;

class Ease {
    static class Quart {
        public static final TimeInterpolator easeIn = new TimeInterpolator() {

            @Override
            public float getInterpolation(float t) {
                t /= 1;
                return 1*t*t*t*t + 0;
            }
        };

        public static final TimeInterpolator easeInOut = new TimeInterpolator() {

            @Override
            public float getInterpolation(float t) {
                // Doubling t splits the range: the first half is a scaled ease-in and the second
                // half a mirrored ease-out; e.g. t=0.25 becomes 0.5 and gives 0.5*0.0625=0.03125,
                // while t=0.75 becomes 1.5, then -0.5, giving -0.5*(0.0625-2)=0.96875.
                t /= 0.5f;
                if (t < 1) return 0.5f*t*t*t*t + 0;
                t -= 2;
                return -0.5f * (t*t*t*t - 2) + 0;
            }
        };

        public static final TimeInterpolator easeOut = new TimeInterpolator() {

            @Override
            public float getInterpolation(float t) {
                t /= 1;
                // Shifting t to t-1 turns the curve into 1-(t-1)^4, e.g. t=0.5 gives
                // 1-0.0625=0.9375.
                t--;
                return -1 * (t*t*t*t - 1) + 0;
            }
        };
    }

    static class Quad {
        public static final TimeInterpolator easeIn = new TimeInterpolator() {

            @Override
            public float getInterpolation(float t) {
                t /= 1;
                return 1*t*t + 0;
            }
        };

        public static final TimeInterpolator easeInOut = new TimeInterpolator() {

            @Override
            public float getInterpolation(float t) {
                t /= 0.5f;
                if (t < 1) return 0.5f*t*t + 0;
                // In the second half t is moved back into 0..1, e.g. t=0.75 becomes 1.5 then 0.5,
                // giving -0.5*(0.5*(-1.5)-1)=0.875.
                t--;
                return -0.5f * ((t)*(t-2) - 1) + 0;
            }
        };

        public static final TimeInterpolator easeOut = new TimeInterpolator() {

            @Override
            public float getInterpolation(float t) {
                t /= 1;
                // Equals t*(2-t), e.g. t=0.5 gives 0.75.
                return -1 * t*(t-2) + 0;
            }
        };
    }

    static class Cubic {
        public static final TimeInterpolator easeIn = new TimeInterpolator() {

            @Override
            public float getInterpolation(float t) {
                t /= 1;
                return 1*t*t*t + 0;
            }
        };

        public static final TimeInterpolator easeInOut = new TimeInterpolator() {

            @Override
            public float getInterpolation(float t) {
                t /= 0.5f;
                if (t < 1) return 0.5f*t*t*t + 0;
                t -= 2;
                return 0.5f*(t*t*t + 2) + 0;
            }
        };

        public static final TimeInterpolator easeOut = new TimeInterpolator() {

            @Override
            public float getInterpolation(float t) {
                t /= 1;
                // E.g. t=0.5 becomes -0.5, giving -0.125+1=0.875.
                t--;
                return 1*(t*t*t + 1) + 0;
            }
        };
    }
}
