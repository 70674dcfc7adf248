package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Window insets listener; kind picks the screen. Kind 27 (the passcode verify screen) pads the
 * view by the system bar insets and passes the insets on unchanged.
 */
public final class WindowInsetsHandler implements OnApplyWindowInsetsListener {
    public final int kind;

    public WindowInsetsHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        switch (this.kind) {
            case 27: {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
            default:
                return insets;
        }
    }
}
