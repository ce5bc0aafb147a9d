/*
 * Lists the conversion categories from Constant's shared instance in a RecyclerView, one row per
 * category with an icon and a name. The adapter holds no list of its own: each bind reads the name
 * and icon for the row's position. The adapter itself is the click listener on every row. A click
 * maps the row back to its layout position through the RecyclerView and passes the view and
 * position to the registered listener.
 */
package com.belledor.unitconverter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belledor.unitconverter.R;
import com.belledor.unitconverter.interfaces.IOnRecyclerViewClickListener;
import com.belledor.unitconverter.util.Constant;

public class ConversionAdapter extends RecyclerView.Adapter<ConversionAdapter.ViewHolder> implements View.OnClickListener {

    private Context mContext;
    private RecyclerView mRecyclerView;
    private IOnRecyclerViewClickListener iOnRecyclerViewClickListener;

    /**
     * The RecyclerView given here must be the one that shows this adapter's rows, because onClick
     * looks up click positions in it.
     */
    public ConversionAdapter(Context mContext, RecyclerView mRecyclerView) {
        this.mContext = mContext;
        this.mRecyclerView = mRecyclerView;
    }

    @Override
    public ConversionAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_item_listview, parent, false);
        v.setOnClickListener(this);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ConversionAdapter.ViewHolder holder, int position) {
        // Underscores in the stored name become spaces for display, so "a_b" is shown as "a b".
        String unitName = Constant.Instance().getConversionName(position).replace('_', ' ');
        holder.mUnitName.setText(unitName);
        holder.mIcon.setImageResource(Constant.Instance().getConversionIcon(position));
    }

    @Override
    public int getItemCount() {
        // The row count follows the icon array, so getConversionName must handle every position up
        // to that length.
        return Constant.Instance().getConversionImageArray().length;
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive before a listener is set are ignored.
        if (iOnRecyclerViewClickListener != null) {
            int position = mRecyclerView.getChildLayoutPosition(v);
            iOnRecyclerViewClickListener.onRecyclerViewClick(v, position);
        }
    }

    public void setOnRecyclerViewClickListener(IOnRecyclerViewClickListener onRecyclerViewClickListener) {
        this.iOnRecyclerViewClickListener = onRecyclerViewClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mIcon;
        TextView mUnitName;

        ViewHolder(View v) {
            super(v);
            mIcon = v.findViewById(R.id.iv_icon);
            mUnitName = v.findViewById(R.id.tv_unit_name);
        }
    }
}
