/*
 * Reads a conversion file from the app's assets and turns its "units" array into a list of string
 * maps, one per unit. getJSONHashMap calls loadJSONFileFromAsset for the raw text, parses it with
 * org.json, and copies five fields of each unit under the key names from Constant. A failed asset
 * read or a JSONException ends in a null result.
 */
package com.belledor.unitconverter.util;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtility {
    private static final String TAG = "JSONUtility";
    private Context context;

    public JSONUtility(Context context) {
        this.context = context;
    }

    public String loadJSONFileFromAsset(String fileName) {

        String jsonString=null;

        try {

            InputStream is = context.getAssets().open(fileName);
            // The buffer is sized from available() and filled by one read call, so the whole asset
            // is taken in a single pass.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            jsonString = new String(buffer, "UTF-8");

        } catch (IOException e) {
            e.printStackTrace();
            // A missing or unreadable asset yields null instead of an exception.
            return null;
        }

        return jsonString;
    }

    public ArrayList<HashMap<String, String>> getJSONHashMap(String fileName){

        try {

            JSONObject jsonObject=new JSONObject(loadJSONFileFromAsset(fileName));
            // getString throws JSONException if the top-level name is absent, which the catch
            // below turns into a null result.
            String name=jsonObject.getString(Constant.NAME);
            Log.d("====",name);

            ArrayList<HashMap<String, String>> arrlist = new ArrayList<HashMap<String, String>>();

            //Create HashMap object to store each conversion units
            HashMap<String, String> hashMap;

            //Create JSONArray for units
            JSONArray jsonArray=jsonObject.getJSONArray("units");

            if(jsonArray.length()>0){
                //Loop all units
                for (int i = 0; i < jsonArray.length(); i++) {

                    // optString gives an empty string for a missing key, so a unit
                    // {"name":"m","factor":"1"} becomes a map with name m, factor 1 and empty
                    // increment, weight and name_full.
                    String unitName=jsonArray.getJSONObject(i).optString(Constant.NAME);
                    String factorValue=jsonArray.getJSONObject(i).optString(Constant.FACTOR);
                    String incrementValue=jsonArray.getJSONObject(i).optString(Constant.INCREMENT);
                    String weightValue=jsonArray.getJSONObject(i).optString(Constant.WEIGHT);
                    String unitFullNameValue=jsonArray.getJSONObject(i).optString(Constant.UNIT_FULL_NAME);

                    hashMap=new HashMap<String, String>();
                    hashMap.put(Constant.NAME, unitName);
                    hashMap.put(Constant.FACTOR, factorValue);
                    hashMap.put(Constant.INCREMENT, incrementValue);
                    hashMap.put(Constant.WEIGHT, weightValue);
                    hashMap.put(Constant.UNIT_FULL_NAME, unitFullNameValue);

                    //Assign each conversion unit information to ArrayList
                    arrlist.add(hashMap);

                }
                return arrlist;
            }
            else{
                // An empty units array returns null, not an empty list, so callers must check for
                // null.
                return null;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

}
