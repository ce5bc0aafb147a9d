/*
 * Dialog fragment that shows a list of SpinnerModel items in a vertical RecyclerView and forwards
 * item clicks to a listener. Callers create it with getNewInstance, which stores the list, and
 * then set the click listener before showing it. Both values live only in fields, not in the
 * arguments bundle. The view step builds a CustomSpinnerAdapter from those fields once, so the
 * list and listener must be in place before the view is created. If there is no list at creation
 * time, as after recreation, the dialog dismisses itself.
 */
package com.belledor.unitconverter.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belledor.unitconverter.R;
import com.belledor.unitconverter.adapter.CustomSpinnerAdapter;
import com.belledor.unitconverter.interfaces.IOnRecyclerViewClickListener2;
import com.belledor.unitconverter.model.SpinnerModel;

import java.util.List;

public class CustomSpinnerDialog extends DialogFragment {
    private List<SpinnerModel> mList;
    private IOnRecyclerViewClickListener2 iOnRecyclerViewClickListener;

    /**
     * Only the list is set here, so the click listener needs a separate
     * setOnRecyclerViewClickListener call before the dialog is shown.
     */
    public static CustomSpinnerDialog getNewInstance(List<SpinnerModel> iLists) {
        CustomSpinnerDialog dialog = new CustomSpinnerDialog();
        dialog.setList(iLists);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system recreates the dialog without its list and listener, so that one closes.
        if (mList == null) {
            dismiss();
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title bar is removed while the new dialog has no content yet, because
        // requestWindowFeature must run before the window's content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_custom_spinner, container, false);
        initUI(view);
        return view;
    }

    private void initUI(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        CustomSpinnerAdapter adapter = new CustomSpinnerAdapter(getActivity(), recyclerView, mList);
        // The listener is read only at this point, so setting it after the view exists will not
        // reach this adapter.
        adapter.setOnRecyclerViewClickListener(iOnRecyclerViewClickListener);
        recyclerView.setAdapter(adapter);
    }


    public void setList(List<SpinnerModel> mList) {
        this.mList = mList;
    }


    public void setOnRecyclerViewClickListener(IOnRecyclerViewClickListener2 iOnRecyclerViewClickListener) {
        this.iOnRecyclerViewClickListener = iOnRecyclerViewClickListener;
    }
}
