/*
 * Weex image loader backed by Picasso: image components call setImage, and the requested quality
 * and strategy are ignored.
 */
package com.dorratec.consignor.moudle.wxmoudle.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.taobao.weex.adapter.IWXImgLoaderAdapter;
import com.taobao.weex.common.WXImageStrategy;
import com.taobao.weex.dom.WXImageQuality;
import com.dorratec.consignor.R;

public class ImageAdapter implements IWXImgLoaderAdapter
{
    private Context mContext;

    public ImageAdapter(Context context)
    {
        mContext = context;
    }

    @Override
    public void setImage(String url, ImageView view, WXImageQuality quality, WXImageStrategy strategy)
    {
        // An empty or null URL loads the bundled default image; otherwise that image serves as the
        // placeholder while loading and as the fallback on error.
        if (TextUtils.isEmpty(url))
            Picasso.with(mContext).load(R.mipmap.loading_def_img).into(view);
        else
            Picasso.with(mContext)
                    .load(url)
                    .placeholder(R.mipmap.loading_def_img)
                    .error(R.mipmap.loading_def_img)
                    .into(view);
    }
}
