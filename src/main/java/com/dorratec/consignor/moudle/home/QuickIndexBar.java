/*
 * Custom view that draws A to Z in a vertical column and reports the letter under the finger
 * through OnLetterUpdateListener. onSizeChanged splits the view's height into 26 equal cells.
 * onDraw centres each letter in its cell, and onTouchEvent maps the touch y back to a cell index,
 * so both depend on that sizing having run. touchIndex is shared: touch handling sets it, and
 * drawing paints that letter grey.
 */
package com.dorratec.consignor.moudle.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.dorratec.consignor.R;

public class QuickIndexBar extends View {
    private static final String TAG = "TAG";
    /**
     * 索引字母
     */
    private static final String[] LETTERS = new String[]{"A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    /**
     * 字母宽  总宽度
     */

    private int cellWidth;
    /**
     * 字母高     总高度的个字母平分
     */
    private float cellHeight;
    private Paint mPaint;

    private OnLetterUpdateListener listener;

    public OnLetterUpdateListener getListener() {
        return listener;
    }

    public void setListener(OnLetterUpdateListener listener) {
        this.listener = listener;
    }

    public QuickIndexBar(Context context) {
        this(context, null);
    }

    public QuickIndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickIndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.BLACK);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < LETTERS.length; i++) {
            String test = LETTERS[i];

            //确定text x
            float textWight = mPaint.measureText(test);//测量出text实际占用空间
            // Centres the letter horizontally: half the cell width minus half the measured text
            // width.
            int x = (int) (cellWidth / 2f - textWight / 2f);

            //确定text y
            Rect rect = new Rect();
            mPaint.getTextBounds(test, 0, test.length(), rect);//获取出text范围
            int textHight = rect.height();//获取范围高度
            // The baseline is the cell's vertical centre plus half the glyph height, shifted down
            // by i cells; e.g. cellHeight 20 and text height 10 put letter 2 at 10 + 5 + 40 = 55.
            int y = (int) (cellHeight / 2f + textHight / 2f + i * cellHeight);


            //绘制
            mPaint.setTextSize(getResources().getDimension(R.dimen.quick_index_bar_text_size));
            mPaint.setColor(touchIndex == i ? Color.GRAY:getResources().getColor(R.color.btn_blue));
            canvas.drawText(test, x, y, mPaint);
        }

    }

    /**
     * Index of the letter under the finger, or -1 when no touch is active; that letter is drawn
     * grey.
     */
    int touchIndex = -1;

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        //获取事件类型
        int action = MotionEventCompat.getActionMasked(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                //根据y 确定touch的track的位置
                int index = (int) (event.getY() / cellHeight);
                if (index >= 0 && index < LETTERS.length) {
                    // The listener fires only when the letter changes, not on every event inside
                    // the same cell.
                    if (index != touchIndex) {

                        if (listener != null) {
                            listener.onLetterUpdate(LETTERS[index]);
                        }
                        Log.d(TAG, "onTouchEvent: " + LETTERS[index]);
                        touchIndex = index;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                index = (int) (event.getY() / cellHeight);
                if (index >= 0 && index < LETTERS.length) {
                    if (index != touchIndex) {

                        if (listener != null) {
                            listener.onLetterUpdate(LETTERS[index]);
                        }
                        Log.d(TAG, "onTouchEvent: " + LETTERS[index]);
                        touchIndex = index;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Lifting the finger clears the highlight, and invalidate below redraws all
                // letters in the normal colour.
                touchIndex = -1;
                break;
        }
        invalidate();
        // Consuming every event keeps the move and up events arriving after the down.
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        cellWidth = getMeasuredWidth();
        // Multiplying by 1f makes the division floating point, so cells are not truncated to whole
        // pixels.
        cellHeight = getMeasuredHeight() * 1f / LETTERS.length;
    }

    /**
     * 像素转换dip
     */
    public int px2dip(Context context, float pxValue) {
        // Divides by screen density and adds 0.5 before truncating, which rounds; e.g. 31 px at
        // density 2 gives 15.5 + 0.5, so 16.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public interface OnLetterUpdateListener {
        void onLetterUpdate(String letter);
    }
}
