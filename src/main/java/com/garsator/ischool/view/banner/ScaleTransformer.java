/*
 * Scales and fades ViewPager pages by their offset from the centre, so the current page is full
 * size and its neighbours shrink toward 70% scale and 50% opacity.
 */
package com.garsator.ischool.view.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ScaleTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.7f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        if (!(position < -1.0f) && !(position > 1.0f)) {
            if (position <= 1.0f) {
                // Alpha maps scaleFactor from 0.7..1 onto 0.5..1; for example, position 0.2 gives
                // scale 0.94, scaleFactor 0.8 and alpha about 0.67.
                float scaleFactor = Math.max(MIN_SCALE, 1.0f - Math.abs(position));
                if (position < 0.0f) {
                    float scale = 1.0f + 0.3f * position;
                    page.setScaleX(scale);
                    page.setScaleY(scale);
                } else {
                    float scale = 1.0f - 0.3f * position;
                    page.setScaleX(scale);
                    page.setScaleY(scale);
                }

                page.setAlpha((scaleFactor - MIN_SCALE) / 0.3F * 0.5F + MIN_ALPHA);
            }
        } else {
            // Pages more than one width away stay at the minimum scale and alpha.
            page.setAlpha(MIN_ALPHA);
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
        }

    }
}
