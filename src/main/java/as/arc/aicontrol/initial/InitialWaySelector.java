/*
 * Lets the user pick a recommended or custom setup and opens InitialSetupBasic with a type extra
 * of "Recommend" or "Custom", using forward transition animations. Leaving by back or up sets
 * InitialStart.selectorFinished, so InitialStart restores its main panel on resume, and plays the
 * reverse animation.
 */
package as.arc.aicontrol.initial;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import as.arc.aicontrol.BaseActivity;
import as.arc.aicontrol.R;

public class InitialWaySelector extends BaseActivity {

    public TextView recommendText;
    public TextView customText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_initial_way_selector);
        bindViews();
        applyFont();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater up = new MenuInflater(this);
        up.inflate(R.menu.menu_up, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) closeSelector();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        closeSelector();
    }


    public final void bindViews() {
        recommendText = (TextView) findViewById(R.id.textView_way_selector_recommend);
        customText = (TextView) findViewById(R.id.textView_way_selector_custom);
    }

    public final void closeSelector() {
        InitialStart.selectorFinished = true;
        finish();
        // Called after finish, it replaces the default exit with the previous_ animations, the
        // reverse of the next_ pair in openSetup.
        overridePendingTransition(R.anim.previous_enter, R.anim.previous_exit);
    }

    public final void applyFont() {
        // The font is loaded from assets on each creation and applied only to the two option
        // labels.
        Typeface fontLight = Typeface.createFromAsset(getAssets(), "fonts/roboto/Roboto-Light.ttf");
        recommendText.setTypeface(fontLight);
        customText.setTypeface(fontLight);
    }

    public void goRecommend(View v) {
        openSetup("Recommend");
    }

    public void goCustom(View v) {
        openSetup("Custom");
    }

    public final void openSetup(String type) {
        Intent intent = new Intent();
        // The selector is not finished, so returning from setup lands here rather than in
        // InitialStart.
        intent.setClass(this, InitialSetupBasic.class);
        intent.putExtra("type", type);
        startActivity(intent);
        overridePendingTransition(R.anim.next_enter, R.anim.next_exit);
    }
}
