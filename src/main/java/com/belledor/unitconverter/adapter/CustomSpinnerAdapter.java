/*
 * Shows a list of SpinnerModel entries as rows with a short and a full unit name, as a
 * RecyclerView-based picker. Rows are created from view_custom_spinner, and the adapter registers
 * itself as each row's click listener. A click reads the short name back from the clicked row's
 * own TextView, finds the row's layout position through the RecyclerView, and passes the view,
 * name and position to the registered listener. The list given to the constructor is kept by
 * reference and read on every bind.
 */
package com.belledor.unitconverter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belledor.unitconverter.R;
import com.belledor.unitconverter.interfaces.IOnRecyclerViewClickListener2;
import com.belledor.unitconverter.model.SpinnerModel;

import java.util.List;

public class CustomSpinnerAdapter extends RecyclerView.Adapter<CustomSpinnerAdapter.ViewHolder> implements View.OnClickListener {

    private Context mContext;
    private RecyclerView mRecyclerView;
    private List<SpinnerModel> mList;
    private IOnRecyclerViewClickListener2 iOnRecyclerViewClickListener;

    /**
     * The RecyclerView must be the one that shows these rows, because click positions are resolved
     * against it.
     */
    public CustomSpinnerAdapter(Context mContext, RecyclerView mRecyclerView, List<SpinnerModel> modelList) {
        this.mContext = mContext;
        this.mRecyclerView = mRecyclerView;
        this.mList = modelList;
    }

    @Override
    public CustomSpinnerAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_custom_spinner, parent, false);
        v.setOnClickListener(this);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CustomSpinnerAdapter.ViewHolder holder, int position) {
        SpinnerModel model = mList.get(position);
        holder.mUnitShortName.setText(model.getUnitShortName());
        holder.mUnitFullName.setText(model.getUnitFullName());
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the adapter shows no rows instead of failing.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public void onClick(View v) {
        if (iOnRecyclerViewClickListener != null) {
            // The name is read from the row's displayed text rather than from mList. It therefore
            // matches whatever the last bind wrote into that row.
            TextView tvUnitShortName = v.findViewById(R.id.tv_unit_short_name);
            // getChildLayoutPosition gives RecyclerView.NO_POSITION (-1) for a view that the
            // RecyclerView no longer lays out, and that value is passed on unchanged.
            iOnRecyclerViewClickListener.onRecyclerViewClick(v, tvUnitShortName.getText().toString(), mRecyclerView.getChildLayoutPosition(v));
        }
    }

    public void setOnRecyclerViewClickListener(IOnRecyclerViewClickListener2 onRecyclerViewClickListener) {
        this.iOnRecyclerViewClickListener = onRecyclerViewClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView mUnitShortName;
        TextView mUnitFullName;

        ViewHolder(View v) {
            super(v);
            mUnitShortName = v.findViewById(R.id.tv_unit_short_name);
            mUnitFullName = v.findViewById(R.id.tv_unit_full_name);
        }
    }
}
