package unnamed;

import android.webkit.WebView;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of layout activity_initial_term_and_condition that the terms screen keeps
 * (InitialTermAndConditionActivity and its web view client use them).
 */
public final class TermsBinding {
    public ConstraintLayout root;
    public AppCompatCheckBox checkBox;
    public Button button;
    public Toolbar toolbar;
    public WebView webView;
}
