/*
 * Shows the list of conversion types in a RecyclerView. Tapping one opens a ConversionFragment for
 * that type on the back stack, with the type's name passed as an argument.
 */
package com.belledor.unitconverter.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belledor.unitconverter.R;
import com.belledor.unitconverter.adapter.ConversionAdapter;
import com.belledor.unitconverter.enumration.FragTransactionType;
import com.belledor.unitconverter.interfaces.IOnRecyclerViewClickListener;
import com.belledor.unitconverter.ui.BaseFragment;
import com.belledor.unitconverter.util.Constant;

public class HomeFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        initToolbar();
        initUI(view);
        return view;
    }

    private void initToolbar() {
        // Runs from onCreateView, so the title resets whenever this view is recreated, which
        // includes returning here after the replace done for a conversion screen is popped.
        setToolbarTitle(getString(R.string.unit_conversion));
    }

    private void initUI(View view) {

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        ConversionAdapter adapter = new ConversionAdapter(getActivity(), recyclerView);
        // The callback opens the conversion screen for the tapped row.
        adapter.setOnRecyclerViewClickListener(new OnRecyclerViewClickCallback());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        showAds(view);
    }

    private void showAds(View view) {

    }

    private class OnRecyclerViewClickCallback implements IOnRecyclerViewClickListener {
        @Override
        public void onRecyclerViewClick(View view, int position) {
            // The row position maps to a conversion name through the Constant singleton.
            // ConversionFragment reads that name under CONVERSIONNAME to choose its unit data and
            // title.
            String conversionName = Constant.Instance().getConversionName(position);
            ConversionFragment conversionFragment = new ConversionFragment();
            Bundle bundle = new Bundle();
            bundle.putString(Constant.CONVERSIONNAME, conversionName);
            conversionFragment.setArguments(bundle);
            // replace removes this fragment's view. The back-stack entry brings it back when the
            // user goes back.
            loadFragment(conversionFragment, FragTransactionType.ADD_TO_BACKSTACK_AND_REPLACE);
        }
    }
}
