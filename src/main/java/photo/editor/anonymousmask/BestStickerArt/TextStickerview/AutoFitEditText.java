/*
 * An AppCompatEditText subclass that only passes its construction through, so it behaves as a
 * plain edit field.
 */
package photo.editor.anonymousmask.BestStickerArt.TextStickerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The text screen's input field. */
public class AutoFitEditText extends AppCompatEditText {

    /**
     * The three standard view constructors let it be built in code or inflated from XML, with or
     * without a default style attribute.
     */
    public AutoFitEditText(Context context) {
        super(context);
    }

    public AutoFitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
