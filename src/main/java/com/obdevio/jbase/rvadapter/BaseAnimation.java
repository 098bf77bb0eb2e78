/*
 * Returns the animators to play on a given item view.
 */
package com.obdevio.jbase.rvadapter;

import android.animation.Animator;
import android.view.View;

public interface BaseAnimation {
    Animator[] getAnimators(View view);
}
