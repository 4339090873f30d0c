/*
 * Decodes the resource as a Movie, measures to the movie's size, and redraws the frame at uptime
 * modulo its duration.
 */
package com.cunoraz.gifview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/* Stand-in for GifView (outside code that no registry serves): a View that plays a GIF resource. */
public class GifView extends View {
    private Movie movie;

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGifResource(int resId) {
        movie = Movie.decodeStream(getResources().openRawResource(resId));
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            setMeasuredDimension(movie.width(), movie.height());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie != null) {
            int duration = Math.max(movie.duration(), 1);
            movie.setTime((int) (SystemClock.uptimeMillis() % duration));
            movie.draw(canvas, 0, 0);
            invalidate();
        }
    }
}
