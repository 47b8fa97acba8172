/*
 * Plays one video with playback controls. Its location comes from the static videoPath, which the
 * opening screen sets before starting this one.
 */
package photo.editor.anonymousmask.WpStatusSaver;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import photo.editor.anonymous.mask.R;

/** Plays the video at videoPath (a file path or a content-uri string), set before the start. */
public final class PlayVideoActivity extends AppCompatActivity {
    public static String videoPath;
    public VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        videoView = findViewById(R.id.video_view);
        MediaController controller = new MediaController(this);
        // Anchoring the controller to the video view places its play and seek bar over the video.
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        // A "content:" string is parsed as a Uri for setVideoURI; anything else, such as a file
        // path, goes to setVideoPath.
        if (videoPath != null && videoPath.startsWith("content:")) {
            videoView.setVideoURI(Uri.parse(videoPath));
        } else {
            videoView.setVideoPath(videoPath);
        }
        videoView.start();
    }
}
