/*
 * Binds the views found in source to the fields of a ServersFragment, and sends back-button clicks
 * to its onViewClicked.
 */
package com.pelratro.vpnpro.vpnapp.fragmentitems;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.webihost.vpnpro.vpnapp.R;

public class ServersFragment_ViewBinding implements Unbinder {
  public ServersFragment_ViewBinding(final ServersFragment target, View source) {
    // Each required lookup throws an exception naming the field when the id is absent or the view
    // has another type, so a layout change fails at bind time.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", LottieAnimationView.class);
    target.activityName = Utils.findRequiredViewAsType(source, R.id.activityName, "field 'activityName'", TextView.class);
    target.serversViewPager = Utils.findRequiredViewAsType(source, R.id.serversViewPager, "field 'serversViewPager'", ViewPager.class);
    target.serversTablayout = Utils.findRequiredViewAsType(source, R.id.serversTablayout, "field 'serversTablayout'", TabLayout.class);
    View view = Utils.findRequiredView(source, R.id.backButton, "method 'onViewClicked'");
    // The debouncing listener ignores a click that follows another before the main thread has run
    // again, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Leaves the fields and the click listener in place, because unbinding does nothing.
   */
  @Override
  public void unbind() {
  }
}
