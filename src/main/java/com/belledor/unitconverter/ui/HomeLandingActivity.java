package com.belledor.unitconverter.ui;

import android.os.Bundle;

import com.belledor.unitconverter.enumration.FragTransactionType;
import com.belledor.unitconverter.ui.fragment.HomeFragment;

public class HomeLandingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root fragment goes on the back stack too, which is why BaseActivity treats a count
        // of 1 as the root screen. A recreated activity gets its back stack back, root included.
        if (savedInstanceState == null) {
            loadFragment(new HomeFragment(), FragTransactionType.ADD_TO_BACKSTACK_AND_REPLACE);
        }
    }
}
