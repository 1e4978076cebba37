/*
 * Grid of image thumbnails built from a list of Objects, each a String URL or an Integer drawable
 * resource. refreshImages stores the list, and displayGridImages wraps each entry in a GridImage.
 * In edit mode it appends an add-button item while fewer than maxItem entries exist, and builds a
 * Picasso-backed QuickAdapter whose clicks go to OnItemClickEvent. In display mode the view builds
 * no adapter, so a caller passes one to setViewAdapter, whose clicks open ImageOnlyDisplayActivity
 * at the tapped position. displayGridImages reads maxItem, isOnlyDisplay and defaultIamge, and the
 * constructors already ran it with the defaults, so setter changes apply on the next
 * refreshImages.
 */
package com.dorratec.consignor.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.cx.tools.adapter.BaseAdapterHelper;
import com.cx.tools.adapter.QuickAdapter;
import com.squareup.picasso.Picasso;
import com.util.core.activty.ImageOnlyDisplayActivity;
import com.dorratec.consignor.R;
import com.dorratec.consignor.view.entity.GridImage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BaseGridView extends GridView {
    /**
     * Caller-supplied entries; refreshImages keeps this reference, and getImages hands the same
     * list back.
     */
    private List<Object> images;
    private Context context;
    /**
     * Only decides whether the add button appears; entries beyond this count are all still shown.
     */
    private int maxItem = 4;
    private boolean isOnlyDisplay = true;
    private Integer defaultIamge = R.mipmap.add;
    /**
     * Wrapped entries the adapter shows, rebuilt on each refresh; a click that opens
     * ImageOnlyDisplayActivity also reads this list.
     */
    private List<GridImage> gridImages = new ArrayList<>();
    private OnItemClickEvent onItemClickEvent;

    public BaseGridView(Context context) {
        super(context);
        initGridImage(context);
    }

    public OnItemClickEvent getOnItemClickEvent() {
        return onItemClickEvent;
    }

    public void setOnItemClickEvent(OnItemClickEvent onItemClickEvent) {
        this.onItemClickEvent = onItemClickEvent;
    }

    //提交Item点击事件
    public interface OnItemClickEvent {
        void onItemClick(GridImage imageView, int position);
    }

    public BaseGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGridImage(context);
    }

    public BaseGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initGridImage(context);
    }

    private void initGridImage(Context context) {
        this.context = context;
        displayGridImages();
    }

    private void initAdapter() {
        // Only edit mode gets this adapter; in display mode the method does nothing, and an
        // adapter must come from setViewAdapter.
        if (!isOnlyDisplay) {
            final QuickAdapter imageAdapter = new QuickAdapter<GridImage>(context, R.layout.item_image, gridImages) {
                @Override
                protected void convert(BaseAdapterHelper helper, GridImage item) {
                    // String entries load from the URL with a placeholder, and an empty string
                    // shows the loading image. Integer entries load as a drawable resource, and
                    // other types are not loaded.
                    if (item.getUrl() instanceof String) {
                        StringBuffer img = new StringBuffer();
                        img.append((String) item.getUrl());
                        if (!TextUtils.isEmpty(img.toString())) {
                            Picasso.with(context)
                                    .load(img.toString())
                                    .placeholder(R.mipmap.loading_def_img)
                                    .into((ImageView) helper.getView(R.id.image));
                        } else {
                            Picasso.with(context)
                                    .load(R.mipmap.loading_def_img)
                                    .into((ImageView) helper.getView(R.id.image));
                        }
                    } else if (item.getUrl() instanceof Integer) {
                        Picasso.with(context)
                                .load((Integer) item.getUrl())
                                .placeholder(R.mipmap.loading_def_img)
                                .into((ImageView) helper.getView(R.id.image));
                    }
                }
            };
            setAdapter(imageAdapter);
            setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // In edit mode, the GridImage at the tapped position, which may be the add
                    // button, goes to the listener. Nothing happens when no listener is set.
                    if (!(onItemClickEvent == null || isOnlyDisplay)) {  // 不是只显示图片
                        GridImage gridImage = (GridImage) imageAdapter.getItem(position);
                        onItemClickEvent.onItemClick(gridImage, position);  // 添加和删除事件处理
                    }
                    if (isOnlyDisplay) {  // 只显示图片
                        Intent intent = new Intent(context, ImageOnlyDisplayActivity.class);
                        intent.putExtra("EXTRA_DEFAULT_DISPLAY_ID", position);
                        intent.putExtra("default_display_list", (Serializable) covertToImageList(gridImages));
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    public boolean isOnlyDisplay() {
        return isOnlyDisplay;
    }

    public void setOnlyDisplay(boolean onlyDisplay) {
        isOnlyDisplay = onlyDisplay;
    }

    public List<Object> getImages() {
        return images;
    }

    public void refreshImages(List<Object> images) {
        this.images = images;
        displayGridImages();
    }

    public int getMaxItem() {
        return maxItem;
    }

    public void setMaxItem(int maxItem) {
        this.maxItem = maxItem;
    }

    /**
     * 把GridImage 列表 转换成 Object 列表
     */
    public static List<Object> covertToImageList(List<GridImage> gridImages) {
        // Drops add-button items, so the list holds only real entries, in their original order.
        List<Object> urlImages = new ArrayList<>();
        for (GridImage image : gridImages) {
            if (!image.isButton()) {
                urlImages.add(image.getUrl());
            }
        }
        return urlImages;
    }

    /**
     * 把Object 列表转换成GridImage 列表
     */
    public static List<GridImage> covertToGridImage(List<Object> gridImages) {
        List<GridImage> gridImageList = new ArrayList<>();
        for (Object image : gridImages) {
            GridImage gridImage = new GridImage();
            gridImage.setUrl(image);
            gridImageList.add(gridImage);
        }

        return gridImageList;
    }

    /**
     * 判断GridImageListview里面 是否含有添加按钮
     */
    public static GridImage hasGridImageButton(List<GridImage> images) {
        // Returns the first item marked as a button, or null for a null or empty list or one
        // without a button.
        if (images != null && images.size() > 0) {
            for (GridImage image : images) {
                if (image.isButton()) {
                    return image;
                }
            }
        }
        return null;
    }

    /**
     * The adapter is installed only in display mode; in edit mode the call is ignored. A click
     * opens ImageOnlyDisplayActivity with the view's own gridImages, not the adapter's items, at
     * the tapped position.
     */
    public void setViewAdapter(final QuickAdapter imageAdapter) {
        if (isOnlyDisplay) {  // 展示
            setAdapter(imageAdapter);
            setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (!(onItemClickEvent == null || isOnlyDisplay)) {  // 不是只显示图片
                        GridImage gridImage = (GridImage) getAdapter().getItem(position);
                        onItemClickEvent.onItemClick(gridImage, position);  // 添加和删除事件处理
                    }

                    if (isOnlyDisplay) {  // 只显示图片
                        Intent intent = new Intent(context, ImageOnlyDisplayActivity.class);
                        intent.putExtra("EXTRA_DEFAULT_DISPLAY_ID", position);
                        intent.putExtra("default_display_list", (Serializable) covertToImageList(gridImages));
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    private void displayGridImages() {
        if (gridImages == null) {
            gridImages = new ArrayList<>();
        } else {
            gridImages.clear();
        }
        if (!isOnlyDisplay) {  // 显示带添加按钮的网格
            GridImage gridButton = hasGridImageButton(gridImages);
            if (gridButton != null) {
                gridImages.remove(gridButton);
            }
            if (images != null) {
                List<GridImage> gridImageTmp = covertToGridImage(images);
                gridImages.addAll(gridImageTmp);
            }
            // Example: with maxItem 4, three images give three cells plus the button, while four
            // images give no button.
            if (gridImages != null && gridImages.size() < maxItem) {
                GridImage gridImage = new GridImage();
                gridImage.setUrl(defaultIamge);
                gridImage.setButton(true);
                gridImages.add(gridImage);
            }

            // A new adapter is built on each edit-mode refresh, set on the grid, then filled by
            // the replaceAll below.
            initAdapter();
        } else {   // 只显示图片
            // A null or empty images list leaves gridImages empty because of the clear above.
            if (images != null && images.size() > 0) {
                List<GridImage> gridImageTmp = covertToGridImage(images);
                gridImages.clear();
                gridImages.addAll(gridImageTmp);
            }
        }

        // The cast relies on QuickAdapter, the type both initAdapter and setViewAdapter install;
        // before any adapter is set, this step is skipped.
        if (getAdapter() != null) {
            ((QuickAdapter) getAdapter()).replaceAll(gridImages);
        }
    }

    public Integer getDefaultIamge() {
        return defaultIamge;
    }

    public void setDefaultIamge(Integer defaultIamge) {
        this.defaultIamge = defaultIamge;
    }

    /**
     * Splits comma-separated text into GridImage items holding String URLs. String.split drops
     * trailing empty pieces, so a,b, gives two items, while a,,b gives three, and convert shows
     * the empty middle one as the loading image.
     */
    public static List<GridImage> coverToList(String images) {
        List<GridImage> gridImages = new ArrayList<>();
        if (!TextUtils.isEmpty(images)) {
            String[] objs = images.split(",");
            if (objs != null && objs.length > 0) {
                for (String img : objs) {
                    GridImage gridImage = new GridImage();
                    gridImage.setUrl(img);
                    gridImages.add(gridImage);
                }
            }
        }
        return gridImages;
    }

    /**
     * Same split as coverToList, but returns the raw Strings, ready for refreshImages; null or
     * empty text gives an empty list.
     */
    public static List<Object> covertToList(String images) {
        List<Object> objects = new ArrayList<>();
        if (!TextUtils.isEmpty(images)) {
            String[] objs = images.split(",");
            if (objs != null && objs.length > 0) {
                for (String obj : objs) {
                    objects.add(obj);
                }
            }
        }
        return objects;
    }
}
