/*
 * Builds an alert dialog whose content is laid out from the state held in a DialogController. The
 * constructor resolves the theme and creates the controller. Callers fill the controller's fields
 * (texts, custom views, list, adapter) before the dialog is first shown, because onCreate reads
 * them once. It uses them to set the layout, fill or hide the title, message, custom and button
 * panels, and set scroll indicators and the list selection. Afterwards setTitle keeps the stored
 * title and the title view in step, and key events go to the scroll view before the dialog's
 * default handling.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import java.util.WeakHashMap;

public final class AlertDialog extends ThemedDialog implements DialogInterface {
    public final DialogController controller;

    /**
     * The theme is resolved before the superclass sees it. The controller is built only after
     * super returns, so getContext and getWindow already refer to the themed dialog.
     */
    public AlertDialog(ContextThemeWrapper context, int theme) {
        super(context, resolveAlertDialogTheme(context, theme));
        this.controller = new DialogController(getContext(), this, getWindow());
    }

    /**
     * A value with a nonzero top byte, such as 0x7f0a0001, comes back unchanged. A value such as 0
     * instead resolves the alertDialogTheme attribute from the context's theme and returns that
     * attribute's resource id, which stays 0 if the theme does not define it.
     */
    public static int resolveAlertDialogTheme(Context context, int theme) {
        // A value with a package id in the top byte is already a theme resource id
        if ((theme >>> 24 & 0xFF) >= 1) {
            return theme;
        }
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(AttrIds.alertDialogTheme, typedValue, true);
        return typedValue.resourceId;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogController dialogController = this.controller;
        // The layout must be set first because every findViewById below depends on it; the panels
        // looked up next are used without null checks, so the layout is expected to contain them.
        dialogController.dialog.setContentView(dialogController.layoutResId);
        Context context = dialogController.context;
        Window window = dialogController.window;
        View parentPanel = window.findViewById(ViewIds.parentPanel);
        View topPanel = parentPanel.findViewById(ViewIds.topPanel);
        View contentPanel = parentPanel.findViewById(ViewIds.contentPanel);
        View buttonPanel = parentPanel.findViewById(ViewIds.buttonPanel);
        ViewGroup customPanel = (ViewGroup) parentPanel.findViewById(ViewIds.customPanel);
        View customView = dialogController.customView;
        if (customView == null) {
            customView = null;
        }
        boolean hasCustomView = customView != null;
        // The alt-focusable input flag is set unless a custom view is present that
        // DialogController.isScrollableCustomView accepts.
        if (!hasCustomView || !DialogController.isScrollableCustomView(customView)) {
            // FLAG_ALT_FOCUSABLE_IM
            window.setFlags(131072, 131072);
        }
        if (hasCustomView) {
            FrameLayout frameLayout = (FrameLayout) window.findViewById(ViewIds.custom);
            // The custom view fills its frame; -1 is MATCH_PARENT for both width and height.
            frameLayout.addView(customView, new ViewGroup.LayoutParams(-1, -1));
            boolean hasPadding = dialogController.hasPadding;
            if (hasPadding) {
                frameLayout.setPadding(0, 0, 0, 0);
            }
            // With a list present, the custom panel's weight drops to 0, so it takes no share of
            // the leftover height.
            if (dialogController.listView != null) {
                ((LinearLayoutCompat.LayoutParams) customPanel.getLayoutParams()).weight = 0.0f;
            }
        } else {
            // 8 is View.GONE, so without a custom view the custom panel takes no space.
            customPanel.setVisibility(8);
        }
        View customTopPanel = customPanel.findViewById(ViewIds.topPanel);
        View customContentPanel = customPanel.findViewById(ViewIds.contentPanel);
        View customButtonPanel = customPanel.findViewById(ViewIds.buttonPanel);
        ViewGroup topGroup = DialogController.mergeViews(customTopPanel, topPanel);
        ViewGroup contentGroup = DialogController.mergeViews(customContentPanel, contentPanel);
        ViewGroup buttonGroup = DialogController.mergeViews(customButtonPanel, buttonPanel);
        NestedScrollView nestedScrollView = (NestedScrollView) window.findViewById(ViewIds.scrollView);
        dialogController.scrollView = nestedScrollView;
        // Focus and nested scrolling are both turned off on the scroll view; keys still reach it
        // through onKeyDown and onKeyUp, which call executeKeyEvent.
        nestedScrollView.setFocusable(false);
        dialogController.scrollView.setNestedScrollingEnabled(false);
        TextView textView = (TextView) contentGroup.findViewById(android.R.id.message);
        dialogController.messageView = textView;
        // With no message, the message view is hidden and removed. A list, if present, then takes
        // the scroll view's exact index in its parent and fills it; otherwise the whole content
        // panel is hidden.
        if (textView != null) {
            CharSequence charSequence = dialogController.message;
            if (charSequence != null) {
                textView.setText(charSequence);
            } else {
                textView.setVisibility(8);
                dialogController.scrollView.removeView(dialogController.messageView);
                if (dialogController.listView != null) {
                    ViewGroup parent = (ViewGroup) dialogController.scrollView.getParent();
                    int indexOfChild = parent.indexOfChild(dialogController.scrollView);
                    parent.removeViewAt(indexOfChild);
                    parent.addView(dialogController.listView, indexOfChild, new ViewGroup.LayoutParams(-1, -1));
                } else {
                    contentGroup.setVisibility(8);
                }
            }
        }
        Button positiveButton = (Button) buttonGroup.findViewById(android.R.id.button1);
        dialogController.positiveButton = positiveButton;
        ClickDispatcher clickDispatcher = dialogController.buttonHandler;
        positiveButton.setOnClickListener(clickDispatcher);
        // buttonFlags records which buttons have text: 1 for positive, 2 for negative, 4 for
        // neutral, so positive plus neutral gives 5. All three buttons share the same click
        // dispatcher, and a button with null or empty text is hidden.
        int buttonFlags = !TextUtils.isEmpty(dialogController.positiveText) ? 1 : 0;
        if (buttonFlags != 0) {
            dialogController.positiveButton.setText(dialogController.positiveText);
            dialogController.positiveButton.setVisibility(0);
            buttonFlags |= 1;
        } else {
            dialogController.positiveButton.setVisibility(8);
        }
        Button negativeButton = (Button) buttonGroup.findViewById(android.R.id.button2);
        dialogController.negativeButton = negativeButton;
        negativeButton.setOnClickListener(clickDispatcher);
        if (TextUtils.isEmpty(dialogController.negativeText)) {
            dialogController.negativeButton.setVisibility(8);
        } else {
            dialogController.negativeButton.setText(dialogController.negativeText);
            dialogController.negativeButton.setVisibility(0);
            buttonFlags |= 2;
        }
        Button neutralButton = (Button) buttonGroup.findViewById(android.R.id.button3);
        dialogController.neutralButton = neutralButton;
        neutralButton.setOnClickListener(clickDispatcher);
        if (TextUtils.isEmpty(dialogController.neutralText)) {
            dialogController.neutralButton.setVisibility(8);
        } else {
            dialogController.neutralButton.setText(dialogController.neutralText);
            dialogController.neutralButton.setVisibility(0);
            buttonFlags |= 4;
        }
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(AttrIds.alertDialogCenterButtons, typedValue, true);
        // Centering applies only when the theme's alertDialogCenterButtons value is nonzero and
        // exactly one button is shown (flags 1, 2 or 4). That button gets gravity 1
        // (center-horizontal) and weight 0.5; with flags such as 3, nothing changes.
        if (typedValue.data != 0) {
            // Center a single visible button
            if (buttonFlags == 1) {
                Button singleButton = dialogController.positiveButton;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) singleButton.getLayoutParams();
                layoutParams.gravity = 1;
                layoutParams.weight = 0.5f;
                singleButton.setLayoutParams(layoutParams);
            } else if (buttonFlags == 2) {
                Button singleButton = dialogController.negativeButton;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) singleButton.getLayoutParams();
                layoutParams.gravity = 1;
                layoutParams.weight = 0.5f;
                singleButton.setLayoutParams(layoutParams);
            } else if (buttonFlags == 4) {
                Button singleButton = dialogController.neutralButton;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) singleButton.getLayoutParams();
                layoutParams.gravity = 1;
                layoutParams.weight = 0.5f;
                singleButton.setLayoutParams(layoutParams);
            }
        }
        // 0 means no button has text, so the whole button bar is hidden.
        if (buttonFlags == 0) {
            buttonGroup.setVisibility(8);
        }
        // A custom title view is inserted first in the top panel, at full width and wrapped
        // height, and the standard title template is hidden.
        if (dialogController.customTitleView != null) {
            topGroup.addView(dialogController.customTitleView, 0, new ViewGroup.LayoutParams(-1, -2));
            window.findViewById(ViewIds.title_template).setVisibility(8);
        } else {
            dialogController.iconView = (ImageView) window.findViewById(android.R.id.icon);
            // The standard title appears only when the title text is non-empty and showTitle is
            // set. Without an icon, the title view takes the icon view's padding and the icon is
            // hidden. In every other case the template, the icon and the whole top panel are
            // hidden.
            if (!TextUtils.isEmpty(dialogController.title) && dialogController.showTitle) {
                TextView titleView = (TextView) window.findViewById(ViewIds.alertTitle);
                dialogController.titleView = titleView;
                titleView.setText(dialogController.title);
                Drawable drawable = dialogController.icon;
                if (drawable != null) {
                    dialogController.iconView.setImageDrawable(drawable);
                } else {
                    dialogController.titleView.setPadding(dialogController.iconView.getPaddingLeft(), dialogController.iconView.getPaddingTop(), dialogController.iconView.getPaddingRight(), dialogController.iconView.getPaddingBottom());
                    dialogController.iconView.setVisibility(8);
                }
            } else {
                window.findViewById(ViewIds.title_template).setVisibility(8);
                dialogController.iconView.setVisibility(8);
                topGroup.setVisibility(8);
            }
        }
        // These three flags are read only after all the showing and hiding above; reading them
        // earlier would see the layout's initial visibility.
        boolean hasCustomPanel = customPanel.getVisibility() != 8;
        boolean hasTitle = topGroup != null && topGroup.getVisibility() != 8;
        boolean hasButtons = buttonGroup.getVisibility() != 8;
        if (!hasButtons) {
            // Without buttons, a spacer below the text is shown if the layout has one.
            View spacerNoButtons = contentGroup.findViewById(ViewIds.textSpacerNoButtons);
            if (spacerNoButtons != null) {
                spacerNoButtons.setVisibility(0);
            }
        }
        // With a title, the scroll view clips to its padding, and the title divider is shown only
        // when a message or list follows it. Without a title, a top spacer is shown instead.
        if (hasTitle) {
            ViewGroup scrollGroup = dialogController.scrollView;
            if (scrollGroup != null) {
                scrollGroup.setClipToPadding(true);
            }
            View titleDivider = (dialogController.message != null || dialogController.listView != null) ? topGroup.findViewById(ViewIds.titleDividerNoCustom) : null;
            if (titleDivider != null) {
                titleDivider.setVisibility(0);
            }
        } else {
            View spacerNoTitle = contentGroup.findViewById(ViewIds.textSpacerNoTitle);
            if (spacerNoTitle != null) {
                spacerNoTitle.setVisibility(0);
            }
        }
        AlertController$RecycleListView listView = dialogController.listView;
        // The list's padding changes only when the title or the buttons are missing. Top padding
        // becomes the list's c value when there is no title, and bottom padding becomes its d
        // value when there are no buttons.
        if (listView != null && (!hasButtons || !hasTitle)) {
            listView.setPadding(listView.getPaddingLeft(), hasTitle ? listView.getPaddingTop() : listView.c, listView.getPaddingRight(), hasButtons ? listView.getPaddingBottom() : listView.d);
        }
        // Scroll indicators are set only when no custom panel is shown, on the list if there is
        // one and otherwise on the scroll view. For example, a title with no buttons gives
        // indicators 1 under mask 3, which enables only the top indicator. The separate up and
        // down indicator views are then removed from the content panel.
        if (!hasCustomPanel) {
            ViewGroup scrollableGroup = dialogController.listView;
            if (scrollableGroup == null) {
                scrollableGroup = dialogController.scrollView;
            }
            if (scrollableGroup != null) {
                // 1 = top indicator, 2 = bottom indicator; mask 3 covers both
                int indicators = (hasTitle ? 1 : 0) | (hasButtons ? 2 : 0);
                View indicatorUp = window.findViewById(ViewIds.scrollIndicatorUp);
                View indicatorDown = window.findViewById(ViewIds.scrollIndicatorDown);
                WeakHashMap weakHashMap = ViewCompatState.viewMap;
                WindowInsetsUtils.setScrollIndicators(scrollableGroup, indicators, 3);
                if (indicatorUp != null) {
                    contentGroup.removeView(indicatorUp);
                }
                if (indicatorDown != null) {
                    contentGroup.removeView(indicatorDown);
                }
            }
        }
        AlertController$RecycleListView adapterListView = dialogController.listView;
        if (adapterListView != null) {
            ListAdapter listAdapter = dialogController.adapter;
            if (listAdapter != null) {
                adapterListView.setAdapter(listAdapter);
                int checkedItem = dialogController.checkedItem;
                // A value of -1 or less means no checked item; otherwise that row is checked and
                // scrolled into view.
                if (checkedItem > -1) {
                    adapterListView.setItemChecked(checkedItem, true);
                    adapterListView.setSelection(checkedItem);
                }
            }
        }
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // The scroll view gets each key press first, and the dialog's default handling runs only
        // when the scroll view does not consume it.
        NestedScrollView nestedScrollView = this.controller.scrollView;
        if (nestedScrollView != null && nestedScrollView.executeKeyEvent(keyEvent)) {
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public final boolean onKeyUp(int i, KeyEvent keyEvent) {
        // Same rule as onKeyDown, applied to key releases.
        NestedScrollView nestedScrollView = this.controller.scrollView;
        if (nestedScrollView != null && nestedScrollView.executeKeyEvent(keyEvent)) {
            return true;
        }
        return super.onKeyUp(i, keyEvent);
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        super.setTitle(charSequence);
        // The title is stored so that onCreate uses it if the dialog is not built yet; once the
        // title view exists, it is updated directly as well.
        DialogController dialogController = this.controller;
        dialogController.title = charSequence;
        TextView textView = dialogController.titleView;
        if (textView != null) {
            textView.setText(charSequence);
        }
    }
}
