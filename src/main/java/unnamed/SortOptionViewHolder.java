/*
 * RecyclerView view holder for a row with a title and three checkboxes.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

public final class SortOptionViewHolder extends androidx.recyclerview.widget.o {

    public TextView titleView;
    public AppCompatCheckBox checkBoxFirst;
    public AppCompatCheckBox checkBoxSecond;
    public AppCompatCheckBox checkBoxThird;

    public SortOptionViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Option 1 checks the third box, 2 the second and 3 the first; any other value, such as 0,
     * clears all three. The constructor does not set the checkbox fields, so they must be assigned
     * before this is called.
     */
    public final void setSelectedOption(int selectedOption) {
        CompoundButton checkBox1 = checkBoxThird;
        CompoundButton checkBox2 = checkBoxSecond;
        CompoundButton checkBox3 = checkBoxFirst;

        if (selectedOption == 1) {
            checkBox3.setChecked(false);
            checkBox2.setChecked(false);
            checkBox1.setChecked(true);
        } else if (selectedOption == 2) {
            checkBox3.setChecked(false);
            checkBox2.setChecked(true);
            checkBox1.setChecked(false);
        } else if (selectedOption == 3) {
            checkBox3.setChecked(true);
            checkBox2.setChecked(false);
            checkBox1.setChecked(false);
        } else {
            checkBox3.setChecked(false);
            checkBox2.setChecked(false);
            checkBox1.setChecked(false);
        }
    }
}
