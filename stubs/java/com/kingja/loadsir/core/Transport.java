// Stand-in for LoadSir (com.kingja.loadsir), not served by Maven Central: only the members this project calls.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

/** Lets the caller reach into a callback's view (e.g. to fill an error page) before it is shown. */
public interface Transport {
    void order(Context context, View view);
}
