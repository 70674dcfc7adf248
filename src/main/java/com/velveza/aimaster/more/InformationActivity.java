/*
 * Reuses the library's help screen as an app information page: the tutorial, feedback and rate-us
 * entries are switched off and the page gets its own title after super.onCreate.
 */
package com.velveza.aimaster.more;

import android.os.Bundle;

import com.velveza.aimaster.R;
import com.velveza.libraryasustorlogin.ui.HelpActivity;

public class InformationActivity extends HelpActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setShowTutorial(false);
        setShowFeedback(false);
        setShowRateUs(false);
        setPageTitle(getString(R.string.app_information));
    }
}
