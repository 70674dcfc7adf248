package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Bottom sheet that lets the user pick one of several saved accounts of a NAS: a title, a message
 * and one row per account; tapping a row closes the sheet and hands its item to onItemClick.
 */
public final class AccountSheet extends BottomSheetDialogFragment {
    public String title;
    public String message;
    public List<AccountItem> items = new ArrayList<>();
    public Function1<AccountItem, Unit> onItemClick;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView titleView = new TextView(requireContext());
        titleView.setText(title);
        titleView.setTextSize(18);
        root.addView(titleView);
        TextView messageView = new TextView(requireContext());
        messageView.setText(message);
        root.addView(messageView);
        for (AccountItem item : items) {
            TextView row = new TextView(requireContext());
            row.setText(item.account);
            row.setPadding(0, pad, 0, pad);
            row.setOnClickListener(v -> {
                dismiss();
                if (onItemClick != null) onItemClick.invoke(item);
            });
            root.addView(row);
        }
        return root;
    }
}
