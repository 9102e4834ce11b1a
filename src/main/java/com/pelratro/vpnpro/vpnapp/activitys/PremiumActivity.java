/*
 * Declares no members of its own, so all its behavior comes from BaseActivity.
 */
package com.pelratro.vpnpro.vpnapp.activitys;

import com.pelratro.vpnpro.vpnapp.utils.BaseActivity;

public class PremiumActivity extends BaseActivity {
}
