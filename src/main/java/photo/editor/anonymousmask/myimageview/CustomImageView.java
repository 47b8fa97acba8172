/*
 * Hosts the surface created by GpuImage as a full-size child and forwards bitmaps and filters to
 * that GpuImage, also keeping the last filter in the filter field. When aspectRatio is nonzero,
 * measurement picks the largest box of that ratio within the given size, so the image is not
 * stretched. With 0, the parent's specs pass through unchanged.
 */
package photo.editor.anonymousmask.myimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import gpu.GpuImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Shows the photo through the GPU filter chain. The view keeps the photo's aspect ratio
 * (width over height) once aspectRatio is set.
 */
public class CustomImageView extends FrameLayout {
    public float aspectRatio = 0.0f;
    public View surfaceView;
    public GpuImage gpuImage;
    public GPUImageFilter filter;

    public CustomImageView(Context context) {
        this(context, null);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gpuImage = new GpuImage(context);
        surfaceView = gpuImage.createSurface(context);
        // Because the surface fills the frame, it takes whatever size onMeasure settles on.
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspectRatio != 0.0f) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            int newWidth;
            int newHeight;
            // Example: 1080x1500 available with ratio 0.75 gives 1080/0.75 = 1440 < 1500, so
            // 1080x1440; with ratio 0.5, 2160 is not below 1500, so the height stays 1500 and the
            // width becomes 750.
            if (width / aspectRatio < height) {
                newWidth = width;
                newHeight = Math.round(width / aspectRatio);
            } else {
                newHeight = height;
                newWidth = Math.round(height * aspectRatio);
            }
            super.onMeasure(MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
        gpuImage.setFilter(filter);
    }

    public void setImageBitmap(Bitmap bitmap) {
        gpuImage.setImage(bitmap);
    }

    public GpuImage getGPUImage() {
        return gpuImage;
    }
}
