package com.pelratro.vpnpro.vpnapp.fragmentitems;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.webihost.vpnpro.vpnapp.R;

public class TopServersFragment_ViewBinding implements Unbinder {
  public TopServersFragment_ViewBinding(TopServersFragment target, View source) {
    target.VIPServersRecyclerview = c_2.c(source, R.id.freeServersRecyclerview, "field 'VIPServersRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
