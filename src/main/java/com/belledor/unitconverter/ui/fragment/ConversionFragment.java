/*
 * Converts a number typed by the user between two units of one conversion type. The type's name
 * comes in the arguments and names the JSON source that JSONUtility loads. Each entry becomes one
 * map in mArrayListHashMap and one SpinnerModel in mUnitNameList, in the same order, so a single
 * position indexes both lists. The chosen units are held only as fromUnitPosition and
 * toUnitPosition, which setDefaultValue resets to 0 and 2 and the picker callbacks change. Every
 * input change and every unit pick runs spinnerPerformFinalCalculation, then performConversion,
 * then getConversionResult, and writes the result to the output field.
 */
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belledor.unitconverter.R;
import com.belledor.unitconverter.dialog.CustomSpinnerDialog;
import com.belledor.unitconverter.interfaces.IOnRecyclerViewClickListener2;
import com.belledor.unitconverter.model.SpinnerModel;
import com.belledor.unitconverter.ui.BaseFragment;
import com.belledor.unitconverter.util.Constant;
import com.belledor.unitconverter.util.JSONUtility;
import com.belledor.unitconverter.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConversionFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "ConversionFragment";
    /**
     * Maximum number of characters in the input field.
     */
    private static final int maxLengthEditText = 15;
    /**
     * The defaults select the first and third unit, so each conversion list needs at least three
     * entries, or setDefaultValue fails on get(2).
     */
    private static int defaultFromUnitPosition = 0;
    private static int defaultToUnitPosition = 2;

    /**
     * The labels shown in the unit picker dialog, built in the same order as mArrayListHashMap.
     */
    List<SpinnerModel> mUnitNameList = new ArrayList<>();

    private TextView mFromUnitTv;
    private TextView mToUnitTv;
    private EditText mOutputValueEditText, mInputValueEditText;
    private TextView tvHeaderConversionName;

    /**
     * Both positions index mArrayListHashMap and mUnitNameList. The calculation reads them from
     * here instead of taking them as parameters, so a picker must store its position before it
     * recomputes.
     */
    private int fromUnitPosition;
    private int toUnitPosition;


    /**
     * One map per unit. Its NAME and UNIT_FULL_NAME values feed the picker, and its FACTOR and
     * INCREMENT values drive the conversion.
     */
    ArrayList<HashMap<String, String>> mArrayListHashMap;


    void setFromUnitPosition(int fromUnitPosition) {
        this.fromUnitPosition = fromUnitPosition;
    }

    public int getFromUnitPosition() {
        return fromUnitPosition;
    }

    void setToUnitPosition(int toUnitPosition) {
        this.toUnitPosition = toUnitPosition;
    }

    public int getToUnitPosition() {
        return toUnitPosition;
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
        view.findViewById(R.id.ll_choose_unit_from).setOnClickListener(this);
        view.findViewById(R.id.ll_choose_unit_to).setOnClickListener(this);
        // With no arguments, unitName stays empty and only Constant.JSON is passed as the name.
        String unitName = "";
        if (getArguments() != null) {
            unitName = getArguments().getString(Constant.CONVERSIONNAME);
        }

        // The unit data is loaded before anything that reads positions from it.
        mArrayListHashMap = new JSONUtility(getActivity()).getJSONHashMap(unitName + Constant.JSON);
        // The title is set only when a name came through. Otherwise the error is only logged.
        if (unitName != null) {
            customTitleBar(unitName);
        } else {
            Log.e(TAG, "Conversion name not found");
        }

        // Copies each unit's short and full name into a SpinnerModel, keeping the index order of
        // mArrayListHashMap.
        for (int i = 0; i < mArrayListHashMap.size(); i++) {
            HashMap<String, String> item = mArrayListHashMap.get(i);
            mUnitNameList.add(new SpinnerModel(item.get(Constant.NAME), item.get(Constant.UNIT_FULL_NAME)));
        }

        // Both lists are filled before this point, because setDefaultValue reads index 0 and index
        // 2 of mUnitNameList and the watcher's calculation reads mArrayListHashMap.
        mInputValueEditText.addTextChangedListener(new InputTextWatcher(getActivity(), mInputValueEditText));
        setDefaultValue();
    }

    @Override
    public void onClick(View v) {
        // A new dialog is made for each click over the same unit list. The callback attached below
        // decides whether the "from" side or the "to" side is updated.
        CustomSpinnerDialog customSpinnerDialog = CustomSpinnerDialog.getNewInstance(mUnitNameList);

        switch (v.getId()) {
            case R.id.ll_choose_unit_from: {
                customSpinnerDialog.setOnRecyclerViewClickListener(new OnFromRecyclerViewClickCallback
                        (customSpinnerDialog));
                // The child fragment manager ties the dialog to this fragment rather than to the
                // activity.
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
        setFromUnitPosition(defaultFromUnitPosition);
        setToUnitPosition(defaultToUnitPosition);
        mInputValueEditText.setText("");
        mOutputValueEditText.setText("");
        mFromUnitTv.setText(mUnitNameList.get(defaultFromUnitPosition).getUnitShortName());
        mToUnitTv.setText(mUnitNameList.get(defaultToUnitPosition).getUnitShortName());
        // SOFT_INPUT_STATE_VISIBLE asks the window to show the keyboard when it gets focus, so the
        // user can type at once.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * This class watches the input editText.
     * Whenever its text changes
     * we are calling our calculator.
     */

    private class InputTextWatcher implements TextWatcher {
        private Context mContext;
        EditText mEditTextView;

        private InputTextWatcher(Context context, EditText editText) {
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
            // Recomputes on each keystroke. Typing "12" computes first for "1" and then for "12".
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
        // Both units are looked up by the stored positions, so whichever side changed last is
        // already reflected here.
        HashMap<String, String> fromUnit = mArrayListHashMap.get(getFromUnitPosition());
        HashMap<String, String> toUnit = mArrayListHashMap.get(getToUnitPosition());
        setOutputResult(performConversion(fromUnit, toUnit));
    }

    /**
     * Computes the same way as the no-argument overload. index only picks which unit map is
     * written to the debug log.
     */
    void spinnerPerformFinalCalculation(int position, int index) {

        String valueOnCalculation;
        HashMap<String, String> fromUnit = mArrayListHashMap.get(getFromUnitPosition());
        HashMap<String, String> toUnit = mArrayListHashMap.get(getToUnitPosition());
        valueOnCalculation = performConversion(fromUnit, toUnit);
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

        // Underscores become spaces, so "Foo_Bar" is shown as "Foo Bar" in both the toolbar and
        // the header.
        unitName = unitName.replace('_', ' ');

        setToolbarTitle(unitName);
        Log.d(TAG, unitName);
        // tvHeaderConversionName is assigned at the top of initUI, before initUI calls this
        // method.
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
        String name1 = unit1.get(Constant.NAME);
        String factor1 = unit1.get(Constant.FACTOR);
        String increment1 = unit1.get(Constant.INCREMENT);
        String weight1 = unit1.get(Constant.WEIGHT);
        String name2 = unit2.get(Constant.NAME);
        String factor2 = unit2.get(Constant.FACTOR);
        String increment2 = unit2.get(Constant.INCREMENT);
        String weight2 = unit2.get(Constant.WEIGHT);

        // Empty input is treated as "0", so clearing the field shows 0.0 instead of raising the
        // parse-error toast, because Double.parseDouble("") throws.
        String inputString = mInputValueEditText.getText().toString();
        if (inputString.length() < 1) {
            inputString = "0";
        }
        double result = getConversionResult(name1, inputString, increment1, factor1, weight1, name2, "", increment2, factor2, weight2);

        double resultOfOne = getConversionResult(name1, "1", increment1, factor1, weight1, name2, "", increment2, factor2, weight2);
        double roundedResultOfOne = Math.round(resultOfOne * 100000.0) / 100000.0;
        if (roundedResultOfOne != 0) {
            roundedResultOfOne = Math.round(resultOfOne * 100000.0);
        } else {
            roundedResultOfOne = resultOfOne;
        }
        // String.valueOf(double) always shows a decimal part, and it switches to exponent notation
        // at 10^7 and above, so 3 becomes "3.0" and 12345678 becomes "1.2345678E7".
        return String.valueOf(result);
    }

    public double getConversionResult(String name1, String value1, String increment1, String factor1, String weight1, String name2, String value2, String increment2, String factor2, String weight2) {
        double result = 0;
        try {
            double value = Double.parseDouble(value1);
            double factor1Value = Double.parseDouble(factor1);
            double increment1Value = Double.parseDouble(increment1);
            double factor2Value = Double.parseDouble(factor2);
            double increment2Value = Double.parseDouble(increment2);
            // The value is first brought to a common base and then out to the target unit.
            // Example: value 2, increment1 3 and factor1 4 give (2+3)*4 = 20; with factor2 5 and
            // increment2 1 the result is 20/5 - 1 = 3. A factor2 of 0 yields Infinity or NaN
            // rather than an exception.
            value = (value + increment1Value) * factor1Value;
            value = value / factor2Value - increment2Value;

            Log.e("====", "result ==== " + value);
            result = value;
        } catch (NumberFormatException nfe) {
            // Any unparsable number, such as a lone "." or "-" while typing or a bad factor or
            // increment, shows a toast and returns 0, which then appears as "0.0".
            Toast.makeText(getActivity(), getString(R.string.invalid_entry), Toast.LENGTH_SHORT).show();
            result = 0;
        }
        return result;
    }

    /**
     * Handles a pick for the "from" side. It closes the dialog, shows the picked name, stores the
     * position and recomputes with the new unit.
     */
    private class OnFromRecyclerViewClickCallback implements IOnRecyclerViewClickListener2 {

        private CustomSpinnerDialog mDialog;

        public OnFromRecyclerViewClickCallback(CustomSpinnerDialog customSpinnerDialog) {
            this.mDialog = customSpinnerDialog;
        }

        @Override
        public void onRecyclerViewClick(View view, String unitName, int position) {

            mDialog.dismiss();
            mFromUnitTv.setText(unitName);
            setFromUnitPosition(position);
            // position is passed as index, so the debug log shows the unit that was just picked.
            ConversionFragment.this.spinnerPerformFinalCalculation(0, position);

        }
    }

    /**
     * The same as the "from" callback, but it updates the "to" label and toUnitPosition.
     */
    private class OnToRecyclerViewClickCallback implements IOnRecyclerViewClickListener2 {

        private CustomSpinnerDialog mDialog;

        public OnToRecyclerViewClickCallback(CustomSpinnerDialog customSpinnerDialog) {
            this.mDialog = customSpinnerDialog;
        }

        @Override
        public void onRecyclerViewClick(View view, String unitName, int position) {

            mDialog.dismiss();
            mToUnitTv.setText(unitName);
            setToUnitPosition(position);
            ConversionFragment.this.spinnerPerformFinalCalculation(1, position);

        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {


    }

    private void showAd(View containerView) {
    }

}
