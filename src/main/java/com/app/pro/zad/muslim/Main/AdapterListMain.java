/*
 * Binds a list of ModelListMain tiles to card rows and forwards taps. The adapter keeps the list
 * it was given, and getItemCount and onBindViewHolder read it on every call, so changes to it
 * appear after a notify call. Each ViewHolder registers itself as its row's click listener and
 * reports the row position to mListener.
 */
package com.app.pro.zad.muslim.Main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pro.zad.muslim.R;
import com.app.pro.zad.muslim.utils.OnItemClickListener;

import java.util.ArrayList;

/**
 * Shows the main-screen tiles: each one's title, text and icon on a card of its colour. Taps go to
 * the listener set through setOnClickListener.
 */
public class AdapterListMain extends RecyclerView.Adapter<AdapterListMain.ViewHolder> {
    private Context mContext;
    private ArrayList<ModelListMain> mList;
    private OnItemClickListener mListener;

    public AdapterListMain(Context context, ArrayList<ModelListMain> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setOnClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_item_list_main, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ModelListMain item = mList.get(position);
        holder.tv_title.setText(item.getTitle());
        holder.tv_text.setText(item.getDescribe());
        holder.iv_icon.setImageDrawable(item.getDrawable());
        // The colour is a packed ARGB int used as is. A tile whose colour was never set holds 0,
        // which is fully transparent.
        holder.card_view.setCardBackgroundColor(item.getColor());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Inner rather than static, so onClick can read the adapter's mListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CardView card_view;
        private ImageView iv_icon;
        private TextView tv_title;
        private TextView tv_text;

        public ViewHolder(View itemView) {
            super(itemView);
            card_view = itemView.findViewById(R.id.card_view);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_text = itemView.findViewById(R.id.tv_text);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener is read at tap time, so it may be set after the adapter is attached.
            // Until then taps do nothing.
            if (mListener != null) {
                mListener.OnItemClick(v, getAdapterPosition());
            }
        }
    }
}
