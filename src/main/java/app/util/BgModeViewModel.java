package app.util;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The background mode that the screens of one activity share. */
public class BgModeViewModel extends ViewModel {
    private final MutableLiveData<BgMode> bgMode = new MutableLiveData<>();

    public LiveData<BgMode> getBgMode() {
        return bgMode;
    }
}
