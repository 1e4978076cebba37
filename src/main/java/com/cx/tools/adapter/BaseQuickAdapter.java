package com.cx.tools.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 这是AdapterView类视图的adapter
 */
public abstract class BaseQuickAdapter<T, H extends BaseAdapterHelper> extends BaseAdapter {
    protected static final String TAG = "BaseQuickAdapter";
    protected final List<T> data;
    protected final Context context;
    protected int layoutResId;
    protected boolean displayIndeterminateProgress = false;
    protected MultiItemTypeSupport<T> mMultiItemSupport;

    /**
     * Create a QuickAdapter.
     *
     * @param context 上下文
     * @param layoutResId 布局的资源id
     * @param items List of the items needed to populate the adapter.
     */
    public BaseQuickAdapter(Context context, int layoutResId, List<T> items) {
        // Items are copied, so later changes to the caller's list do not reach the adapter. A null
        // list gives an empty adapter.
        data = items == null ? new ArrayList<T>() : new ArrayList<>(items);
        this.context = context;
        this.layoutResId = layoutResId;
    }

    /**
     * Here layoutResId stays 0; layouts come from multiItemSupport.
     */
    public BaseQuickAdapter(Context context, ArrayList<T> items, MultiItemTypeSupport<T> multiItemSupport) {
        this.mMultiItemSupport = multiItemSupport;
        data = items == null ? new ArrayList<T>() : new ArrayList<>(items);
        this.context = context;
    }

    /**
     * Create a QuickAdapter with an empty list of items.
     *
     * @param context 上下文
     * @param layoutResId 布局的资源id
     */
    public BaseQuickAdapter(Context context, int layoutResId) {
        this(context, layoutResId, null);
    }

    @Override
    public int getCount() {
        // One extra row at the end holds the progress indicator, so 5 items with progress on give
        // a count of 6.
        return data.size() + (displayIndeterminateProgress ? 1 : 0);
    }

    @Override
    public T getItem(int position) {
        // Past the data, which is the progress row, the item is null.
        if (position >= data.size()) {
            return null;
        }
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * If the Item is not enabled, it will not be clickable nor will the child
     * view the Item will receive any rendered state (such as with a button for example)
     * 如果不启用该项目，则无法单击，也无法使该项目成为子视图将接收任何渲染状态(例如使用按钮)
     */
    @Override
    public boolean isEnabled(int position) {
        // The progress row cannot be clicked.
        return position < data.size();
    }

    @Override
    public int getViewTypeCount() {
        // Type 0 is kept for the progress row. A single layout uses type 1, giving 2 types. A
        // multi-item source gets its count plus 1, so its types must lie in 1..count.
        return mMultiItemSupport != null ? mMultiItemSupport.getViewTypeCount() + 1 : 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (displayIndeterminateProgress) {
            return mMultiItemSupport != null
                    ? (position < data.size() ? mMultiItemSupport.getItemViewType(position, data.get(position)) : 0)
                    : (position < data.size() ? 1 : 0);
        } else {
            if (mMultiItemSupport != null) {
                // Without the progress row, every position is inside data, so get cannot go out of
                // range.
                return mMultiItemSupport.getItemViewType(position, data.get(position));
            }
            return position < data.size() ? 1 : 0;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Type 0 always draws the progress row. Android only recycles views of the same type, so
        // convertView here is a progress container or null.
        if (getItemViewType(position) == 0) {
            return createIndeterminateProgressView(convertView, parent);
        }
        H helper = getAdapterHelper(position, convertView, parent);
        T item = getItem(position);
        helper.setAssociatedObject(item);
        convert(helper, item);
        return helper.getView();
    }

    private View createIndeterminateProgressView(View convertView, ViewGroup parent) {
        if (convertView == null) {
            FrameLayout container = new FrameLayout(context);
            container.setForegroundGravity(Gravity.CENTER);
            container.addView(new ProgressBar(context));
            convertView = container;
        }
        return convertView;
    }

    /**
     * Called when rendering the item.
     *
     * @param helper 为视图保持者
     * @param item   要显示的项
     */
    protected abstract void convert(H helper, T item);

    /**
     * [在数据的末尾添加新的项目]
     *
     * @param item 接收的项
     */
    public void add(T item) {
        data.add(item);
        notifyDataSetChanged();
    }

    /**
     * 在某个位置添加新的项目
     * @param position 接收项数据的位置
     * @param item 添加的项目
     */
    public void add(int position, T item) {
        data.add(position, item);
        notifyDataSetChanged();
    }

    /**
     * 在数据的末尾添加新的项目列表
     *
     * @param items item的列表
     */
    public void addAll(List<T> items) {
        data.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * 更改数据集中的一个项目
     *
     * @param oldItem 原始项
     * @param newItem 新的项目
     */
    public void set(final T oldItem, final T newItem) {
        set(data.indexOf(oldItem), newItem);
    }

    /**
     * [更改数据集中的一个项目]
     *
     * @param index   项目的索引
     * @param item 接收项
     */
    public void set(int index, T item) {
        // Index -1, which set(oldItem, newItem) passes when oldItem is absent, throws
        // IndexOutOfBoundsException.
        data.set(index, item);
        notifyDataSetChanged();
    }

    /**
     * [移除数据集里的某项]
     *
     * @param item The item to remove from the data set.要从数据集中移除的项目。
     */
    public void remove(T item) {
        // Removes only the first equal element. The adapter is notified even when nothing was
        // removed.
        data.remove(item);
        notifyDataSetChanged();
    }

    /**
     * 从数据集中删除指定位置的某一项
     * @param position 应删除的项的数据位置
     */
    public void remove(int position) {
        data.remove(position);
        notifyDataSetChanged();
    }

    /**
     * 返回适配器中数据的引用
     * this is reference of the data in the adapter
     */
    public List<T> getAll() {
        // This is the live list; changes made through it appear only after notifyDataSetChanged.
        return data;
    }


    /**
     * 用项目列表替换所有项目，并调用notifyDataSetChanged()
     *
     * @param items replacements items
     */
    public void replaceAll(List<T> items) {
        // The list is cleared before copying, so passing the list from getAll() leaves the adapter
        // empty. A null list throws after the data has already been cleared.
        data.clear();
        data.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * @param item The object that may be in the data set.有可能在数据集中的对象
     * @return 如果数据包含该项，则为True。
     */
    public boolean contains(T item) {
        return data.contains(item);
    }

    /**
     * 从数据集中删除所有元素
     */
    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * 为displayIndeterminateProgress设置新值，如果它改变了，则调用notifyDataSetChanged()
     *
     * @param value The new value.
     */
    public void showIndeterminateProgress(boolean value) {
        // Notifies only on a real change, so repeated calls with the same value cost nothing.
        if (value != displayIndeterminateProgress) {
            displayIndeterminateProgress = value;
            notifyDataSetChanged();
        }
    }

    /**
     * 创建适配器助手
     *
     * @param position item的位置
     * @param convertView 可复用的视图
     * @param parent 父视图
     * @return adapterHelper
     */
    protected abstract H getAdapterHelper(int position, View convertView, ViewGroup parent);
}
