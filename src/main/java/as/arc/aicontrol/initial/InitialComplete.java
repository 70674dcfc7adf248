/*
 * Serves as a starting screen with three ways forward: register now, open the register-complement
 * screen, or sign in. Each way starts its target with the extra "initialized" set to false. The
 * screen cannot be left by back navigation, because both the back key and the action-bar home item
 * call handleBack, which is empty.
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

import com.velveza.aimaster.more.register.RegisterComplementActivity;

public class InitialComplete extends BaseActivity {

    //TextView
    public TextView sign_up_title_text, sign_up_text;

    public final void findViews() {
        //TextView
        sign_up_title_text = (TextView) findViewById(R.id.sign_up_complete_title_text);
        sign_up_text = (TextView) findViewById(R.id.sign_up_complete_text);
    }

    public final void setFont() {

        //Roboto - Light
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/roboto/Roboto-Light.ttf");
        sign_up_title_text.setTypeface(tf);
        sign_up_text.setTypeface(tf);
    }

    //go to InitialRegister.java
    public void goReg(View v) {
        Intent newIntent = new Intent();
        newIntent.setClass(InitialComplete.this, InitialRegister.class);
        // Every destination opened from this screen receives initialized=false, and
        // InitialRegister and InitialSignIn copy that value into their own initialized flag.
        newIntent.putExtra("initialized",false);
        startActivity(newIntent);
    }

    //go to RegisterComplementActivity.java
    public void goRegLater(View v) {
        Intent i = new Intent();
        i.setClass(InitialComplete.this, RegisterComplementActivity.class);
        i.putExtra("initialized",false);
        startActivity(i);
    }

    //go to InitialSignIn.java
    public void goSignIn(View v) {
        Intent newIntent = new Intent();
        newIntent.setClass(InitialComplete.this, InitialSignIn.class);
        newIntent.putExtra("initialized",false);
        startActivity(newIntent);
    }

    @Override
    public void onBackPressed() {
        // Overriding without calling super is what disables the back key, since handleBack has an
        // empty body.
        handleBack();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_sign_up_complete);

        //hide close
        actionBar.setHomeButtonEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);

        // findViews runs before setFont so that the text fields are bound when the typeface is
        // applied.
        findViews();
        setFont();
    }

    // inflate actionbar menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = new MenuInflater(this);
        inflater.inflate(R.menu.menu_empty, menu);
        return super.onCreateOptionsMenu(menu);
    }

    //actionbar back button
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // A home press still falls through to super afterwards, but handleBack itself
                // changes nothing.
                handleBack();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    // back navigation does nothing on this screen
    public final void handleBack() {
    }
}
