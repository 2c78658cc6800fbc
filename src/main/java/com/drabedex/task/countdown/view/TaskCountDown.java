/*
 * Draws a countdown dial from resource images: a background circle, a progress image clipped to a
 * pie wedge whose sweep follows position over maxPosition, a dot bitmap rotated by the same angle,
 * and two centred lines of text. position, maxPosition and the text fields are set from outside;
 * this class has no setter for the two numbers and does not invalidate after a change. The images
 * are built in the constructor, released on detach and rebuilt on reattach from their saved
 * resource ids, and ready marks whether they exist. The view's measured size is the background
 * drawable's intrinsic size.
 */
package com.drabedex.task.countdown.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import app.time.TimeFormatter;
import app.security.CommonUtils;
import app.core.countdown.styles.Styleables;

public class TaskCountDown extends View
{


  @Override
  public void draw(Canvas canvas)
  {
      super.draw(canvas);

      // ready is set at the end of the constructor, and again on attach after a detach, once the
      // drawables and paints exist.
      if (ready)
      {
          circleBackground.draw(canvas);
          drawProgress(canvas);
          drawDot(canvas);
      }

      // Text is drawn whether or not ready is set, and is skipped only in the layout editor
      // preview.
      if (!isInEditMode())
          drawText(canvas);
  }






  public Drawable circleProgress;
  public Drawable circleBackground;
  public Bitmap   dotBitmap;
  /**
   * Set while the drawables and the dot bitmap are loaded; draw uses it to skip the images between
   * a detach and the next attach.
   */
  public boolean ready;
  public Paint bigTextPaint;
  public Paint smallTextPaint;
  public Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
  /**
   * These resource ids are kept so that onAttachedToWindow can rebuild the images after
   * onDetachedFromWindow drops them; 0 means the attribute was not set.
   */
  private int circleBackgroundId;
  private int circleProgressId;
  private int circleDotId;

  public TaskCountDown(Context context, AttributeSet attrs)
  {
    super(context, attrs);

      TypedArray a = context.obtainStyledAttributes(attrs, Styleables.TaskCountDown);

      int textColor = a.getColor(Styleables.TaskCountDown_textColor, Color.BLACK);

      bitmapPaint.setColor(textColor);
      circleBackground = a.getDrawable(Styleables.TaskCountDown_circleBackground);
      circleProgress   = a.getDrawable(Styleables.TaskCountDown_circleProgress);

      circleBackgroundId = a.getResourceId(Styleables.TaskCountDown_circleBackground, 0);
      circleProgressId   = a.getResourceId(Styleables.TaskCountDown_circleProgress, 0);
      circleDotId        = a.getResourceId(Styleables.TaskCountDown_circleDot, 0);

      // The dot is decoded as a Bitmap rather than a Drawable because drawDot rotates it with a
      // Matrix.
      dotBitmap = BitmapFactory.decodeResource(context.getResources(), circleDotId);


    // Bounds start at the origin at each image's natural size, so both images are drawn from the
    // view's top-left corner.
    circleBackground.setBounds(0, 0,circleBackground.getIntrinsicWidth(), circleBackground.getIntrinsicHeight());
      circleProgress.setBounds(0, 0,circleProgress.getIntrinsicWidth(), circleProgress.getIntrinsicHeight());


      bigTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      bigTextPaint.setTextSize       (a.getDimension(Styleables.TaskCountDown_bigTextHeight,   44));
    bigTextPaint.setColor(textColor);
    bigTextPaint.setTextAlign(Paint.Align.CENTER);

    try
    {
      bigTextPaint.setTypeface(CommonUtils.getLightTypeface(context));
    }
    catch (Exception e)
    {
    }


      // Copying bigTextPaint carries over the colour, anti-aliasing and centre alignment, so only
      // the size differs. When the attributes are absent the sizes default to 44 and 26 pixels.
      smallTextPaint = new Paint(bigTextPaint);
      smallTextPaint.setTextSize(a.getDimension(Styleables.TaskCountDown_smallTextHeight, 26));
      try
      {
          smallTextPaint.setTypeface(CommonUtils.getLightTypeface(context));
      }
      catch (Exception e)
      {
      }


    ready = true;
      int sdkVersion = Build.VERSION.SDK_INT;
      try{
          // A software layer means the non-rectangular clip in drawProgress is applied by the
          // software canvas; if this call fails, the failure is only logged.
          setLayerType(View.LAYER_TYPE_SOFTWARE, null);
      }
      catch(Exception e){
          e.printStackTrace();
      }
  }



