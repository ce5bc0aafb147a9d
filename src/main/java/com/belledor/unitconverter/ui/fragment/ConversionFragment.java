package com.belledor.unitconverter.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belledor.unitconverter.R;
import com.belledor.unitconverter.dialog.CustomSpinnerDialog;
import com.belledor.unitconverter.interfaces.IOnRecyclerViewClickListener2;
import com.belledor.unitconverter.model.SpinnerModel;
import com.belledor.unitconverter.ui.BaseFragment;
import com.belledor.unitconverter.util.JSONUtility;
import com.belledor.unitconverter.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Converts one value between units of one category. The category name comes from the
 * "conversionName" argument, and its units from "<name>.json".
 */
public class ConversionFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "ConversionFragment";
    /**
     * Maximum number of characters in the input field.
     */
    private static final int maxLengthEditText = 15;
    /**
     * The default "to" index 2 requires at least three units in the JSON list, or setDefaultValue
     * throws IndexOutOfBoundsException.
     */
    private static int spinnerDefaultValue_1 = 0;
    private static int spinnerDefaultValue_2 = 2;

    /**
     * Built in JSON order, so a position in this list is the same index in mArrayListHashMap.
     */
    List<SpinnerModel> mUnitNameList = new ArrayList<>();

    private TextView mFromUnitTv;
    private TextView mToUnitTv;
    private EditText mOutputValueEditText, mInputValueEditText;
    private TextView tvHeaderConversionName;

    /**
     * Indices into mArrayListHashMap of the selected "from" and "to" units.
     */
    private int positionSpinner_1;
    private int positionSpinner_2;


    ArrayList<HashMap<String, String>> mArrayListHashMap;


    void setPositionSpinner_1(int positionSpinner_1) {
        this.positionSpinner_1 = positionSpinner_1;
    }

    public int getPositionSpinner_1() {
        return positionSpinner_1;
    }

    void setPositionSpinner_2(int positionSpinner_2) {
        this.positionSpinner_2 = positionSpinner_2;
    }

    public int getPositionSpinner_2() {
        return positionSpinner_2;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_unit_conversion, container, false);
        initToolbar();
        initUI(view);
        return view;
    }

    private void initToolbar() {
    }

    private void initUI(View view) {
        tvHeaderConversionName = view.findViewById(R.id.tvConversionName);
        mInputValueEditText = view.findViewById(R.id.etFrom);
        mOutputValueEditText = view.findViewById(R.id.etTo);
        mFromUnitTv = view.findViewById(R.id.tv_unit_from);
        mToUnitTv = view.findViewById(R.id.tv_unit_to);
        ((RelativeLayout) view.findViewById(R.id.ll_choose_unit_from)).setOnClickListener(this);
        ((RelativeLayout) view.findViewById(R.id.ll_choose_unit_to)).setOnClickListener(this);
        String unitName = "";
        if (getArguments() != null) {
            unitName = getArguments().getString("conversionName");
        }

        // The file name is the argument plus ".json", e.g. "name" loads "name.json".
        mArrayListHashMap = new JSONUtility(getActivity()).getJSONHashMap(unitName + ".json");
        if (unitName != null) {
            customTitleBar(unitName);
        } else {
            Log.e(TAG, "Conversion name not found");
        }

        // Each entry needs "name" (short label) and "name_full" for the picker.
        for (int i = 0; i < mArrayListHashMap.size(); i++) {
            HashMap<String, String> item = mArrayListHashMap.get(i);
            mUnitNameList.add(new SpinnerModel(item.get("name"), item.get("name_full")));
        }

        // The watcher must be attached before setDefaultValue. Its setText("") then fires a
        // conversion of 0 right away, and mUnitNameList must already be filled.
        mInputValueEditText.addTextChangedListener(new addListenerOnTextChange(getActivity(), mInputValueEditText));
        setDefaultValue();
    }

    @Override
    public void onClick(View v) {
        // A new dialog is created per click, always over the full unit list.
        CustomSpinnerDialog customSpinnerDialog = CustomSpinnerDialog.getNewInstance(mUnitNameList);

        switch (v.getId()) {
            case R.id.ll_choose_unit_from: {
                customSpinnerDialog.setOnRecyclerViewClickListener(new OnFromRecyclerViewClickCallback
                        (customSpinnerDialog));
                customSpinnerDialog.show(getChildFragmentManager(), "dialog");
                break;
            }

            case R.id.ll_choose_unit_to: {
                customSpinnerDialog.setOnRecyclerViewClickListener(new OnToRecyclerViewClickCallback
                        (customSpinnerDialog));
                customSpinnerDialog.show(getChildFragmentManager(), "dialog");
                break;
            }
        }
    }

    /**
     * This method resets the selected units and the TextFields to their defaults
     * mFromUnitTv Called to TextView FROM_UNIT
     * mToUnitTv Called to TextView TO_UNIT
     */
    void setDefaultValue() {
        setPositionSpinner_1(spinnerDefaultValue_1);
        setPositionSpinner_2(spinnerDefaultValue_2);
        mInputValueEditText.setText("");
        mOutputValueEditText.setText("");
        mFromUnitTv.setText(mUnitNameList.get(spinnerDefaultValue_1).getUnitShortName());
        mToUnitTv.setText(mUnitNameList.get(spinnerDefaultValue_2).getUnitShortName());
        // Opens the keyboard for typing the value.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * This class watches the input editText.
     * Whenever its text changes
     * we are calling our calculator.
     */

    private class addListenerOnTextChange implements TextWatcher {
        private Context mContext;
        EditText mEditTextView;

        private addListenerOnTextChange(Context context, EditText editText) {
            this.mContext = context;
            this.mEditTextView = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        /**
         *Overriding this method of TextWatcher and putting length filter to the editText
         * and calling SpinnerPerformFinalCalculation() method for calculation.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The filter is reinstalled on every change. It stays off the output field, as EditText
            // applies filters to setText too and would cut a longer result.
            InputFilter[] filterArray = new InputFilter[1];
            filterArray[0] = new InputFilter.LengthFilter(maxLengthEditText);
            mInputValueEditText.setFilters(filterArray);
            spinnerPerformFinalCalculation();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Converts the input value from the selected "from" unit to the selected "to" unit
     * and shows the result.
     */


    void spinnerPerformFinalCalculation() {
        // The stored positions must index mArrayListHashMap.
        HashMap<String, String> fromHashmap_q = mArrayListHashMap.get(getPositionSpinner_1());
        HashMap<String, String> toHasmap_q = mArrayListHashMap.get(getPositionSpinner_2());
        setOutputResult(performConversion(fromHashmap_q, toHasmap_q));
    }

    void spinnerPerformFinalCalculation(int position, int index) {

        String valueOnCalculation;
        HashMap<String, String> fromHashmap_q = mArrayListHashMap.get(getPositionSpinner_1());
        HashMap<String, String> toHasmap_q = mArrayListHashMap.get(getPositionSpinner_2());
        valueOnCalculation = performConversion(fromHashmap_q, toHasmap_q);
        Log.d("hashmap", mArrayListHashMap.get(index).toString());
        setOutputResult(valueOnCalculation);
    }

    /**
     * This Method is called from both spinnerPerformFinalCalculation() methods.
     * Here , The finalValue comes from those Methods will be set  to OutputValuEditText .
     * A null value is only logged.
     */


    void setOutputResult(String finalValue) {
        if (finalValue != null) {
            mOutputValueEditText.setText(finalValue);
        } else {
            Log.e(TAG, "Result String is null");
        }
    }

    /**
     * This method is called from initUI(). It has an parameter unitname,
     * The unitname is parsed to user visible title and that title is set to both
     * the toolbar and the conversion header.
     */

    void customTitleBar(String unitName) {

        // The JSON file name keeps underscores while the title shows spaces, e.g. "a_b" becomes "a
        // b". The caller guarantees a non-null name.
        unitName = unitName.replace('_', ' ');

        setToolbarTitle(unitName);
        Log.d(TAG, unitName);
        if (tvHeaderConversionName != null) {
            if (unitName != null) {
                tvHeaderConversionName.setText(unitName);
            } else {
                Log.e(TAG, "Conversion Name Underscore not found");
            }
        } else {
            Log.e(TAG, "Header Conversion Name not found");
        }
    }

    /**
     * Converts the entered value from unit1 to unit2, using the "factor" and "increment"
     * values of both units, and returns the result as a string.
     */


    public String performConversion(HashMap<String, String> unit1, HashMap<String, String> unit2) {
        String name1 = unit1.get("name");
        String factor1 = unit1.get("factor");
        String increment1 = unit1.get("increment");
        String weight1 = unit1.get("weight");
        String name2 = unit2.get("name");
        String factor2 = unit2.get("factor");
        String increment2 = unit2.get("increment");
        String weight2 = unit2.get("weight");

        String inputString = mInputValueEditText .getText().toString();
        // Empty input converts as 0. Text such as "-" or "." fails parsing and shows the
        // invalid-entry toast with result 0.
        if (inputString.length() < 1) {
            inputString = "0";
        }
        double result = getConversionResult(name1, inputString, increment1, factor1, weight1, name2, "", increment2, factor2, weight2);

        double result_q = getConversionResult(name1, "1", increment1, factor1, weight1, name2, "", increment2, factor2, weight2);
        double result_round = Math.round(result_q * 100000.0) / 100000.0;
        if (result_round != 0) {
            result_round = Math.round(result_q * 100000.0);
        } else {
            result_round = result_q;
        }
        // String.valueOf(double) switches to exponent form below 0.001 or from 10^7 upward, e.g.
        // 0.00001 gives "1.0E-5", and 0 gives "0.0".
        return String.valueOf(result);
    }

    /**
     * Computes (value + increment1) * factor1 / factor2 - increment2. E.g. value 10, increment1 5,
     * factor1 2, factor2 4, increment2 1 gives 15 * 2 = 30, 30 / 4 = 7.5, then 6.5. factor2 of 0
     * yields Infinity or NaN, not an exception.
     */
    public double getConversionResult(String name1, String value1, String increment1, String factor1, String weight1, String name2, String value2, String increment2, String factor2, String weight2) {
        double result = 0;
        try {
            double result_q = 0;
            result_q = Double.parseDouble(value1);
            // A missing "factor" or "increment" key passes null to parseDouble, which throws
            // NullPointerException; this catch does not handle that.
            double factor11 = Double.parseDouble(factor1);
            double increment1_q = Double.parseDouble(increment1);
            double factor2_q = Double.parseDouble((factor2));
            double increment2_q = Double.parseDouble(increment2);
            result_q = (result_q + increment1_q) * factor11;
            result_q = result_q / factor2_q - increment2_q;

            Log.e("====", "result ==== " + result_q);
            result = result_q;
        } catch (NumberFormatException nfe) {
            Toast.makeText(getActivity(), getString(R.string.invalid_entry), Toast.LENGTH_SHORT).show();
            result = 0;
        }
        return result;
    }

    private class OnFromRecyclerViewClickCallback implements IOnRecyclerViewClickListener2 {

        private CustomSpinnerDialog mDialog;

        public OnFromRecyclerViewClickCallback(CustomSpinnerDialog customSpinnerDialog) {
            this.mDialog = customSpinnerDialog;
        }

        @Override
        public void onRecyclerViewClick(View view, String unitName, int position) {

            mDialog.dismiss();
            mFromUnitTv.setText(unitName);
            // The position must be stored before recalculating, since the calculation reads it
            // back.
            setPositionSpinner_1(position);
            ConversionFragment.this.spinnerPerformFinalCalculation(0, position);

        }
    }

    private class OnToRecyclerViewClickCallback implements IOnRecyclerViewClickListener2 {

        private CustomSpinnerDialog mDialog;

        public OnToRecyclerViewClickCallback(CustomSpinnerDialog customSpinnerDialog) {
            this.mDialog = customSpinnerDialog;
        }

        @Override
        public void onRecyclerViewClick(View view, String unitName, int position) {

            mDialog.dismiss();
            mToUnitTv.setText(unitName);
            // Same order as the "from" callback: store the position, then recalculate.
            setPositionSpinner_2(position);
            ConversionFragment.this.spinnerPerformFinalCalculation(1, position);

        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {


    }

    private void showAd(View containerView) {
    }

}
