/*
 * Wraps a title-less Dialog showing a heading, a body with clickable links and an OK view. The
 * constructor inflates layout_detaildialog and caches the three text views, so the setters can be
 * called in any order before showCDD. The OK view does nothing until setOkListener gives it a
 * handler.
 */
package com.dranovo.prayaan;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.util.Linkify;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

public class CustomDetailDialog {

    private Dialog dialog;
    private TextView title_lbl, subtitle_lbl, tv_alert_ok;

    public CustomDetailDialog(Context context) {
        dialog = new Dialog(context);
        // requestFeature has to run before setContentView, or the window throws because content
        // was already added.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.layout_detaildialog);
        initViews();
    }

    public void setOkListener(View.OnClickListener okListener) {
        tv_alert_ok.setOnClickListener(okListener);
    }

    public void setTitle(String title) {
        title_lbl.setText(title);
    }

    public void setSubtitle(String subtitle) {
        subtitle_lbl.setText(subtitle);
        // Linkify scans the text that is already set, so it has to run after setText.
        Linkify.addLinks(subtitle_lbl,Linkify.ALL); //enables link support for web, email, phone and map links.
        subtitle_lbl.setLinkTextColor(Color.parseColor("#2980b9")); //sets link text color
    }

    public void setHeadFonts(Typeface cFont) {
        title_lbl.setTypeface(cFont);
    }

    public void setFonts(Typeface cFont) {
        subtitle_lbl.setTypeface(cFont);
        tv_alert_ok.setTypeface(cFont);
    }

    public void showCDD() {
        dialog.show();
    }

    public void dismissCDD() {
        if (dialog != null)
            dialog.dismiss();
    }

    private void initViews() {
        title_lbl = (TextView) dialog.findViewById(R.id.tv_alert_notif_head);
        subtitle_lbl = (TextView) dialog.findViewById(R.id.tv_alert_notif_body);
        tv_alert_ok = (TextView) dialog.findViewById(R.id.tv_alert_ok);
    }
}
