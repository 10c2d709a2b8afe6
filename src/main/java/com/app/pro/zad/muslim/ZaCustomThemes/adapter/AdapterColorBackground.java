/*
 * Shows colour swatches: each row's view takes its background from the int at that position. A tap
 * hands the position and this adapter's tag to an OnItemColorClickListener, so one listener can
 * tell which setting the swatch is for. Subclasses in this package choose the tag through the
 * package-private constructor.
 */
package com.app.pro.zad.muslim.ZaCustomThemes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pro.zad.muslim.R;
import com.app.pro.zad.muslim.utils.OnItemColorClickListener;

import java.util.List;

/**
 * Lists colour swatches, one packed ARGB int per row; a tap reports the row position with the
 * tag "COLOR_BACKGROUND".
 */
public class AdapterColorBackground extends RecyclerView.Adapter<AdapterColorBackground.ViewHolder> {

    private Context mContext;
    private List<Integer> mList;

    private OnItemColorClickListener mListener;
    /**
     * Set once per adapter and passed unchanged with every tap.
     */
    private final String mTag;

    public void setOnItemColorClickListener(OnItemColorClickListener listener) {
        mListener = listener;
    }

    public AdapterColorBackground(Context mContext, List<Integer> mList) {
        this(mContext, mList, "COLOR_BACKGROUND");
    }

    /**
     * Package-private, so only classes in this package, such as AdapterColorBorder, can pick a
     * different tag.
     */
    AdapterColorBackground(Context mContext, List<Integer> mList, String tag) {
        this.mContext = mContext;
        this.mList = mList;
        this.mTag = tag;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_item_list_color, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The list value is used directly as the colour, so it must be a packed ARGB int, not a
        // colour resource id.
        holder.viewColor.setBackgroundColor(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private View viewColor;

        public ViewHolder(View itemView) {
            super(itemView);

            viewColor = itemView.findViewById(R.id.view_color);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION is reported when a row is tapped while it is being removed or before
            // layout. Such taps are dropped.
            if (mListener != null && position != RecyclerView.NO_POSITION) {
                mListener.OnColorClick(v, position, mTag);
            }
        }
    }
}
