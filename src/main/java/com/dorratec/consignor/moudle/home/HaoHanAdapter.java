/*
 * Binds a list of Colliery items into rows that show each name and, above the first item of each
 * group, the first letter of its pinyin as an index header. Rows are recycled through the
 * ViewHolder stored in the view tag, so findViewById runs only when a row is first inflated.
 */
package com.dorratec.consignor.moudle.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorratec.consignor.R;

import java.util.ArrayList;

public class HaoHanAdapter extends BaseAdapter{

    private ArrayList<Colliery> collieries ;
    private Context mContext ;
    public HaoHanAdapter(Context context , ArrayList<Colliery> collieries){
        mContext = context ;
        this.collieries = collieries ;

    }
    @Override
    public int getCount() {
        return collieries.size();
    }

    @Override
    public Object getItem(int i) {
        return collieries.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if(view ==null){
            view = View.inflate(mContext, R.layout.item_list,null);
        }
        ViewHolder holder = ViewHolder.getHolder(view);
        Colliery colliery = collieries.get(i);
        // The header shows only when this item's first pinyin letter differs from the previous
        // item's, so items must be sorted by pinyin to get one header per letter; e.g. "anshan",
        // "anyang", "baotou" show headers at positions 0 and 2.
        String value =  "" + colliery.getPinyin().charAt(0);
        // 首字母与上一项不同时才显示索引
        String value1 = null;
        if (i == 0) {
            value1 = value;
        } else {
            String s = "" + collieries.get(i - 1).getPinyin().charAt(0);
            if (!TextUtils.equals(s, value)) {
                value1 = value;
            }
        }
        // Visibility is set on every bind because a recycled row may still show a header from an
        // earlier item.
        holder.mIndex.setVisibility(value1 == null ? View.GONE : View.VISIBLE);
        holder.mIndex.setText(value);
        holder.mName.setText(colliery.getName());
        return view;
    }

    static class ViewHolder{

        TextView mIndex;
        TextView mName;

        public static ViewHolder getHolder(View view){

            // Once set, the tag holds the holder, so a recycled view returns it directly.
            Object tag = view.getTag();
            if(tag!=null){
                return (ViewHolder) tag;
            }else {
                ViewHolder holder = new ViewHolder();
                holder.mIndex = (TextView) view.findViewById(R.id.tv_index);
                holder.mName = (TextView) view.findViewById(R.id.tv_name);
                view.setTag(holder);
                return holder;

            }

        }

    }

}
