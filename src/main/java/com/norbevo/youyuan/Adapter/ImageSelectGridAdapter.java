/*
 * Fills a RecyclerView with one square cell per selected picture, followed by an add cell while
 * the selection is under the limit. getItemCount and getItemViewType share one rule: the add cell
 * sits at index mSelectList.size(). So onCreateViewHolder builds a TextView or an ImageView by
 * type, and onBindViewHolder either wires the add listener or shows the picture's compressed file
 * and forwards taps. Neither setter calls a notify method, so after changing the list or the limit
 * the caller must notify the adapter itself.
 */
package com.norbevo.youyuan.Adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.xuexiang.xui.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The selected images, then an add cell while fewer than the maximum are selected.
 */
public class ImageSelectGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    private final Context mContext;
    private final OnAddPicClickListener mOnAddPicClickListener;
    /**
     * Kept by reference, so items the caller adds to the same list show up here once the adapter
     * is notified.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    private int mSelectMax = 9;
    private OnItemClickListener mOnItemClickListener;

    public interface OnAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public ImageSelectGridAdapter(Context context, OnAddPicClickListener onAddPicClickListener) {
        mContext = context;
        mOnAddPicClickListener = onAddPicClickListener;
    }

    public void setSelectList(List<LocalMedia> selectList) {
        mSelectList = selectList;
    }

    public void setSelectMax(int selectMax) {
        mSelectMax = selectMax;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Example with the limit at 9: 3 pictures give 4 items, the last being the add cell; 9
        // pictures give 9 items and no add cell.
        return mSelectList.size() < mSelectMax ? mSelectList.size() + 1 : mSelectList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // At the limit this index is past getItemCount, so the add cell is never asked for.
        return position == mSelectList.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_ADD) {
            TextView add = new TextView(mContext);
            add.setText("添加图片");
            add.setGravity(Gravity.CENTER);
            add.setTextColor(Color.parseColor("#666666"));
            add.setBackgroundColor(Color.parseColor("#EEEEEE"));
            view = add;
        } else {
            ImageView image = new ImageView(mContext);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view = image;
        }
        // Both kinds get the same 72dp square with 4px margins, so the add cell lines up with the
        // pictures.
        int size = DensityUtils.dp2px(mContext, 72);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(4, 4, 4, 4);
        view.setLayoutParams(params);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.itemView.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            return;
        }
        ((ImageView) holder.itemView).setImageBitmap(BitmapFactory.decodeFile(mSelectList.get(position).getCompressPath()));
        // getAdapterPosition is read at tap time rather than captured at bind time, so the
        // reported index stays right if items move after binding; with no item listener set the
        // tap does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }
}
