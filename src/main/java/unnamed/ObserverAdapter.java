package unnamed;

import androidx.lifecycle.Observer;

/**
 * Observer that hands each new value to a one-argument function. kind tells which screen made it;
 * every kind does the same.
 */
public final class ObserverAdapter implements Observer<Object> {
    public final int kind;
    public final SingleArgFunction function;

    public ObserverAdapter(int kind, SingleArgFunction function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.apply3(value);
    }
}
