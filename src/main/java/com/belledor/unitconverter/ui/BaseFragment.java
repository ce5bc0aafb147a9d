/*
 * Base for fragments hosted in BaseActivity. Each method forwards to that activity, so titles and
 * fragment transactions go through one place. getBaseActivity casts getActivity(), so these calls
 * need the fragment to be attached to a BaseActivity.
 */
package com.belledor.unitconverter.ui;

import androidx.fragment.app.Fragment;

import com.belledor.unitconverter.enumration.FragTransactionType;

public class BaseFragment extends Fragment {
    public BaseFragment() {

    }

    /**
     * Add or replace {@link Fragment} Transaction.
     *
     * @param transactionType {@link FragTransactionType}
     * @param fragment        {@link Fragment}
     */

    public void loadFragment(Fragment fragment, FragTransactionType transactionType) {
        getBaseActivity().loadFragment(fragment, transactionType);
    }

    public void setToolbarTitle(String title) {
        getBaseActivity().setToolbarTitle(title);
    }

    public BaseActivity getBaseActivity() {
        return ((BaseActivity) getActivity());
    }

    public void popTopFragment() {
        getBaseActivity().popTopFragment();
    }
}
