/*
 * Drives the registration form. On submit it validates the five text fields and checks for a
 * connected network, then shows the progress dialog, turns the form into JSON and posts it, and
 * reports the outcome in a CustomDialog. getUrl, toJson and showResult are the protected hooks a
 * subclass overrides to reuse the same form and request with another endpoint, payload or reading
 * of the answer. The views are looked up once in setupViews, so every other method depends on
 * onCreate having run it first.
 */
package com.dranovo.prayaan;

import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The registration form; its answer is the new Prayaan ID.
 */
public class RegisterActivity extends AppCompatActivity {

    /**
     * The views have package access so that UpdateActivity in this package can prefill them; this
     * class itself never writes tv_pid.
     */
    TextView tv_pid;
    EditText et_name, et_email, et_phone, et_course, et_college;
    CheckBox cb_food, cb_accomodate, cb_coding, cb_gaming, cb_webhunt, cb_mockcid, cb_photo, cb_bestpers, cb_prolaunch, cb_quiz, cb_bestgang, cb_tpoint;
    Button btn_submit;
    CustomProgressDialog cpd;
    CustomDialog customDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        setupViews();
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation runs first, so error outlines appear even when offline. Connectivity
                // is checked only when every field passes, and only then is the progress dialog
                // shown before the request starts.
                if (checkvalidation()) {
                    if (isNetworkAvailable()) {
                        cpd.showCPD();
                        networkCall();
                    } else {
                        resultDialog("No internet Connection", "Make sure your device is connected to the internet");
                    }
                }
            }
        });
    }

    /**
     * UpdateActivity overrides this to post the same body to another endpoint.
     */
    protected String getUrl() {
        return "http://www.events.example/android_api_insert.php";
    }

    /**
     * The keys are those of the login answer; flags go as 1 or 0.
     */
    protected JSONObject toJson(RegisterDataGetSet data) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("stud_name", data.getName());
        json.put("email", data.getEmail());
        json.put("contact_num", data.getPhone());
        json.put("stud_course", data.getCourse());
        json.put("college", data.getCollege());
        json.put("food_type", data.getFood());
        json.put("accomadation", data.getAccomodate());
        json.put("coding", data.getCoding());
        json.put("gaming", data.getGaming());
        json.put("webhunt", data.getWebhunt());
        json.put("mock_cid", data.getMockcid());
        json.put("photo", data.getPhoto());
        json.put("best_per", data.getBestpers());
        json.put("project", data.getProlaunch());
        json.put("quiz", data.getQuiz());
        json.put("best_team", data.getBestgang());
        json.put("3point", data.getTpoint());
        return json;
    }

    /**
     * answer is null when the server could not be reached or did not answer with a JSON object.
     */
    protected void showResult(JSONObject answer) {
        // optString gives its empty default for a missing key, so an answer without prayaan_code,
        // or with an empty one, is reported as a failure just like no answer: {"prayaan_code":""}
        // fails and {"prayaan_code":"P42"} succeeds.
        String code = answer == null ? "" : answer.optString("prayaan_code");
        if (code.isEmpty())
            resultDialog("Registration failed", "Error in connection, try again after some time");
        else
            resultDialog("Registration successful", "Your Prayaan ID is " + code);
    }

    /**
     * Copies the current text and check states into a fresh RegisterDataGetSet without trimming,
     * so the values are sent exactly as typed.
     */
    private RegisterDataGetSet readForm() {
        RegisterDataGetSet data = new RegisterDataGetSet();
        data.setName(et_name.getText().toString());
        data.setEmail(et_email.getText().toString());
        data.setPhone(et_phone.getText().toString());
        data.setCourse(et_course.getText().toString());
        data.setCollege(et_college.getText().toString());
        data.setFood(cb_food.isChecked());
        data.setAccomodate(cb_accomodate.isChecked());
        data.setCoding(cb_coding.isChecked());
        data.setGaming(cb_gaming.isChecked());
        data.setWebhunt(cb_webhunt.isChecked());
        data.setMockcid(cb_mockcid.isChecked());
        data.setPhoto(cb_photo.isChecked());
        data.setBestpers(cb_bestpers.isChecked());
        data.setProlaunch(cb_prolaunch.isChecked());
        data.setQuiz(cb_quiz.isChecked());
        data.setBestgang(cb_bestgang.isChecked());
        data.setTpoint(cb_tpoint.isChecked());
        return data;
    }

    private void networkCall() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject = toJson(readForm());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A new client with 20-second connect, read and write timeouts is built for each request,
        // so a stalled server ends in onError after at most that long per phase.
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();
        // The listener is built inline so that its callbacks can reach cpd and showResult; both
        // callbacks dismiss cpd first, so the spinner closes on success and on failure alike.
        AndroidNetworking.post(getUrl())
                .addJSONObjectBody(jsonObject)
                .setTag("test")
                .setOkHttpClient(okHttpClient)
                .setPriority(Priority.LOW)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        cpd.dismissCPD();
                        try {
                            // A body that is not a JSON object, such as an HTML error page, throws
                            // here and is reported the same way as a failed request.
                            showResult(new JSONObject(response));
                        } catch (JSONException e) {
                            showResult(null);
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        cpd.dismissCPD();
                        showResult(null);
                    }
                });
    }

    //validation of inputs: no field empty, the phone 10 digits
    private Boolean checkvalidation() {
        Boolean valid = Boolean.TRUE;
        // Each field's background is reset to the normal stroke before its check, so a field
        // corrected since the last submit loses its red outline. The loop does not stop at the
        // first error, so every empty field is marked at once.
        for (EditText field : new EditText[]{et_name, et_email, et_phone, et_course, et_college}) {
            field.setBackgroundResource(R.drawable.et_stroke);
            // Trimming makes a field that holds only spaces count as empty.
            if (field.getText().toString().trim().isEmpty()) {
                field.setBackgroundResource(R.drawable.et_stroke_error);
                valid = Boolean.FALSE;
            }
        }
        // matches needs the whole text to be exactly ten digits, so "98765 43210" or a leading +
        // fails; an empty phone is simply marked a second time.
        if (!et_phone.getText().toString().matches("\\d{10}")) {
            et_phone.setBackgroundResource(R.drawable.et_stroke_error);
            valid = Boolean.FALSE;
        }
        return valid;
    }

    private void setupViews() {
        cpd = new CustomProgressDialog(this);
        tv_pid = (TextView) findViewById(R.id.tv_pid);
        et_name = (EditText) findViewById(R.id.et_name);
        et_email = (EditText) findViewById(R.id.et_email);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_course = (EditText) findViewById(R.id.et_course);
        et_college = (EditText) findViewById(R.id.et_college);
        cb_food = (CheckBox) findViewById(R.id.cb_food);
        cb_accomodate = (CheckBox) findViewById(R.id.cb_accomodate);
        cb_coding = (CheckBox) findViewById(R.id.cb_coding);
        cb_gaming = (CheckBox) findViewById(R.id.cb_gaming);
        cb_webhunt = (CheckBox) findViewById(R.id.cb_webhunt);
        cb_mockcid = (CheckBox) findViewById(R.id.cb_mockcid);
        cb_photo = (CheckBox) findViewById(R.id.cb_photo);
        cb_bestpers = (CheckBox) findViewById(R.id.cb_bestpers);
        cb_prolaunch = (CheckBox) findViewById(R.id.cb_prolaunch);
        cb_quiz = (CheckBox) findViewById(R.id.cb_quiz);
        cb_bestgang = (CheckBox) findViewById(R.id.cb_bestgang);
        cb_tpoint = (CheckBox) findViewById(R.id.cb_tpoint);
        btn_submit = (Button) findViewById(R.id.btn_submit);
    }

    /**
     * Builds a new dialog for each result. setBoldPositiveLabel is called before setFonts so that
     * the bold flag is already stored when setFonts replaces the label's typeface.
     */
    protected void resultDialog(String reg_title, String reg_body) {
        customDialog = new CustomDialog(this);
        customDialog.setTitle(reg_title);
        customDialog.setSubtitle(reg_body);
        customDialog.setPositiveLabel("OK");
        customDialog.setBoldPositiveLabel(true);
        customDialog.setFonts(Typeface.createFromAsset(getAssets(), "fonts/sinkinsans400.ttf"));
        customDialog.setTitlefont(Typeface.createFromAsset(getAssets(), "fonts/sinkinsans500m.otf"));
        customDialog.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, so both the null case and
        // the not-connected case count as offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
