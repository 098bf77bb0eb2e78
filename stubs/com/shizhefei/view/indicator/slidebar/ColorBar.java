// Stand-in for ViewPagerIndicator (not served here): a coloured bar drawn under the selected tab.
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

public class ColorBar {
    private final Paint paint = new Paint();
    private final int height;

    /** height is in dp. */
    public ColorBar(Context context, int color, int height) {
        paint.setColor(color);
        this.height = (int) (height * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void draw(Canvas canvas, int left, int right, int bottom) {
        canvas.drawRect(left, bottom - height, right, bottom, paint);
    }
}
