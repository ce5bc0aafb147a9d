/*
 * Fills the navigation drawer's RecyclerView from a list of DrawerModel items, each shown as a
 * title and an icon from layout_drawer. The adapter is the click listener on every row it creates.
 * A click turns the row into a layout position through the RecyclerView and hands the view and
 * position to the IOnDrawerRecyclerViewClickListener. That listener is stored and is called only
 * once it has been set.
 */
package com.belledor.unitconverter.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belledor.unitconverter.R;
import com.belledor.unitconverter.interfaces.IOnDrawerRecyclerViewClickListener;
import com.belledor.unitconverter.model.DrawerModel;

import java.util.List;

public class DrawerAdapter extends RecyclerView.Adapter<DrawerAdapter.DrawerViewHolder> implements View.OnClickListener {

    private RecyclerView mRecyclerView;
    private List<DrawerModel> mList;
    private IOnDrawerRecyclerViewClickListener mOnRecyclerClickListener;

    /**
     * The list is kept by reference, so changes made by the caller appear on the next bind or
     * notify.
     */
    public DrawerAdapter(RecyclerView recyclerView, List<DrawerModel> list) {
        this.mRecyclerView = recyclerView;
        this.mList = list;
    }

    @Override
    public DrawerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_drawer, parent, false);
        view.setOnClickListener(this);
        return new DrawerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DrawerViewHolder holder, int position) {
        final DrawerModel model = mList.get(position);

        holder.mTitle.setText(model.getTitle());
        // getIcon must return a drawable resource id, because it is passed straight to
        // setImageResource.
        holder.mIcon.setImageResource(model.getIcon());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public void onClick(View v) {
        if (mOnRecyclerClickListener != null) {
            // The position comes from the clicked view's place in the RecyclerView, so this
            // adapter must be attached to that same RecyclerView.
            int position = mRecyclerView.getChildLayoutPosition(v);
            mOnRecyclerClickListener.onRecyclerItemClick(v, position);
        }
    }

    public void setOnDrawerRecyclerViewClickListener(IOnDrawerRecyclerViewClickListener mOnRecyclerClickListener) {
        this.mOnRecyclerClickListener = mOnRecyclerClickListener;
    }

    /**
     * Declared static, so it holds only its two views and no reference back to the adapter.
     */
    static class DrawerViewHolder extends RecyclerView.ViewHolder {

        private TextView mTitle;
        private ImageView mIcon;

        DrawerViewHolder(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.tv_title);
            mIcon = itemView.findViewById(R.id.iv_icon);
        }
    }
}
