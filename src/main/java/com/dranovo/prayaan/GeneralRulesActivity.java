/*
 * Shows the general rules text from EventDataGetter in one TextView, with Calligraphy fonts and a
 * light status bar. attachBaseContext wraps the base context so the font setup reaches inflated
 * views. onCreate builds the default font config before setContentView, so the layout's text picks
 * it up.
 */
package com.dranovo.prayaan;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class GeneralRulesActivity extends AppCompatActivity {

    TextView tv_generalrules;
    EventDataGetter eventDataGetter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView, or the layout would inflate without the default font.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setFontAttrId(R.attr.fontPath)
                .setDefaultFontPath("fonts/sinkinsans200.ttf")
                .build());
        // The light status bar flag asks for dark status bar icons.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_general_rules);
        tv_generalrules = (TextView) findViewById(R.id.tv_generalrules);
        eventDataGetter = new EventDataGetter();
        tv_generalrules.setText(eventDataGetter.getGeneral_rules());

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext( CalligraphyContextWrapper.wrap(newBase));
    }
}
