/*
 * Displays a NAS found by scanning, which arrives as the "uninitialized_nas" extra, in three
 * read-only fields and forwards its details to InitialStart when Next is tapped. onCreate must
 * call bindViews before init, because init writes into the bound fields. It must call init before
 * setupToolbar, because the toolbar title is read from the intent in init. The help icon opens
 * HelpActivity, and the back label acts as the system Back.
 */
package as.arc.aicontrol.initial;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import as.arc.aicontrol.R;

import com.velveza.libraryasustorlogin.autoScan.AutoScanInfo;
import com.velveza.libraryasustorlogin.ui.HelpActivity;

public class InitialActivity extends AppCompatActivity implements View.OnClickListener {

    public String toolbarTitle;
    public EditText ipField, nameField, modelField;
    public TextView backLabel;
    public Button nextButton;

    /**
     * Null when the launching intent has no "uninitialized_nas" extra; the fields then stay empty
     * and Next does nothing.
     */
    public AutoScanInfo nasInfo;

    public final void bindViews() {
        ipField = (EditText) findViewById(R.id.edConnectIp);
        nameField = (EditText) findViewById(R.id.edname);
        modelField = (EditText) findViewById(R.id.edmodel);
        backLabel = (TextView) findViewById(R.id.tvBack);
        nextButton = (Button) findViewById(R.id.btnNext);
    }

    public final void setupToolbar() {
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        ImageView ivHelp = (ImageView) findViewById(R.id.ivHelp);
        // Falls back to an empty title when the intent carried no "toolbar_title" extra.
        tvTitle.setText(toolbarTitle != null ? toolbarTitle : "");
        ivHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InitialActivity.this, HelpActivity.class);
                startActivity(intent);
            }
        });
    }

    public final void setListeners() {
        nextButton.setOnClickListener(this);
        backLabel.setOnClickListener(this);

        // Removing the key listeners stops the three fields from taking keyboard input, so the
        // user cannot edit the scanned values.
        modelField.setKeyListener(null);
        ipField.setKeyListener(null);
        nameField.setKeyListener(null);
    }

    public final void init() {
        nasInfo = getIntent().getParcelableExtra("uninitialized_nas");
        if(nasInfo != null){
            ipField.setText(nasInfo.getIp());
            nameField.setText(nasInfo.getName());
            modelField.setText(nasInfo.getModel());
        }

        toolbarTitle = getIntent().getStringExtra("toolbar_title");
    }

    @Override
    public void onClick(View v) {
        if( v.getId() == R.id.btnNext ) {
            if( nasInfo == null ) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("ip", nasInfo.getIp());
            bundle.putString("port", nasInfo.getPort());
            bundle.putString("name", nasInfo.getName());
            // The scanned name is sent under both "name" and "showName".
            bundle.putString("showName", nasInfo.getName());
            // Both flags travel as the strings "true" or "false" rather than as booleans, so the
            // receiving screen must parse them.
            bundle.putString("httpsenabled", String.valueOf(nasInfo.isHttpsEnabled()));
            bundle.putString("httpenabled", String.valueOf(nasInfo.isHttpEnabled()));
            bundle.putString("httpport", nasInfo.getHttpPort());
            bundle.putString("httpsport", nasInfo.getHttpsPort());
            bundle.putString("version",nasInfo.getVersion());
            bundle.putString("serialnumber",nasInfo.getSerialNumber());
            bundle.putString("model", nasInfo.getModel());

            Intent intent = new Intent(this, InitialStart.class);
            // Marks this launch of InitialStart as not coming from a firmware update; the bundle's
            // extras are added alongside it.
            intent.putExtra("fwupdate", false);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if( v.getId() == R.id.tvBack ) {
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_initial);

        bindViews();
        init();
        setupToolbar();
        setListeners();
    }
}
