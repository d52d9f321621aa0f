// Stand-in for the Umeng update SDK (com.umeng.update), which no registry serves here: there is no
// update service to ask, so every check finds no update. The app sets no update listener, so it
// learns nothing of the result, as with a real check that finds none.
package com.umeng.update;

import android.content.Context;
import android.util.Log;

public class UmengUpdateAgent {

    public static void update(Context context) {
        Log.d("UmengUpdateAgent", "no update found");
    }
}
