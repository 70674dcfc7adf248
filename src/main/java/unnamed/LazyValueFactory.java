package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.velveza.aimaster.adm.usbbackup.model.OneTouchBackupModel;

import kotlin.jvm.functions.Function0;

/**
 * The initializer behind the view models' lazy fields: each kind makes
 * the value its field holds. The One Touch backup view models use 5-19 (their live data, and the
 * model for 7, 11 and 19); DateTimeViewModel's 13-15 are live data as well.
 */
public final class LazyValueFactory implements Function0<Object> {
    public final int kind;

    public LazyValueFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 7:
            case 11:
            case 19:
                return new OneTouchBackupModel();
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
                return new MutableLiveData<Object>();
            default:
                throw new IllegalArgumentException("no lazy value of kind " + kind);
        }
    }
}
