/*
 * Generic RecyclerView adapter that keeps its items in a list and inflates either one row layout
 * or, with a MultiItemTypeSupport, a layout chosen per view type, leaving the filling of each row
 * to the subclass's convert. onCreateViewHolder wraps every row in a BaseAdapterHelper and makes
 * the adapter its click listener. onBindViewHolder stores the row's position in the view tag,
 * which onClick reads back for the OnItemClickListener. Each list-changing method edits the list
 * and then calls notifyDataSetChanged, so all rows are rebound.
 */
package com.cx.tools.recycle.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, H extends BaseAdapterHelper> extends
        RecyclerView.Adapter<BaseAdapterHelper> implements View.OnClickListener {

    private OnItemClickListener mOnItemClickListener = null;
    protected static final String TAG = "BaseQuickAdapter";
    protected int layoutResId;
    /**
     * Never null: the constructors substitute an empty ArrayList when no list is given.
     */
    protected final List<T> data;
    protected final Context context;
    protected MultiItemTypeSupport<T> mMultiItemTypeSupport;

    protected BaseQuickAdapter(Context context, int layoutResId) {
        this(context, layoutResId, null);
    }

    protected BaseQuickAdapter(Context context, MultiItemTypeSupport<T> multiItemTypeSupport) {
        this(context, multiItemTypeSupport, null);
    }

    protected BaseQuickAdapter(Context context, int layoutResId, List<T> data) {
        // The given list is kept as is, so it is shared with the caller; the multi-type
        // constructor below copies it instead.
        this.data = data == null ? new ArrayList<T>() : data;
        this.context = context;
        this.layoutResId = layoutResId;
    }

    protected BaseQuickAdapter(Context context, MultiItemTypeSupport<T> multiItemTypeSupport, List<T> data) {
        this.context = context;
        this.data = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
        mMultiItemTypeSupport = multiItemTypeSupport;
    }

    /**
     * Called from onBindViewHolder on each bind with the row's helper and its item; subclasses set
     * the row's views here.
     */
    protected abstract void convert(H helper, T item);

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * return the item at the specified position.
     *
     * @param i The index of the item to return.
     * @return The item at the specified position.
     */
    public T getItem (int i) {
        // Indexes past the end give null rather than an exception; a negative index still goes to
        // List.get.
        if (i >= data.size()) {
            return null;
        }
        return data.get(i);
    }

    @Override
    public int getItemViewType(int position) {
        // Without a MultiItemTypeSupport every row has the default view type, so one layout serves
        // all rows.
        if (mMultiItemTypeSupport != null) {
            return mMultiItemTypeSupport.getItemViewType(position, getItem(position));
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public BaseAdapterHelper onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        BaseAdapterHelper holder;
        View view;
        // The layout comes from the type returned by getItemViewType, so both methods of
        // MultiItemTypeSupport must agree on type values.
        if (mMultiItemTypeSupport != null) {
            int layout = mMultiItemTypeSupport.getLayoutId(viewType);
            view = LayoutInflater.from(viewGroup.getContext()).inflate(layout, viewGroup, false);
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false);
        }

        view.setOnClickListener(this);
        holder = new BaseAdapterHelper(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseAdapterHelper viewHolder, int position) {
        // Set on each bind, not at creation, because a recycled view moves to new positions;
        // onClick reads this tag.
        viewHolder.itemView.setTag(position);
        convert((H) viewHolder, getItem(position));
    }

    /**
     * ItemView的点击事件
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        if (null != mOnItemClickListener) {
            mOnItemClickListener.onItemClick(view, (Integer) view.getTag());
        }
    }

    /**
     * 设置ItemView的点击监听器
     *
     * @param mOnItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * ItemView的点击监听器的定义
     */
    public static interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    public void add(T item) {
        data.add(item);
        notifyDataSetChanged();
    }

    public void addAll(List<T> items) {
        data.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * indexOf returns -1 when oldItem is absent, and set(-1, ...) then throws, so oldItem must be
     * in the list.
     */
    public void set(T oldItem, T newItem) {
        set(data.indexOf(oldItem), newItem);
    }

    public void set(int index, T item) {
        data.set(index, item);
        notifyDataSetChanged();
    }

    public void remove(T item) {
        data.remove(item);
        notifyDataSetChanged();
    }

    public void remove(int index) {
        data.remove(index);
        notifyDataSetChanged();
    }

    /**
     * The list object itself is kept, so a list shared through the first constructor sees the new
     * contents too.
     */
    public void replaceAll(List<T> elem) {
        data.clear();
        data.addAll(elem);
        notifyDataSetChanged();
    }

    public boolean contains(T item) {
        return data.contains(item);
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

}
