/*
 * Lists font names in a RecyclerView and shows the same fixed sample string in each row, drawn in
 * the typeface loaded from the asset fonts/<name>.ttf. A tap on a row goes through its ViewHolder
 * to the listener set with setOnItemClickListener, which receives the tapped view and the row's
 * adapter position. The adapter keeps the list object passed to the constructor, and updateData
 * rewrites that same object in place.
 */
package com.app.pro.zad.muslim.ZaCustomThemes.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pro.zad.muslim.R;
import com.app.pro.zad.muslim.utils.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class AdapterFont  extends RecyclerView.Adapter<AdapterFont.ViewHolder>{



    private Context mContext;
    private List<String> mList;
    private boolean isClicked = false;


    /**
     * Stays null until setOnItemClickListener is called, so taps before then are ignored.
     */
    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener){
        mListener = listener;

    }

    public AdapterFont(Context mContext, List<String> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_item_list_type_font, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        String dataFont = mList.get(position);

        holder.tvTypeFont.setText("تجربةالخط");

        // A name x resolves to fonts/x.ttf, and createFromAsset throws if no asset has that path.
        String font = "fonts/" + dataFont + ".ttf";
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), font);

        holder.tvTypeFont.setTypeface(typeface);

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }



    /**
     * Empties the held list and refills it from fontNames, so the list must be mutable.
     * notifyDataSetChanged then rebinds every row.
     */
    public void updateData(ArrayList<String> fontNames) {
        mList.clear();
        mList.addAll(fontNames);
        notifyDataSetChanged();
    }



    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

         private TextView tvTypeFont;


        public ViewHolder(View itemView) {
            super(itemView);

             tvTypeFont = itemView.findViewById(R.id.tv_type_font);

             itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            

                if (mListener != null) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is
                    // not bound, and that value is passed on unchanged.
                    mListener.OnItemClick(v, getAdapterPosition());
                }
            

        }
    }
}
