// Stand-in for the ad banner view (not rebuilt): an empty view whose controller c_4 gets a
// banner manager when a request is made; nothing is fetched or drawn.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import c.b.b.a.a.e;
import c.b.b.a.e.a.it;
import c.b.b.a.e.a.pr;

public class AdView extends View {
    public final it c_4 = new it();

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Requests a banner. */
    public void a(e request) {
        c_4.i = new pr();
    }
}
