/*
 * Hosts CategoryAppFragment for one category: the toolbar shows CATEGORY_NAME and the fragment
 * receives CATEGORY_ID in its arguments.
 */
package com.velveza.aimaster.adm.appcentral;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;

import unnamed.BaseFragment;
import unnamed.CategoryAppFragment;

public class CategoryAppActivity extends BaseActivity {

    public Toolbar toolbar;
    public int categoryId;
    public String categoryName;
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catefory);
        Bundle bundle = this.getIntent().getExtras();


        if (bundle == null) {
            finish();
        } else {
            // The defaults are -1 and the no-data text. Without extras the screen finishes, and
            // categoryName stays null.
            categoryId = bundle.getInt("CATEGORY_ID", -1);
            categoryName = bundle.getString("CATEGORY_NAME", getString(R.string.no_data_available));
        }


        this.toolbar = this.findViewById(R.id.categoryToolbar);

        View root = this.findViewById(android.R.id.content);
        // Pads the content by the system bars' insets.
        ViewCompat.setOnApplyWindowInsetsListener(root, (view, insets) -> { Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars()); view.setPadding(bars.left, bars.top, bars.right, bars.bottom); return insets; });

        String title = categoryName;
        this.toolbar.setTitle(title);
        this.toolbar.setNavigationIcon(R.drawable.ic_icon_back);
        this.toolbar.setNavigationOnClickListener(view -> getOnBackPressedDispatcher().onBackPressed());

        BaseFragment categoryAppFragment;

        categoryAppFragment = new CategoryAppFragment();

        Bundle arguments = new Bundle();

        arguments.putInt("CATEGORY_ID", categoryId);
        categoryAppFragment.setArguments(arguments);

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the one already added, so the instance built above goes unused.
        if (savedInstanceState == null) {
            this.getSupportFragmentManager().beginTransaction().add(R.id.flContent, categoryAppFragment, null).commit();
        }
    }
}
