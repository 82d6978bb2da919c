/*
 * Wraps a title-less Dialog built from alert_layout that shows a title, a subtitle and one
 * clickable label, and lets callers set the text, fonts and the label's listener before calling
 * show. The constructor requests the no-title feature before setContentView, and initViews runs
 * after it, because the three TextViews are looked up inside the inflated content. setFonts
 * rereads boldPositive, so a bold choice made earlier survives a later font change.
 */
package com.dranovo.prayaan;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

/**
 * A message with one button, drawn from alert_layout.
 */
public class CustomDialog {

    private Dialog dialog;
    private TextView title_lbl, subtitle_lbl, positive_lbl;
    private boolean boldPositive;

    public CustomDialog(Context context) {
        dialog = new Dialog(context);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background lets the layout's own shape show in place of the
        // default dialog frame.
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.alert_layout);
        initViews();
    }

    public void setTitle(String title) {
        title_lbl.setText(title);
    }

    public void setSubtitle(String subtitle) {
        subtitle_lbl.setText(subtitle);
    }

    public void setPositiveLabel(String label) {
        positive_lbl.setText(label);
    }

    /**
     * Kept for setFonts, which would otherwise drop the bold style.
     */
    public void setBoldPositiveLabel(boolean bold) {
        boldPositive = bold;
        // Passing the current typeface keeps its family and changes only the style.
        positive_lbl.setTypeface(positive_lbl.getTypeface(), bold ? Typeface.BOLD : Typeface.NORMAL);
    }

    public void setFonts(Typeface cFont) {
        subtitle_lbl.setTypeface(cFont);
        positive_lbl.setTypeface(cFont, boldPositive ? Typeface.BOLD : Typeface.NORMAL);
    }

    public void setTitlefont(Typeface cFont) {
        title_lbl.setTypeface(cFont);
    }

    public void setPositiveListener(View.OnClickListener positiveListener) {
        positive_lbl.setOnClickListener(positiveListener);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null)
            dialog.dismiss();
    }

    private void initViews() {
        title_lbl = (TextView) dialog.findViewById(R.id.tv_alert_title);
        subtitle_lbl = (TextView) dialog.findViewById(R.id.tv_alert_subtitle);
        positive_lbl = (TextView) dialog.findViewById(R.id.tv_alert_positive);
    }
}
