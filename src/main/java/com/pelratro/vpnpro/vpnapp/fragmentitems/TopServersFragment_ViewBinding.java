/*
 * Binds TopServersFragment's list view from its inflated layout by id, the same assignment
 * ButterKnife.bind performs.
 */
package com.pelratro.vpnpro.vpnapp.fragmentitems;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.webihost.vpnpro.vpnapp.R;

public class TopServersFragment_ViewBinding implements Unbinder {
  public TopServersFragment_ViewBinding(TopServersFragment target, View source) {
    // Throws if the layout lacks that id or the view is not a RecyclerView.
    target.VIPServersRecyclerview = Utils.findRequiredViewAsType(source, R.id.freeServersRecyclerview, "field 'VIPServersRecyclerview'", RecyclerView.class);
  }

  /**
   * Unbinding does nothing, so the field keeps its view.
   */
  @Override
  public void unbind() {
  }
}
