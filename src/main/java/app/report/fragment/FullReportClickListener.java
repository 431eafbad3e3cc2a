/*
 * Opens a QR code dialog for the view model's full report URL, dropping taps that come too soon
 * after the last accepted one.
 */
package app.report.fragment;

import android.content.Context;
import android.view.View;

import report.widgets.QrCodeDialog;

public final class FullReportClickListener implements View.OnClickListener {
   public long lastClickTime;
   public final LciReportFragment fragment;

   @Override
   public void onClick(View view) {
      long currentTime = System.currentTimeMillis();
      // the interval is fixed at 1000 ms, the time argument is not used
      if(currentTime-this.lastClickTime>1000L){
         this.lastClickTime=currentTime;
         String fullReportUrl = this.fragment.getViewModel().fullReportUrl;
         String content = fullReportUrl == null ? "" : fullReportUrl;
         Context context = this.fragment.requireContext();
         b1.t.c.j.d(context, "requireContext()");
         new QrCodeDialog(context, content).show();
      }
   }

   public FullReportClickListener(long time, LciReportFragment fragment) {
      super();
      this.fragment = fragment;
   }
}
