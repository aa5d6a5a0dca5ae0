/*
 * LinearLayout that clips its whole drawing, children included, to a rounded rectangle whose left
 * and top edges are moved in by the inset. The radius and the inset can be changed at runtime, and
 * each setter redraws the view; onSizeChanged records the latest size.
 */
package com.Evnelin.persan.persan.utils;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CustomLayout extends LinearLayout {
    RectF rectF;
    int height;
    Paint paint;
    Path path;
    int inset;
    float strokeWidth;
    Context context;
    int width;
    float cornerRadius;

    public CustomLayout(Context context) {
        super(context);
        this.cornerRadius = 30;
        this.inset = 5;
        this.strokeWidth = 6;

        this.context = context;

    }

    public CustomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        cornerRadius = 30;
        strokeWidth = 6;
        inset = 5;
        this.context = context;
        // Only this constructor, the one used for layouts built from XML, makes the background
        // transparent.
        setBackgroundColor(Color.TRANSPARENT);
    }

    public CustomLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.cornerRadius = 30;
        this.inset = 5;
        this.strokeWidth = 6;

        this.context = context;
    }

    @Override
    public void draw(Canvas canvas) {
        // The save/restore pair keeps the rounded clip from reaching anything the canvas draws
        // after this view.
        canvas.save();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(this.strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setMaskFilter(new BlurMaskFilter(4, BlurMaskFilter.Blur.SOLID));

        Rect rect = new Rect();
        rect.left = inset;
        rect.top = inset;
        // Right and bottom are not inset; for a 200x100 view with inset 5 the clip is
        // (5,5)-(200,100), rounded by 30 at each corner.
        rect.right = getMeasuredWidth();
        rect.bottom = getMeasuredHeight();

        rectF = new RectF(rect);
        path = new Path();
        path.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CW);
        path.close();
        canvas.clipPath(path);

        // Drawing happens after the clip is set, so background and children alike are cut to the
        // rounded shape.
        super.draw(canvas);
        canvas.restore();
    }

   

    @Override
    protected void onSizeChanged (int w, int h, int oldw, int oldh){
        super.onSizeChanged(w, h, oldw, oldh);

        this.width = w;
        this.height = h;

    }

    public final void setCornerRadius(float r)
    {
        cornerRadius = r;
        // invalidate schedules a redraw, so the new radius shows on the next draw pass.
        invalidate();
    }



    public final void setInset(int i)
    {
        inset = i;
        // Like the radius, the inset is read again in draw, so it takes effect on the redraw
        // invalidate schedules.
        invalidate();
    }

}
