/*
 * Custom view that draws starCount vector stars and can optionally take a rating from a tap. Sizes
 * are in pixels: the constructor seeds them from screen density, and onMeasure overrides them when
 * the height is exact. onDraw fills each star by comparing its index with star, and onTouchEvent
 * turns the x of a tap into a whole-star rating. The size setters neither measure nor redraw, so
 * update must follow them.
 */
package com.dorratec.consignor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 星级评分：画 starCount 颗星，前 star 颗实心(小数部分画半颗)。可点击时点第几颗就评几星。
 * 改了大小、间距或星数后调用 update 重新布局。
 */
public class RatingBar extends View {

	private static final int FILL_COLOR = Color.rgb(0xff, 0xb4, 0x00);

	private static final int EMPTY_COLOR = Color.rgb(0xdd, 0xdd, 0xdd);

	private int starCount = 5;

	private float star;

	private float starImageWidth;

	private float starImageHeight;

	private int imagePadding;

	private boolean mClickable;

	private Drawable starHalfDrawable;

	private OnRatingChangeListener onRatingChangeListener;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public interface OnRatingChangeListener {
		void onRatingChange(float RatingCount);
	}

	public RatingBar(Context context) {
		this(context, null);
	}

	public RatingBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		// Example: at density 2, stars are 28 px with 4 px gaps.
		starImageWidth = 14 * density;
		starImageHeight = 14 * density;
		imagePadding = (int) (2 * density);
	}

	public void setStarCount(int starCount) {
		this.starCount = starCount;
	}

	public void setStar(float star) {
		this.star = star;
		invalidate();
	}

	public void setStarImageWidth(float starImageWidth) {
		this.starImageWidth = starImageWidth;
	}

	public void setStarImageHeight(float starImageHeight) {
		this.starImageHeight = starImageHeight;
	}

	public void setImagePadding(int imagePadding) {
		this.imagePadding = imagePadding;
	}

	public void setmClickable(boolean clickable) {
		this.mClickable = clickable;
	}

	/**
	 * 半颗星改用这张图
	 */
	public void setStarHalfDrawable(Drawable starHalfDrawable) {
		this.starHalfDrawable = starHalfDrawable;
		invalidate();
	}

	public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
		this.onRatingChangeListener = onRatingChangeListener;
	}

	public void update() {
		requestLayout();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 高度固定时星星随高度缩放
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
			// An exact height makes the stars square at that height minus the vertical padding,
			// replacing any width set through setStarImageWidth.
			float size = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
			starImageWidth = size;
			starImageHeight = size;
		}
		// Example: five 28 px stars with 4 px gaps give 160 px plus the horizontal padding; the
		// gap after the last star is included.
		int width = (int) (starCount * (starImageWidth + imagePadding)) + getPaddingLeft() + getPaddingRight();
		int height = (int) starImageHeight + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (int i = 0; i < starCount; i++) {
			float left = getPaddingLeft() + i * (starImageWidth + imagePadding);
			float top = getPaddingTop();
			Path path = starPath(left, top, starImageWidth, starImageHeight);
			// Example for star 3.5: indices 0 to 2 are full, index 3 is half filled and index 4 is
			// empty.
			if (star >= i + 1) {
				paint.setColor(FILL_COLOR);
				canvas.drawPath(path, paint);
			} else if (star > i) {
				// When a half drawable is set, it is used for any fraction, not just one half.
				if (starHalfDrawable != null) {
					starHalfDrawable.setBounds((int) left, (int) top, (int) (left + starImageWidth), (int) (top + starImageHeight));
					starHalfDrawable.draw(canvas);
				} else {
					paint.setColor(EMPTY_COLOR);
					canvas.drawPath(path, paint);
					canvas.save();
					// The clip width is the fractional part times the star width, so 3.5 fills the
					// left half of the fourth star.
					canvas.clipRect(left, top, left + starImageWidth * (star - i), top + starImageHeight);
					paint.setColor(FILL_COLOR);
					canvas.drawPath(path, paint);
					canvas.restore();
				}
			} else {
				paint.setColor(EMPTY_COLOR);
				canvas.drawPath(path, paint);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!mClickable) {
			return super.onTouchEvent(event);
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// Example: with a 32 px stride and no padding, x = 70 gives 70/32 = 2, plus one, so
			// three stars.
			int count = (int) ((event.getX() - getPaddingLeft()) / (starImageWidth + imagePadding)) + 1;
			// Clamped to 1..starCount, so a tap on the padding or beyond still gives a valid
			// rating; a touch never sets a fraction.
			star = Math.max(1, Math.min(starCount, count));
			invalidate();
			if (onRatingChangeListener != null) {
				onRatingChangeListener.onRatingChange(star);
			}
		}
		// Consuming every event while clickable is what lets the ACTION_UP reach this view.
		return true;
	}

	/**
	 * 五角星轮廓，外接矩形为 (left, top, width, height)
	 */
	private static Path starPath(float left, float top, float width, float height) {
		Path path = new Path();
		float cx = left + width / 2;
		float cy = top + height / 2;
		float outer = Math.min(width, height) / 2;
		float inner = outer * 0.4f;
		for (int k = 0; k < 10; k++) {
			// Ten points at 36-degree steps from the top, alternating between the outer and inner
			// radius; y is subtracted because screen y grows downward.
			double angle = Math.PI / 2 + k * Math.PI / 5;
			float r = k % 2 == 0 ? outer : inner;
			float x = (float) (cx + r * Math.cos(angle));
			float y = (float) (cy - r * Math.sin(angle));
			if (k == 0) path.moveTo(x, y);
			else path.lineTo(x, y);
		}
		path.close();
		return path;
	}
}
