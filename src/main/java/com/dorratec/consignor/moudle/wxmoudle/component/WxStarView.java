/*
 * Weex component that shows a RatingBar of stars and maps Weex properties onto it. The host view
 * is built from attributes read out of a layout resource. setProperty converts each property and
 * calls update. mMax is shared state: width is split among mMax stars, so a later maxValue leaves
 * star sizes computed for the old count. When enabled is set, a listener is attached that fires
 * valueChanged with the new rating.
 */
package com.dorratec.consignor.moudle.wxmoudle.component;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Xml;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.Component;
import com.taobao.weex.dom.WXDomObject;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXVContainer;
import com.taobao.weex.utils.WXUtils;
import com.taobao.weex.utils.WXViewUtils;
import com.dorratec.consignor.R;
import com.dorratec.consignor.view.RatingBar;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

@Component(lazyload = false)
public class WxStarView extends WXComponent<RatingBar> {
    private Context _context;
    RatingBar ratingBarView;
    /**
     * Star count, 5 until maxValue is set.
     */
    private int mMax = 5;
    public WxStarView(WXSDKInstance instance, WXDomObject dom, WXVContainer parent) {
        super(instance, dom, parent);

    }
    @Override
    protected RatingBar initComponentHostView(@NonNull Context context) {
        _context = context;
        XmlResourceParser xml = context.getResources().getXml(R.layout.view_star_view);
        AttributeSet attrs =  Xml.asAttributeSet(xml);
        try {
            int eventType;
            // 跳到第一个开始标签或文档结尾
            do {
                eventType = xml.next();
            } while (eventType != XmlPullParser.START_TAG && eventType != XmlPullParser.END_DOCUMENT);
            // On failure this only logs; the RatingBar is still built from the parser's current
            // position.
            if (eventType != XmlPullParser.START_TAG) {
                Log.e("WxStarView","the xml file is error!\n");
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        ratingBarView = new RatingBar(context,attrs);
        // Closed only after the constructor has read attrs, since the AttributeSet reads through
        // this parser.
        xml.close();
        return ratingBarView;
    }

    @Override
    protected boolean setProperty(String key, Object param) {
        try{
            switch (key){
                case "width":
                     // Example: width 300 with mMax 5 gives 60 per star before pixel conversion;
                     // height and width are both set to it, so stars are square.
                     float width = WXViewUtils.getRealSubPxByWidth(WXUtils.getFloat(param)/mMax);
                     ratingBarView.setStarImageHeight(width);
                    ratingBarView.setStarImageWidth(width);
                    ratingBarView.update();
                    break;
                case "height":
                    // The height value itself is ignored; only a fixed padding of 10 is applied.
                    ratingBarView.setImagePadding(10);
                    ratingBarView.update();
                    break;
                case "enabled":
                    ratingBarView.setmClickable(WXUtils.getBoolean(param, true));
                    ratingBarView.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
                        @Override
                        public void onRatingChange(float RatingCount) {
                            Map<String,Object> dataMap = new HashMap<>();
                            dataMap.put("value",RatingCount);
                            fireEvent("valueChanged",dataMap);
                        }
                    });
                    ratingBarView.update();
                    break;
                // Accepted and ignored; returning true keeps it from reaching the base class.
                case "minValue":
                    return true;
                case "maxValue":
                    mMax = WXUtils.getInt(param);
                    ratingBarView.setStarCount(mMax);
                    ratingBarView.update();

                    return true;
                case "value":
                    ratingBarView.setStar( WXUtils.getFloat(param));

                  return true;
            }




        }catch(Exception e){
            e.printStackTrace();
        }
        // width, height and enabled also reach here, so the base component applies them too.
        return super.setProperty(key,param);
    }
}
