/*
 * Holds widget references for three different layouts in one shared set of final fields, with one
 * constructor per layout. Every constructor assigns all 21 fields, but a field's name does not say
 * which widget it holds. The same field holds a different type depending on the constructor, so
 * readers must cast according to which constructor built the instance.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.component.PostponeSwipeRefreshLayout;

public final class ViewBindings {
    /**
     * These three fields are typed Object because, depending on the constructor, they hold
     * CameraZoomHolder, DatabaseOpener, ScheduleSwitchBinding, ImageView, ExistView or TextView
     * values.
     */
    public final Object labelEleven;
    public final Object labelFifteen;
    public final Object labelThirteen;
    /**
     * labelTwelve holds a Spinner, a FrameLayout or a TextView depending on the constructor;
     * labelSix and labelSeven are ConstraintLayouts in the first two constructors and TextViews in
     * the third.
     */
    public final View labelTwelve;
    public final TextView labelTen;
    public final View labelSix;
    public final TextView labelFive;
    public final TextView labelNine;
    public final TextView labelEight;
    public final View labelSeven;
    public final View labelFourteen;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelTwo;
    public final TextView labelOne;
    public final View actionsLayout;
    public final ViewGroup itemsLayout;
    public final ViewGroup refreshLayout;
    public final View rootLayout;
    public final View detailsLayout;
    /**
     * toolbar holds an ImageView when the second constructor is used, so a cast to Toolbar is
     * valid only for the other two.
     */
    public final View toolbar;

    /**
     * SwitchCompat values go to labelEight, labelNine and labelTen. The text labels are taken out
     * of parameter order: textView5 to labelOne, textView8 to labelTwo, textView11 to labelThree,
     * textView6 to labelFour and textView7 to labelFive.
     */
    public ViewBindings(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, SwitchCompat switchCompat, CameraZoomHolder cameraZoomHolder, LinearLayout linearLayout, Spinner spinner, LinearLayout linearLayout2, SwitchCompat switchCompat2, TextView textView5, DatabaseOpener appUpdateManager, ConstraintLayout constraintLayout3, SwitchCompat switchCompat3, ScrollView scrollView, ConstraintLayout constraintLayout4, TextView textView8, LinearLayout linearLayout3, TextView textView11, Toolbar toolbar, TextView textView6, TextView textView7, ScheduleSwitchBinding scheduleSwitchBinding) {
        this.itemsLayout = constraintLayout;
        this.refreshLayout = constraintLayout2;
        this.labelEight = switchCompat;
        this.labelEleven = cameraZoomHolder;
        this.rootLayout = linearLayout;
        this.labelTwelve = spinner;
        this.detailsLayout = linearLayout2;
        this.labelNine = switchCompat2;
        this.labelOne = textView5;
        this.labelThirteen = appUpdateManager;
        this.labelSix = constraintLayout3;
        this.labelTen = switchCompat3;
        this.labelFourteen = scrollView;
        this.labelSeven = constraintLayout4;
        this.labelTwo = textView8;
        this.actionsLayout = linearLayout3;
        this.labelThree = textView11;
        this.toolbar = toolbar;
        this.labelFour = textView6;
        this.labelFive = textView7;
        this.labelFifteen = scheduleSwitchBinding;
    }

    /**
     * EditTexts go to detailsLayout and labelFive, and a Button goes to rootLayout. ImageViews go
     * to actionsLayout, labelThirteen, labelFourteen and toolbar. labelTen holds a checkbox, and
     * labelEight and labelNine hold switches.
     */
    public ViewBindings(ConstraintLayout constraintLayout, CameraZoomHolder cameraZoomHolder, AppCompatCheckBox appCompatCheckBox, Button button, ConstraintLayout constraintLayout2, TextView textView, ConstraintLayout constraintLayout3, EditText editText, TextView textView2, ImageView imageView, TextView textView3, FrameLayout frameLayout, ConstraintLayout constraintLayout4, EditText editText2, TextView textView4, ImageView imageView2, ImageView imageView3, SwitchCompat switchCompat4, ImageView imageView4, SwitchCompat switchCompat5, ExistView existView) {
        this.itemsLayout = constraintLayout;
        this.labelEleven = cameraZoomHolder;
        this.labelTen = appCompatCheckBox;
        this.rootLayout = button;
        this.refreshLayout = constraintLayout2;
        this.labelOne = textView;
        this.labelSix = constraintLayout3;
        this.detailsLayout = editText;
        this.labelTwo = textView2;
        this.actionsLayout = imageView;
        this.labelThree = textView3;
        this.labelTwelve = frameLayout;
        this.labelSeven = constraintLayout4;
        this.labelFive = editText2;
        this.labelFour = textView4;
        this.labelThirteen = imageView2;
        this.labelFourteen = imageView3;
        this.labelEight = switchCompat4;
        this.toolbar = imageView4;
        this.labelNine = switchCompat5;
        this.labelFifteen = existView;
    }

    /**
     * Every label field holds a TextView here; rootLayout, detailsLayout, actionsLayout and
     * itemsLayout are LinearLayouts, and refreshLayout is a PostponeSwipeRefreshLayout.
     */
    public ViewBindings(LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, LinearLayout linearLayout2, TextView textView4, LinearLayout linearLayout3, LinearLayout linearLayout4, PostponeSwipeRefreshLayout postponeSwipeRefreshLayout, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, Toolbar toolbar, TextView textView13, TextView textView14, TextView textView15) {
        this.rootLayout = linearLayout;
        this.labelOne = textView;
        this.labelTwo = textView2;
        this.labelThree = textView3;
        this.detailsLayout = linearLayout2;
        this.labelFour = textView4;
        this.actionsLayout = linearLayout3;
        this.itemsLayout = linearLayout4;
        this.refreshLayout = postponeSwipeRefreshLayout;
        this.labelFive = textView5;
        this.labelSix = textView6;
        this.labelSeven = textView7;
        this.labelEight = textView8;
        this.labelNine = textView9;
        this.labelTen = textView10;
        this.labelEleven = textView11;
        this.labelTwelve = textView12;
        this.toolbar = toolbar;
        this.labelThirteen = textView13;
        this.labelFourteen = textView14;
        this.labelFifteen = textView15;
    }
}
