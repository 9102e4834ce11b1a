/*
 * Binds FreeServersFragment's RecyclerView field from the inflated view by id and keeps no
 * references to release.
 */
package com.pelratro.vpnpro.vpnapp.fragmentitems;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.webihost.vpnpro.vpnapp.R;

public class FreeServersFragment_ViewBinding implements Unbinder {
  public FreeServersFragment_ViewBinding(FreeServersFragment target, View source) {
    // Throws if no view with this id exists or it is not a RecyclerView, naming the field in the
    // message.
    target.freeServersRecyclerview = Utils.findRequiredViewAsType(source, R.id.freeServersRecyclerview, "field 'freeServersRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
