/*
 * Turns each ModelAsmaAllah in the given list into a row that shows its name, shortened when long,
 * and its 1-based position, and tints the row with the accent color when the model reports it as
 * clicked. Each ViewHolder looks up its views once. It forwards taps on its parent layout to the
 * listener set through setOnItemClickListener, passing its adapter position. Taps do nothing when
 * no listener is set. The adapter keeps the list it is given by reference, so a change to a
 * clicked flag only shows after the rows are bound again.
 */
package com.app.pro.zad.muslim.AsmaAllah;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pro.zad.muslim.R;
import com.app.pro.zad.muslim.utils.OnItemClickListener;
import io.github.florent37.shapeofview.shapes.CircleView;

import java.util.ArrayList;

public class AdapterAsmaAllah extends RecyclerView.Adapter<AdapterAsmaAllah.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference and read directly by getItemCount and onBindViewHolder, so it must not be
     * null.
     */
    private ArrayList<ModelAsmaAllah> list_asma_allah;
    /**
     * Null until setOnItemClickListener is called; the ViewHolder checks it on every tap, so
     * setting it after rows exist still takes effect.
     */
    private OnItemClickListener mListener;

    public AdapterAsmaAllah(Context context, ArrayList<ModelAsmaAllah> list_asma_allah) {
        this.mContext = context;
        this.list_asma_allah = list_asma_allah;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public AdapterAsmaAllah.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself; parent is
        // still passed so the row's layout params come from it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_item_list_asma_allah, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AdapterAsmaAllah.ViewHolder holder, final int position) {

        ModelAsmaAllah modelAsmaAllah = list_asma_allah.get(position);

        // Names longer than 17 characters are cut to their first 12 plus "...", so a 20-character
        // name shows as 15 characters. Names of 13 to 17 characters are shown whole.
        if (modelAsmaAllah.getName().length() > 17) {
            holder.tv_name_allah.setText(modelAsmaAllah.getName().substring(0, 12) + "...");
        } else {
            holder.tv_name_allah.setText(modelAsmaAllah.getName());
        }

        // Shows the row's 1-based position rather than a value from the model, so index 0 shows
        // "1".
        holder.tv_index.setText(String.format("%d", position + 1));

        // Both branches set all three colors, which recycled holders need: without the else, a
        // reused row would keep the accent color of the item it showed before.
        if (modelAsmaAllah.isClicked()) {
            holder.tv_index.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            holder.tv_name_allah.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            holder.circle_view.setBorderColor(mContext.getResources().getColor(R.color.colorAccent));
        } else {
            holder.tv_index.setTextColor(mContext.getResources().getColor(R.color.color_text_900));
            holder.tv_name_allah.setTextColor(mContext.getResources().getColor(R.color.color_text_900));
            holder.circle_view.setBorderColor(mContext.getResources().getColor(R.color.color_white_000));
        }
    }

    @Override
    public int getItemCount() {
        return list_asma_allah.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        private RelativeLayout parent_layout;
        private CircleView circle_view;
        private TextView tv_name_allah;
        private TextView tv_index;


        public ViewHolder(View itemView) {
            super(itemView);

            circle_view = itemView.findViewById(R.id.circle_view);
            parent_layout = itemView.findViewById(R.id.parent_layout);
            tv_name_allah = itemView.findViewById(R.id.tv_name_allah);
            tv_index = itemView.findViewById(R.id.tv_index);


            // Taps are caught on the row's parent layout only; the circle and texts inside it get
            // no handlers of their own.
            parent_layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            if (mListener != null) {
                // Read at tap time rather than captured at bind time, so it is the row's current
                // place in the adapter.
                int position = getAdapterPosition();
                mListener.OnItemClick(view, position);
            }
        }
    }
}
