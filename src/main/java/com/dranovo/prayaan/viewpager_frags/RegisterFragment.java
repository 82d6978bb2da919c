/*
 * Login tab: checks a 4-character ID and a 10-digit phone number, then posts them as JSON to the
 * server. The returned profile is copied into the LogintoUpdateHolder singleton before
 * UpdateActivity opens. A separate button opens RegisterActivity for new sign-ups. Views are
 * looked up through the host activity in setupViews, and failures are shown in a CustomDialog.
 */
package com.dranovo.prayaan.viewpager_frags;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.dranovo.prayaan.CustomDialog;
import com.dranovo.prayaan.CustomProgressDialog;
import com.dranovo.prayaan.LogintoUpdateHolder;
import com.dranovo.prayaan.R;
import com.dranovo.prayaan.RegisterActivity;
import com.dranovo.prayaan.UpdateActivity;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterFragment extends Fragment
{
    Button btn_register,btn_login;
    EditText et_pid,et_login_phone;
    /**
     * Progress dialog shown before the request and dismissed in both network callbacks.
     */
    CustomProgressDialog cpd;
    /**
     * Holds the most recent dialog so its OK listener can dismiss it; each new dialog replaces the
     * reference.
     */
    CustomDialog customDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return  inflater.inflate(R.layout.fragment_register,container,false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Must run first: the listeners below use the buttons and fields this assigns.
        setupViews();
        btn_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent regintent=new Intent(getActivity(),RegisterActivity.class);
                getActivity().startActivity(regintent);
            }
        });

        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Order: validation, then connectivity, then progress dialog and request. Invalid
                // input only marks the fields and sends nothing.
                if(checkvalidation())
                {
                    if(isNetworkAvailable())
                    {
                        cpd.showCPD();
                        networkCall();
                    }
                    else{
                        noInternetDialog();
                    }
                }

            }
        });
    }

    private void networkCall() {

        // Request body holds the ID under "prayaanid" and the phone under "mob_num". The
        // empty-string prefix keeps each value a String.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("prayaanid",""+et_pid.getText().toString());
            jsonObject.put("mob_num",""+et_login_phone.getText().toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Its own client with 20-second connect, read and write timeouts for this login request.
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20,TimeUnit.SECONDS)
                .writeTimeout(20,TimeUnit.SECONDS)
                .build();
        AndroidNetworking.post("http://www.events.example/android_api_select.php")
                .addJSONObjectBody(jsonObject)
                .setTag("test")
                .setOkHttpClient(okHttpClient)
                .setPriority(Priority.LOW)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        // Skips all UI work if the fragment has detached while the request was
                        // running.
                        if(getActivity()==null)
                            return;
                        cpd.dismissCPD();

                        // Any body that does not parse as a JSON object is reported as an invalid
                        // ID or phone number.
                        try
                        {
                            JSONObject responseObj=new JSONObject(response);
                            jsonParser(responseObj);
                        } catch (JSONException e)
                        {
                            resultDialog("Error","Invalid Prayaan ID or Phone Number");
                        }

                    }

                    @Override
                    public void onError(ANError error) {
                        if(getActivity()==null)
                            return;
                        // A transport failure or error status lands here and shows a connection
                        // message instead of the credentials message.
                        cpd.dismissCPD();
                        resultDialog("Login failed","Error in connection, try again after some time");


                    }
                });
    }

    /**
     * Copies each field into the singleton in order. Text fields use getString; the integer fields
     * use getInt, which accepts JSON numbers or numeric strings. A missing or mistyped key throws
     * partway through, so earlier setters keep their new values and later ones are skipped. In
     * that case UpdateActivity is not started and the invalid-credentials dialog is shown instead.
     */
    private void jsonParser(JSONObject responseObj)
    {
        try {
            LogintoUpdateHolder.getInstance().setPid(responseObj.getString("prayaan_code"));
            LogintoUpdateHolder.getInstance().setName(responseObj.getString("stud_name"));
            LogintoUpdateHolder.getInstance().setEmail(responseObj.getString("email"));
            LogintoUpdateHolder.getInstance().setPhone(responseObj.getString("contact_num"));
            LogintoUpdateHolder.getInstance().setCourse(responseObj.getString("stud_course"));
            LogintoUpdateHolder.getInstance().setCollege(responseObj.getString("college"));
            LogintoUpdateHolder.getInstance().setFood(responseObj.getInt("food_type"));
            LogintoUpdateHolder.getInstance().setAccomodate(responseObj.getInt("accomadation"));
            LogintoUpdateHolder.getInstance().setCoding(responseObj.getInt("coding"));
            LogintoUpdateHolder.getInstance().setGaming(responseObj.getInt("gaming"));
            LogintoUpdateHolder.getInstance().setWebhunt(responseObj.getInt("webhunt"));
            LogintoUpdateHolder.getInstance().setMockcid(responseObj.getInt("mock_cid"));
            LogintoUpdateHolder.getInstance().setPhoto(responseObj.getInt("photo"));
            LogintoUpdateHolder.getInstance().setBestpers(responseObj.getInt("best_per"));
            LogintoUpdateHolder.getInstance().setProlaunch(responseObj.getInt("project"));
            LogintoUpdateHolder.getInstance().setQuiz(responseObj.getInt("quiz"));
            LogintoUpdateHolder.getInstance().setBestgang(responseObj.getInt("best_team"));
            LogintoUpdateHolder.getInstance().setTpoint(responseObj.getInt("3point"));

            // Reached only after every setter above has run without throwing.
            Intent update_intent=new Intent(getActivity(),UpdateActivity.class);
            getActivity().startActivity(update_intent);

        } catch (JSONException e) {
            resultDialog("Error","Invalid Prayaan ID or Phone Number");
        }

    }

    //validation of inputs
    private Boolean checkvalidation()
    {
        // Both fields are reset to the normal stroke first, then each failing field gets the error
        // stroke. Both checks always run, so every bad field is marked in one pass. The phone must
        // be exactly ten digits, so a 9-digit number or one with a space fails. The ID may be any
        // 4 characters.
        Boolean valid=Boolean.TRUE;
        et_pid.setBackgroundResource(R.drawable.et_stroke);
        et_login_phone.setBackgroundResource(R.drawable.et_stroke);
        if (!et_login_phone.getText().toString().matches("\\d{10}"))
        {
            et_login_phone.setBackgroundResource(R.drawable.et_stroke_error);
            valid=Boolean.FALSE;
        }
        if(et_pid.getText().toString().length()!=4)
        {
            et_pid.setBackgroundResource(R.drawable.et_stroke_error);
            valid=Boolean.FALSE;
        }
        return valid;
    }

    private void setupViews() {
        cpd=new CustomProgressDialog(getActivity());
        btn_register=(Button)getActivity().findViewById(R.id.btn_register);
        btn_login=(Button)getActivity().findViewById(R.id.btn_login);
        et_pid=(EditText)getActivity().findViewById(R.id.et_pid);
        // Input is capped at 4 characters and upper-cased as typed, which lines up with the length
        // check in checkvalidation.
        et_pid.setFilters(new InputFilter[] {new InputFilter.LengthFilter(4), new InputFilter.AllCaps()});
        et_login_phone=(EditText)getActivity().findViewById(R.id.et_login_phone);

    }
    /**
     * Builds a one-button dialog with the given title and body, loading both fonts from assets on
     * every call. OK only dismisses it.
     */
    private void resultDialog(String reg_title,String reg_body)
    {
        customDialog=new CustomDialog(getActivity());
        customDialog.setTitle(reg_title);
        customDialog.setSubtitle(reg_body);
        customDialog.setPositiveLabel("OK");
        customDialog.setBoldPositiveLabel(true);
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/sinkinsans400.ttf");
        customDialog.setFonts(font);
        Typeface tfont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/sinkinsans500m.otf");
        customDialog.setTitlefont(tfont);
        customDialog.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                customDialog.dismiss();
            }
        });
        customDialog.show();

    }
    /**
     * Same dialog layout as resultDialog but with fixed text, shown when no connection is detected
     * before the request.
     */
    private void noInternetDialog() {

        customDialog=new CustomDialog(getActivity());
        customDialog.setTitle("No internet Connection");
        customDialog.setSubtitle("Make sure your device is connected to the internet");
        customDialog.setPositiveLabel("OK");
        customDialog.setBoldPositiveLabel(true);
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/sinkinsans400.ttf");
        customDialog.setFonts(font);
        Typeface tfont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/sinkinsans500m.otf");
        customDialog.setTitlefont(tfont);
        customDialog.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                customDialog.dismiss();
            }
        });
        customDialog.show();
    }
    private boolean isNetworkAvailable()
    {
        // Returns true only when there is an active network that reports itself connected. No
        // active network gives null and therefore false.
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

}
