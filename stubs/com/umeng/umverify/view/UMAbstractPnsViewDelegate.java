// Stand-in for the Umeng UMVerify SDK (not served): delegate for a custom view on the auth page.
package com.umeng.umverify.view;

import android.view.View;

public abstract class UMAbstractPnsViewDelegate {
    // Set when the auth page inflates the custom layout; this stand-in never shows the page.
    private View rootView;

    public abstract void onViewCreated(View view);

    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }
}
