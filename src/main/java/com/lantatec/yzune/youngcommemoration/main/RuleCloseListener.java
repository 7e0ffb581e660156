/*
 * Click handler that finishes the RuleActivity passed in at construction, whichever view was
 * clicked.
 */
package com.lantatec.yzune.youngcommemoration.main;

import android.view.View;

class RuleCloseListener implements View.OnClickListener {

    final RuleActivity activity;

    RuleCloseListener(RuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
