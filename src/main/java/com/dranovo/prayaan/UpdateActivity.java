/*
 * Reuses the registration form to edit an existing registration. After the parent's onCreate has
 * looked up the views, it prefills them from the LogintoUpdateHolder singleton and reveals tv_pid.
 * Submit still runs the inherited validation and request, with getUrl switching the endpoint,
 * toJson adding prayaan_code to the parent's payload and showResult reading the answer its own
 * way.
 */
package com.dranovo.prayaan;

import android.os.Bundle;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The registration form filled from the login held in LogintoUpdateHolder; submit saves the changes
 * under the same Prayaan ID.
 */
public class UpdateActivity extends RegisterActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This call must come first, because the views filled below are only looked up during the
        // parent's onCreate.
        super.onCreate(savedInstanceState);
        LogintoUpdateHolder holder = LogintoUpdateHolder.getInstance();
        tv_pid.setText("Prayaan ID : " + holder.getPid());
        tv_pid.setVisibility(View.VISIBLE);
        et_name.setText(holder.getName());
        et_email.setText(holder.getEmail());
        et_phone.setText(holder.getPhone());
        et_course.setText(holder.getCourse());
        et_college.setText(holder.getCollege());
        // The holder keeps the flags as ints, and only exactly 1 ticks a box; any other value,
        // such as 2, leaves it clear.
        cb_food.setChecked(holder.getFood() == 1);
        cb_accomodate.setChecked(holder.getAccomodate() == 1);
        cb_coding.setChecked(holder.getCoding() == 1);
        cb_gaming.setChecked(holder.getGaming() == 1);
        cb_webhunt.setChecked(holder.getWebhunt() == 1);
        cb_mockcid.setChecked(holder.getMockcid() == 1);
        cb_photo.setChecked(holder.getPhoto() == 1);
        cb_bestpers.setChecked(holder.getBestpers() == 1);
        cb_prolaunch.setChecked(holder.getProlaunch() == 1);
        cb_quiz.setChecked(holder.getQuiz() == 1);
        cb_bestgang.setChecked(holder.getBestgang() == 1);
        cb_tpoint.setChecked(holder.getTpoint() == 1);
    }

    @Override
    protected String getUrl() {
        return "http://www.events.example/android_api_update.php";
    }

    @Override
    protected JSONObject toJson(RegisterDataGetSet data) throws JSONException {
        return super.toJson(data).put("prayaan_code", LogintoUpdateHolder.getInstance().getPid());
    }

    @Override
    protected void showResult(JSONObject answer) {
        // The answer is not searched for a code, so any JSON object counts as success; only an
        // unreachable server or a non-JSON body is reported as a failure.
        if (answer == null)
            resultDialog("Update failed", "Error in connection, try again after some time");
        else
            resultDialog("Update successful", "Your registration has been updated");
    }
}
