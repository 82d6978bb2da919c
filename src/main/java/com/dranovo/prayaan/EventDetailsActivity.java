/*
 * Shows one event's full details, chosen by the "rv_pos" intent extra, using content from
 * EventDataGetter. onCreate configures fonts and the window, inflates the layout, and fills the
 * title, texts, image and colours. It then builds a bottom sheet showing the staff and student
 * coordinators. Tapping a coordinator row opens the dialer with that number, the floating button
 * shows the sheet, and the back button acts like system back.
 */
package com.dranovo.prayaan;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class EventDetailsActivity extends AppCompatActivity{

    TextView tv_title, tv_subtitle, tv_detail, tv_about, tv_prize, tv_staffcoord, tv_staffcoordphone, tv_studcoord, tv_studcoordphone;
    ImageView img_item_bg, img_detail_grad;
    LinearLayout ll_detail, ll_studcoord, ll_staffcoord;
    FloatingActionButton fab_coord;
    Button btn_back;
    BottomSheetDialog coordBottomSheet;
    /**
     * Event position taken from the launching intent. It indexes every EventDataGetter array, so
     * it must lie in 0 to getCount()-1.
     */
    int pos;
    EventDataGetter eventDataGetter = new EventDataGetter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets Calligraphy's default font for views inflated from here on. It works together with
        // the wrapped context in attachBaseContext.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder().setDefaultFontPath("fonts/sinkinsans400.ttf").setFontAttrId(R.attr.fontPath).build());
        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS); //let the layout extend beyond the screen
        setContentView(R.layout.activity_event_details);
        // Falls back to position 0, the first event, when the intent has no "rv_pos" extra.
        pos = getIntent().getIntExtra("rv_pos", 0);
        // initViews must run before setViewData and before the sheet code below, because it finds
        // the views and creates coordBottomSheet.
        initViews();
        setViewData();
        View sheetView = getLayoutInflater().inflate(R.layout.bottomsheet_event_coord,null);
        coordBottomSheet.setContentView(sheetView);
        // Clears the sheet container's own background so only the inflated layout's background
        // shows.
        coordBottomSheet.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        // The coordinator views live in the sheet layout, not the activity, so they are found on
        // sheetView.
        ll_staffcoord = (LinearLayout) sheetView.findViewById(R.id.ll_staffcoord);
        ll_studcoord = (LinearLayout) sheetView.findViewById(R.id.ll_studcoord);

        tv_staffcoord = (TextView) sheetView.findViewById(R.id.tv_staffcoord);
        tv_staffcoordphone = (TextView) sheetView.findViewById(R.id.tv_staffcoordphone);
        tv_studcoord = (TextView) sheetView.findViewById(R.id.tv_studcoord);
        tv_studcoordphone = (TextView) sheetView.findViewById(R.id.tv_studcoordphone);

        tv_staffcoord.setText(eventDataGetter.getStafCoord(pos));
        tv_staffcoordphone.setText(eventDataGetter.getStaffCoordPhone(pos));
        tv_studcoord.setText(eventDataGetter.getStudCoord(pos));
        tv_studcoordphone.setText(eventDataGetter.getStudCoordPhone(pos));

        ll_staffcoord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only opens the dialer with the number filled in. The user places the
                // call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" +eventDataGetter.getStaffCoordPhone(pos)));
                startActivity(intent);
            }
        });
        ll_studcoord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" +eventDataGetter.getStudCoordPhone(pos)));
                startActivity(intent);
            }
        });
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delegates to normal back handling, which finishes this activity.
                EventDetailsActivity.this.onBackPressed();
            }
        });
        fab_coord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                coordBottomSheet.show();
            }
        });
    }

    private void initViews() {
        coordBottomSheet = new BottomSheetDialog(this);
        img_item_bg = (ImageView) findViewById(R.id.img_item_bg);
        img_detail_grad = (ImageView) findViewById(R.id.img_detail_grad);
        tv_title = (TextView) findViewById(R.id.tv_detail_title);
        tv_subtitle = (TextView) findViewById(R.id.tv_detail_subtitle);
        tv_detail = (TextView) findViewById(R.id.tv_detail);
        tv_about = (TextView) findViewById(R.id.tv_about);
        tv_prize = (TextView) findViewById(R.id.tv_prize);
        ll_detail = (LinearLayout) findViewById(R.id.ll_detail);
        btn_back = (Button) findViewById(R.id.btn_back);
        fab_coord = (FloatingActionButton) findViewById(R.id.fab_coord);
    }
    private void setViewData() {
        img_item_bg.setImageResource(eventDataGetter.getImg(pos));
        tv_prize.setTextColor(eventDataGetter.getRightGradient(pos));
        // View.setBackground exists from API 16. Below that the gradients and the button tint are
        // skipped, while the prize colour set above still applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
            img_detail_grad.setBackground(eventDataGetter.getGradient(pos)); //set gradient
            ll_detail.setBackground(eventDataGetter.getSolidGradient(pos)); //set background
            fab_coord.setBackgroundTintList(ColorStateList.valueOf(eventDataGetter.getRightGradient(pos))); //set fab_coord colour
        }
        tv_title.setText(eventDataGetter.getTitles(pos));
        tv_subtitle.setText(eventDataGetter.getSubTitles(pos));
        tv_detail.setText(eventDataGetter.getDetail(pos));
        tv_about.setText(eventDataGetter.getAbout(pos));
        // getPrize holds only the amount, so the label is added here.
        tv_prize.setText("Prize : "+eventDataGetter.getPrize(pos));
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
