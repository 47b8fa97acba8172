package photo.editor.anonymousmask.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import android.support.v4.media.AppSettings;
import app.listeners.SettingsClickListener;
import photo.editor.anonymous.mask.R;

/**
 * The settings screen: back, premium, share the app, privacy policy, rate and clear cache, each
 * handled by SettingsClickListener with its action code.
 */
public class Settings extends AppCompatActivity {
    public static int flag;
    public AppSettings ratePrefsHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ratePrefsHolder = new AppSettings(this, 9);
        // The index in this array is the action code: 0 back, 1 premium, 2 share, 3 privacy, 4
        // rate, 5 clear cache. Reordering it changes what each button does.
        int[] buttons = {R.id.settings_back, R.id.settings_premium, R.id.settings_share, R.id.settings_privacy,
                R.id.settings_rate, R.id.settings_clear_cache};
        for (int action = 0; action < buttons.length; action++) {
            findViewById(buttons[action]).setOnClickListener(new SettingsClickListener(this, action));
        }
    }

    /** Deletes dir with everything in it; false when something could not be deleted. */
    public static boolean deleteDir(File dir) {
        if (dir == null) {
            return false;
        }
        // list() is null for a plain file, so a file skips the loop and is deleted directly.
        String[] children = dir.list();
        if (children != null) {
            for (String child : children) {
                // Children go first because a directory can only be deleted once empty. The first
                // failure stops everything, which can leave a partly emptied tree.
                if (!deleteDir(new File(dir, child))) {
                    return false;
                }
            }
        }
        return dir.delete();
    }
}
