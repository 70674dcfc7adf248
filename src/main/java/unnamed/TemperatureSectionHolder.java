package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.R;

/**
 * A section header row of the temperature list (TemperatureAdapter): the title of
 * R.layout.item_temperature_section.
 */
public final class TemperatureSectionHolder extends RecyclerView.ViewHolder {
    public final Binding binding;

    public TemperatureSectionHolder(View view) {
        super(view);
        this.binding = new Binding(view.findViewById(R.id.title));
    }

    /** The header's one view. */
    public static final class Binding {
        public final TextView sectionTitle;

        Binding(TextView sectionTitle) {
            this.sectionTitle = sectionTitle;
        }
    }
}