    public void drawProgress(Canvas canvas)
    {
        // save and restore keep the clip limited to the progress image, so the dot and the text
        // drawn afterwards are not cut off.
        canvas.save();


        // When position equals maxPosition the clip is skipped and the whole progress image is
        // drawn.
        if (position!=maxPosition)
        {
            // The wedge runs from the image centre straight up to the top edge, then along the arc
            // from -90° (twelve o'clock) by position/maxPosition*360*progressScale degrees. For
            // example, position 30, maxPosition 120 and scale 1 give a 90° sweep, a quarter from
            // twelve to three o'clock.
            Path clipPath = new Path();
            clipPath.moveTo(circleProgress.getMinimumWidth()/2.f, circleProgress.getMinimumHeight()/2.f);
            clipPath.lineTo(circleProgress.getMinimumWidth()/2.f, 0);
            clipPath.arcTo(new RectF(0,0, circleProgress.getMinimumWidth(), circleProgress.getMinimumHeight()), -90, (float)position/(float)maxPosition*360.f*progressScale);
            canvas.clipPath(clipPath);
        }

        circleProgress.draw(canvas);
        canvas.restore();
    }

    public void drawDot(Canvas canvas)
    {

        Matrix matrix = new Matrix();
        // The dot is rotated about the bitmap's own centre by the same angle as the wedge, then
        // drawn at the view's origin.
        matrix.postRotate((float)position/(float)maxPosition * 360.f*progressScale,dotBitmap.getWidth()/2.f,dotBitmap.getHeight()/2.f);
        canvas.drawBitmap(dotBitmap, matrix, bitmapPaint);
    }


  public int position;

    public String smallText = "";
    public String bigText = "";

  public int maxPosition;
    /**
     * Multiplies the sweep of both the wedge and the dot; at 1, going from 0 to maxPosition makes
     * one full turn.
     */
    public int progressScale = 1;










    public void setUseCustomText(boolean useCustomText)
    {
    }

    public void setSmallText(String text)
    {
        smallText = text;
    }

    public void setBigText(String text)
    {
        bigText = text;
    }

  public void drawText(Canvas c)
  {

      // The big line's baseline sits one font descent below the vertical centre, and the small
      // line's baseline one small text size lower, so the big line sits just above the centre and
      // the small one below it.
      float yOffset = getHeight()*0.5f + bigTextPaint.getFontMetrics().descent;

      c.drawText(
              bigText,
              getWidth()*0.5f,
              yOffset,
              bigTextPaint);

        c.drawText(
              smallText,
              getWidth() * 0.5f,
              yOffset + smallTextPaint.getTextSize(),
              smallTextPaint);

  }

  public String getTime()
  {
    // For example, position 90 and maxPosition 600 give formatSeconds(90) + "/" +
    // formatSeconds(600).
    return TimeFormatter.formatSeconds(position)+"/"+ TimeFormatter.formatSeconds(maxPosition);
  }

    public int getMaxPosition()
    {
        return maxPosition;
    }

    public int getPosition()
    {
        return position;
    }


    /**
     * Reloads the drawables and the dot bitmap when the view is attached again after a detach.
     */
    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();

        // The images are rebuilt only when a detach has cleared them; the first attach after
        // construction finds ready already set and keeps the constructor's images.
        if (!ready)
        {
            circleBackground = getContext().getResources().getDrawable(circleBackgroundId);
            circleProgress   = getContext().getResources().getDrawable(circleProgressId);
            dotBitmap = BitmapFactory.decodeResource(getContext().getResources(), circleDotId);
            circleBackground.setBounds(0, 0, circleBackground.getIntrinsicWidth(), circleBackground.getIntrinsicHeight());
            circleProgress.setBounds(0, 0, circleProgress.getIntrinsicWidth(), circleProgress.getIntrinsicHeight());
            ready = true;
        }
    }

    /**
     * Frees the dot bitmap and detaches the drawables' callbacks. The view holds none of them
     * until it is attached again.
     */
    @Override
    public void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();

        ready = false;

        if (dotBitmap != null)
            dotBitmap.recycle();

        dotBitmap = null;

        if (circleProgress != null)
            circleProgress.setCallback(null);

        circleProgress = null;

        if (circleBackground != null)
            circleBackground.setCallback(null);

        circleBackground = null;
    }

    @Override
    public void	onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Both measure specs are ignored; the size comes from the background drawable through the
        // two overrides below.
        int w = getSuggestedMinimumWidth();
        int h = getSuggestedMinimumHeight();
        setMeasuredDimension(w, h);
    }


    @Override
    public int getSuggestedMinimumHeight()
    {
        return circleBackground.getIntrinsicHeight();
    }

    @Override
    public int getSuggestedMinimumWidth()
    {
        return circleBackground.getIntrinsicWidth();
    }
}
