package app.ui;

import com.soltato.bound.activity.MainActivity;

/**
 * Keeps a reference to the main activity and overrides nothing from the interface.
 */
public final class MainCallback implements d.d.a.a.a0.c_2.a {
    public final MainActivity mainActivity;

    public MainCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

}
