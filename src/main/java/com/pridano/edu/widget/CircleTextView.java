/*
 * Draws a filled circle with optional centered text. onMeasure stores the center and a radius of
 * half the height, and onDraw paints the circle and then the text with the paints built in init.
 * The chained setters only store color, text, size and alpha, so a change appears at the next
 * draw.
 */
package com.pridano.edu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import app.logging.Logger;
import com.pridano.edu.R;

/**
 * Description   : 带数字的圆点
 * PackageName   : com.pridano.edu.widget
 */
public class CircleTextView extends View {

  private Paint paint;
  private Paint textPaint;
  private Rect textBounds;
  private String text;
  private String color;
  private int textSize;
  private int centerY;
  private int centerX;
  private int radius;
  /**
   * Applied to the circle paint only, in the range 0 to 255; the text paint keeps its fully opaque
   * white.
   */
  private int alpha = 255;

  private Context context;

  public CircleTextView(Context context) {
    this(context, null);
  }

  public CircleTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CircleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    init();
  }

  private void init() {
    initPaint();
    initTextPaint();
  }

  private void initPaint() {
    paint = new Paint();
    paint.setAntiAlias(true);//抗锯齿
    paint.setStyle(Paint.Style.FILL);//实心
  }

  private void initTextPaint() {
    textPaint = new TextPaint();
    textPaint.setColor(0xffffffff);
    textPaint.setAntiAlias(true);
    textPaint.setTextAlign(Paint.Align.CENTER);//绝对居中
    textPaint.setStyle(Paint.Style.FILL);
    textBounds = new Rect();
  }

  /**
   * Parses the color string. When it is empty, or Color.parseColor throws, the error is logged and
   * a fixed default color is used.
   */
  private int getColor() {
    if (!TextUtils.isEmpty(color)) {
      try {
        return Color.parseColor(color);
      } catch (Exception e) {
        Logger.logError(e);
      }
    }
    return Color.parseColor("#ffae40");
  }

  /**
   * A size of 0 or less means setTextSizeRes was never called, so the font_size_normal dimension
   * is used.
   */
  private int getTextSize() {
    return textSize <= 0 ? context.getResources().getDimensionPixelOffset(R.dimen.font_size_normal) : textSize;
  }

  /**
   * 绘制实心圆形
   */
  private void drawCircle(Canvas canvas) {
    canvas.save();
    paint.setColor(getColor());
    paint.setAlpha(alpha);
    canvas.drawCircle(centerX, centerY, radius, paint);
    canvas.restore();
  }

  /**
   * 绘制文字
   */
  private void drawText(Canvas canvas) {
    if (TextUtils.isEmpty(text)) {
      return;
    }
    textPaint.setTextSize(getTextSize());
    textPaint.getTextBounds(text, 0, text.length(), textBounds);

    Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
    // Moves the baseline so that the font's full top-to-bottom box is centered on centerY. For top
    // -30, bottom 8 and centerY 50: (8 + 30) / 2 = 19, so the baseline is 50 + 19 - 8 = 61.
    int baseLine = centerY + (fm.bottom - fm.top) / 2 - fm.bottom;
    canvas.drawText(text, centerX, baseLine, textPaint);
  }

  public CircleTextView setText(String text) {
    this.text = text;
    return this;
  }

  public CircleTextView setTextSizeRes(int res) {
    this.textSize = context.getResources().getDimensionPixelOffset(res);
    return this;
  }

  public CircleTextView setAlpha(int alpha) {
    this.alpha = alpha;
    return this;
  }

  public CircleTextView setDimmed(boolean dimmed) {
    // 172 of 255 gives about 67% opacity for the dimmed state.
    setAlpha(dimmed ? 172 : 255);
    return this;
  }

  public CircleTextView setColor(String color) {
    this.color = color;
    return this;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    drawCircle(canvas);
    drawText(canvas);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    int width = MeasureSpec.getSize(widthMeasureSpec);
    int height = MeasureSpec.getSize(heightMeasureSpec);

    centerX = width / 2;
    centerY = height / 2;

    // The radius is half the measured height, so the circle spans the view's full height around
    // its center.
    radius = centerY;
  }
}
