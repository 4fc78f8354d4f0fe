// Stand-in for the host app's new-user guide dialog service.
package com.netease.evvilix.publicservice;

import android.app.Dialog;
import android.content.Context;

public interface NewUserHintService {
    Dialog getNewUserHelperDialog(Context context, int partnerType, int helpType);

    Dialog getSharkHintDialog(Context context);
}
