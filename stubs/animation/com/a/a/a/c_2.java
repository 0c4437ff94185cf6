/*
 * Stand-in for an outside view-animation library that no registry serves under these names:
 * slides a view in from the left or the right with Android's own animation API.
 */
package com.a.a.a;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public final class c_2 {

    private final b_2 technique;
    private Animation animation;

    private c_2(b_2 technique) {
        this.technique = technique;
    }

    public static c_2 a(b_2 technique) {
        return new c_2(technique);
    }

    /**
     * Builds the slide: from one view width off to the chosen side back to the view's place.
     */
    public c_2 a() {
        float from = technique == b_2.SlideInLeft ? -1f : 1f;
        animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(300);
        return this;
    }

    public void a(View view) {
        view.startAnimation(animation);
    }
}
