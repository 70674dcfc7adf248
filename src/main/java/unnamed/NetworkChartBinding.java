package unnamed;

import android.view.View;
import com.velveza.aimaster.R;

/** The views of R.layout.chart_card (one network interface: name, speeds and the speed chart). */
public final class NetworkChartBinding {
    public final View root;
    public final View nameView;
    public final View uploadView;
    public final View downloadView;
    public final View chart;

    public NetworkChartBinding(View root) {
        this.root = root;
        this.nameView = root.findViewById(R.id.name);
        this.uploadView = root.findViewById(R.id.upload_text);
        this.downloadView = root.findViewById(R.id.download_text);
        this.chart = root.findViewById(R.id.chart);
    }
}
