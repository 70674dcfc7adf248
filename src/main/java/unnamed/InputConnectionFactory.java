package unnamed;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

/** Factory for creating an {@link InputConnection} for an {@link EditorInfo}. */
public interface InputConnectionFactory
{
    /**
     * Creates an {@link InputConnection}.
     */
    InputConnection createInputConnection(EditorInfo outAttrs );
}
