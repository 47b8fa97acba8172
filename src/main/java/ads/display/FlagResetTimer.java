/*
 * A countdown that sets one AdConfig show flag back to true when it ends, so an ad placement stays
 * paused for a fixed time. The flag number picks the field: 0 start, 1 exit, 2 save, 3 share, 4
 * filter, and any other value edit.
 */
package ads.display;

import android.os.CountDownTimer;

import network.AdConfig;

public final class FlagResetTimer extends CountDownTimer {

    public final int flag;

    public FlagResetTimer(long duration, int name) {
        // Ticks every second, but onTick ignores them; only onFinish changes state.
        super(duration, 1000);
        this.flag = name;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        switch (flag) {
            case 0:
                AdConfig.showAdOnStart = true;
                break;
            case 1:
                AdConfig.showAdOnExit = true;
                break;
            case 2:
                AdConfig.showAdOnSave = true;
                break;
            case 3:
                AdConfig.showAdOnShare = true;
                break;
            case 4:
                AdConfig.showAdOnFilter = true;
                break;
            default:
                AdConfig.showAdOnEdit = true;
                break;
        }
    }
}
