// Working replacement for the host library's NtespmMvpActivity (base activity of the MVP framework).
package com.netease.ntespmmvp.view;

import android.support.v4.app.FragmentActivity;

public class NtespmMvpActivity extends FragmentActivity {
}
