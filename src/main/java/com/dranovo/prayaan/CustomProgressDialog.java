/*
 * Wraps a blocking progress Dialog whose only exit is its cancel view: back presses and outside
 * touches are ignored. Tapping cancel aborts every pending AndroidNetworking request and then
 * dismisses. Callers pair showCPD with dismissCPD when their work ends.
 */
package com.dranovo.prayaan;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.androidnetworking.AndroidNetworking;

public class CustomProgressDialog {

    private Dialog dialog;
    private TextView tv_alert_cancel;

    public CustomProgressDialog(Context context) {
        dialog = new Dialog(context);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_layout);

        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        // This second setContentView replaces alert_layout, so initViews looks up the cancel view
        // in layout_progressdialog.
        dialog.setContentView(R.layout.layout_progressdialog);
        dialog.setCancelable(false);
        initViews();
    }
    public void showCPD(){
        dialog.show();
    }
    public void dismissCPD(){
        if(dialog!=null){
            dialog.dismiss();
        }
    }
    private void initViews() {
        tv_alert_cancel = (TextView) dialog.findViewById(R.id.tv_alert_cancel);
        tv_alert_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This cancels every in-flight request, not only one tied to this dialog, because
                // the dialog holds no reference to any request.
                AndroidNetworking.forceCancelAll();
                if(dialog!=null){
                    dialog.dismiss();
                }
            }
        });
    }
}
