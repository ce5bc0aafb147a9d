/*
 * A ListView adapter that shows the same conversion categories as ConversionAdapter, using the
 * name and icon arrays copied from Constant when the adapter is built. getView inflates a row only
 * when no recycled view is available, and keeps its ViewHolder in the view's tag so a reused row
 * skips the findViewById lookups.
 */
package com.belledor.unitconverter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belledor.unitconverter.R;
import com.belledor.unitconverter.util.Constant;
import com.belledor.unitconverter.view.ViewHolder;

import org.json.JSONObject;

public class ListViewAdapter extends BaseAdapter {

    String TAG = "ListViewAdapter";
    JSONObject object;
    Context context;
    String[] conversionNameArray;
    int[] conversionImageArray;

    public ListViewAdapter(Context context) {
        this.context = context;
        // Both arrays are read once here, so later changes inside Constant do not reach this
        // adapter.
        conversionNameArray = Constant.Instance().getConversionNameArray();
        conversionImageArray = Constant.Instance().getConversionImageArray();
    }

    @Override
    public int getCount() {
        // The count follows the name array, so the icon array must be at least as long for getView
        // to index it.
        return conversionNameArray.length;
    }

    @Override
    public Object getItem(int position) {
        return conversionNameArray[position];
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View rowView = convertView;

        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.single_item_listview, parent, false);

            holder = new ViewHolder(rowView);
            rowView.setTag(holder);
        } else {
            // A recycled row always carries the ViewHolder set on it at inflation.
            holder = (ViewHolder) rowView.getTag();
        }

        String unitName = conversionNameArray[position].replace('_', ' ');

        holder.itemName.setText(unitName);
        holder.itemIcon.setImageResource(conversionImageArray[position]);

        return rowView;
    }
}
