/*
 * Picasso transformation that blurs each image with BlurTool at a fixed radius, returning the
 * original when the radius is not positive or blurring throws.
 */
package com.dorratec.consignor.moudle.wxmoudle.adapter;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

public class BlurTransformation implements Transformation {
    //模糊半径
    private int mRadius ;

    public BlurTransformation(int radius ){
        mRadius = radius;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        if(mRadius<=0){
            return source ;
        }
        Bitmap blurred = source;
        try{
            blurred = BlurTool.blur(source, mRadius);
        }catch(Exception e){
            //如果模糊图片失败返回原始图片
        }
        // Recycle the input only when a new bitmap replaced it; after a failed blur both names
        // point to the same bitmap.
        if (blurred != source) {
            source.recycle();
        }
        return blurred;
    }

    @Override
    public String key() {
        return "BlurTransformation(radius=" + mRadius + ")";
    }
}
