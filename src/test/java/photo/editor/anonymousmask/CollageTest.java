/*
 * Robolectric tests of the collage screen, driven through static hand-offs and real clicks and
 * touches. The helper open writes the photo paths, the layout family and the photo count into
 * CollageMakerActivity's statics before building the activity, mirroring the hand-off that the
 * first test checks from the home screen. pickLayout, touch and save then drive the layout list,
 * the puzzle view and the save button. Saved PNGs are sampled at area centres by cellColours, so
 * each check ties one photo colour to one layout area. tearDown restores the adapters' static
 * selections and the hand-off statics, which would otherwise carry over into the next test in the
 * same process.
 */
package photo.editor.anonymousmask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static photo.editor.anonymousmask.TestImages.decode;
import static photo.editor.anonymousmask.TestImages.settle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import h7.BasePuzzlePiece;
import h7.PuzzleView;
import layout.TypedLayout;
import photo.editor.anonymous.mask.R;
import photo.editor.anonymousmask.CollageMaker.CollageMakerActivity;
import photo.editor.anonymousmask.activities.ProPhotoEditing;
import photo.editor.anonymousmask.activities.SaveActivity;
import shared.AppLimits;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageTest {
    /** Photo colours; none is the white background or the green border line. */
    static final int[] COLOURS = {Color.RED, Color.BLUE, Color.YELLOW, Color.MAGENTA, Color.CYAN, Color.BLACK};

    @Before
    public void setUp() {
        // Runs AsyncTasks inline, so photo loads and saves finish by the next settle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        ShadowPausedAsyncTask.reset();
        // These statics live on the classes, not the activity; each goes back to its starting
        // value (-1 for colour and pattern, 0 for the layout list) before the next test.
        CollageMakerActivity.selectedImages = null;
        app.filters.ColorAdapter.selectedPosition = -1;
        app.filters.PatternAdapter.selectedPosition = -1;
        app.collage.PuzzleAdapter.selectedPosition = 0;
        AppLimits.bitmap = null;
    }

    static String photoFile(String name, int colour) throws Exception {
        // Each photo is a 60 x 40 solid PNG, wider than tall, which the rotate check in the
        // replace test relies on.
        return TestImages.pngFile(name, TestImages.solid(60, 40, colour)).getPath();
    }

    /** Hands n photos over as the home screen does after the picker, and opens the collage. */
    static CollageMakerActivity open(int n) throws Exception {
        ArrayList<Object> paths = new ArrayList<>();
        // n can be at most 6, the size of COLOURS; photo i gets COLOURS[i], so a cell's colour
        // tells which photo it shows.
        for (int i = 0; i < n; i++) paths.add(photoFile("photo" + i, COLOURS[i]));
        return open(paths);
    }

    static CollageMakerActivity open(ArrayList<Object> paths) throws Exception {
        int n = paths.size();
        CollageMakerActivity.selectedImages = paths;
        // Family 0 (slanted) for up to three photos and 1 (straight) above that, with layoutType
        // carrying the count; open(4), for example, sets 1 and 4, the values the home screen test
        // expects.
        CollageMakerActivity.pieceCount = n <= 3 ? 0 : 1;
        CollageMakerActivity.layoutType = n;
        // The statics must be set before the build, since the activity reads them while it is
        // being set up.
        CollageMakerActivity a = Robolectric.buildActivity(CollageMakerActivity.class).setup().get();
        settle();
        return a;
    }

    static void pickLayout(CollageMakerActivity a, int position) throws InterruptedException {
        // Opens the layout panel, which shows the puzzle list read on the next line.
        a.findViewById(R.id.Op_layout).performClick();
        RecyclerView list = a.findViewById(R.id.puzzle_list);
        settle();
        // RecyclerView binds only visible rows, and findViewHolderForAdapterPosition gives null
        // for an unbound one, so the list is scrolled and settled before the lookup.
        list.scrollToPosition(position);
        settle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    static int colourOf(BasePuzzlePiece piece) {
        // Samples the centre of the piece's own bitmap rather than the screen, so it tells which
        // photo a piece holds, wherever that piece is drawn.
        return piece.bitmap.getPixel(piece.bitmap.getWidth() / 2, piece.bitmap.getHeight() / 2);
    }

    static Bitmap save(CollageMakerActivity a) throws Exception {
        a.findViewById(R.id.save).performClick();
        settle();
        // Save starts SaveActivity and writes a file whose name contains Baby_; the decoded PNG is
        // returned for pixel checks.
        assertEquals(SaveActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppLimits.savedImagePath.contains("Baby_"));
        return decode(AppLimits.savedImagePath);
    }

    /** The colour at the centre of each cell of the saved collage. */
    static List<Integer> cellColours(CollageMakerActivity a, Bitmap png) {
        List<Integer> colours = new ArrayList<>();
        // One sample per area at its rect centre, in view coordinates read straight from the PNG,
        // so this relies on the saved image matching the puzzle view's pixel grid.
        for (int i = 0; i < a.puzzleLayout.getAreaCount(); i++) {
            RectF r = a.puzzleLayout.getArea(i).getAreaRect();
            colours.add(png.getPixel((int) r.centerX(), (int) r.centerY()));
        }
        return colours;
    }

    static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same instant; the event is recycled after dispatch
        // because obtain takes it from a pool.
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void homeScreenOpensTheCollageWithThePickedPhotos() throws Exception {
        photo.editor.anonymousmask.activities.MainActivity home = StartTest.startApp();
        // Grants the media and camera permissions before the click, so the collage button goes
        // straight to the system photo picker, as the action check shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.CAMERA);
        home.findViewById(R.id.photocollage).performClick();
        settle();
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_PICK_IMAGES, pick.getAction());
        android.content.ClipData clip = null;
        // A multi-photo pick arrives as ClipData: the first Uri creates it and each later one is
        // added as an item, four in all.
        for (int i = 0; i < 4; i++) {
            Uri uri = Uri.fromFile(new File(photoFile("home" + i, COLOURS[i])));
            if (clip == null) clip = android.content.ClipData.newRawUri("", uri);
            else clip.addItem(new android.content.ClipData.Item(uri));
        }
        Intent data = new Intent();
        data.setClipData(clip);
        // The picker result goes back to the home screen, which hands the four paths on and starts
        // the collage.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, data);
        settle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CollageMakerActivity.class.getName(), next.getComponent().getClassName());
        // four photos: the straight family, four-photo layouts
        assertEquals(1, CollageMakerActivity.pieceCount);
        assertEquals(4, CollageMakerActivity.layoutType);
        // The collage is built with the intent the home screen started, as the system would do.
        CollageMakerActivity a = Robolectric.buildActivity(CollageMakerActivity.class, next).setup().get();
        settle();
        assertEquals(4, a.puzzleView.getPuzzlePieces().size());
        // The progress layout is hidden once all four pieces have loaded.
        assertEquals(View.GONE, a.progressLayout.getVisibility());
    }

    @Test
    public void threePhotosLayoutSwapBorderAndSave() throws Exception {
        CollageMakerActivity a = open(3);
        PuzzleView view = a.puzzleView;
        assertEquals(3, a.puzzleLayout.getAreaCount());
        assertEquals(3, view.getPuzzlePieces().size());

        // the list holds 6 slanted then 6 straight layouts; item 7 is three columns
        pickLayout(a, 7);
        // Item 7 is a TypedLayout whose three areas sit side by side.
        assertTrue(a.puzzleLayout instanceof TypedLayout);
        assertEquals(3, view.getPuzzlePieces().size());
        RectF first = a.puzzleLayout.getArea(0).getAreaRect(), last = a.puzzleLayout.getArea(2).getAreaRect();
        // The first column ends to the left of where the last one starts.
        assertTrue(first.right < last.left);

        int firstColour = colourOf(view.getPuzzlePieces().get(0));
        int lastColour = colourOf(view.getPuzzlePieces().get(2));
        // A drag from the first cell's centre to the last cell's centre swaps their photos, and
        // the piece at index 2 ends up as the selected one.
        touch(view, MotionEvent.ACTION_DOWN, first.centerX(), first.centerY());
        touch(view, MotionEvent.ACTION_MOVE, last.centerX(), last.centerY());
        touch(view, MotionEvent.ACTION_UP, last.centerX(), last.centerY());
        assertEquals(lastColour, colourOf(view.getPuzzlePieces().get(0)));
        assertEquals(firstColour, colourOf(view.getPuzzlePieces().get(2)));
        assertSame(view.getPuzzlePieces().get(2), view.getPiece());

        a.findViewById(R.id.Op_border).performClick();
        a.findViewById(R.id.btn_border).performClick();
        // Border mode turns on line drawing for the puzzle view.
        assertTrue(view.needDrawLine);
        a.degreeSeekBar.setProgress(20);
        // The seek bar value passes one to one into the line size: progress 20 gives a 20 px line.
        assertEquals(20, view.getLineSize());

        Bitmap png = save(a);
        List<Integer> colours = cellColours(a, png);
        // After the swap, the first cell shows the last photo and the last cell shows the first.
        assertEquals(lastColour, (int) colours.get(0));
        assertEquals(firstColour, (int) colours.get(2));
        // As a set, all three photos are still present, none lost or doubled by the swap.
        assertEquals(new HashSet<>(List.of(COLOURS[0], COLOURS[1], COLOURS[2])), new HashSet<>(colours));
        // the cut line between the first two columns is drawn in the border colour
        assertEquals(Color.GREEN, png.getPixel(png.getWidth() / 3, png.getHeight() / 2));
    }

    @Test
    public void fivePhotosFillEveryCellOfAChosenLayout() throws Exception {
        CollageMakerActivity a = open(5);
        assertEquals(5, a.puzzleView.getPuzzlePieces().size());
        // Position 1 of the five-photo list is TypedLayout variant 1, as the next check confirms.
        pickLayout(a, 1);
        assertEquals(1, ((TypedLayout) a.puzzleLayout).variant);
        assertEquals(5, a.puzzleView.getPuzzlePieces().size());

        // Opens the pattern panel and picks its first pattern; the click lands on the item's image
        // view.
        a.findViewById(R.id.OP_patturn).performClick();
        RecyclerView patterns = a.findViewById(R.id.patternHV);
        settle();
        patterns.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.effectitemimg).performClick();
        settle();

        Bitmap png = save(a);
        // All five photo colours appear once across the five areas.
        Set<Integer> colours = new HashSet<>(cellColours(a, png));
        assertEquals(Set.of(COLOURS[0], COLOURS[1], COLOURS[2], COLOURS[3], COLOURS[4]), colours);
        // the pattern shows in the padding between the first two columns, at a tile's middle
        Bitmap tile = BitmapFactory.decodeResource(a.getResources(), R.drawable.ptn_1);
        assertEquals(tile.getPixel(24, 24), png.getPixel(72, 72));

        // done hands the collage on to the editor
        a.findViewById(R.id.done).performClick();
        settle();
        assertEquals(ProPhotoEditing.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The handed-on bitmap's width equals the puzzle view's width, so done renders the view at
        // its own size.
        assertEquals(a.puzzleView.getWidth(), AppLimits.bitmap.getWidth());
    }

    @Test
    public void onePhotoRepeatsInEveryCell() throws Exception {
        CollageMakerActivity a = open(1);
        // One photo in the default slanted layout still gives two pieces: the same photo fills
        // each area.
        assertEquals(2, a.puzzleView.getPuzzlePieces().size());
        // 4 slanted one-photo layouts, then TypedLayout(i, 4); item 9 is the 3 x 3 grid
        pickLayout(a, 9);
        // The 3 x 3 grid makes nine areas, and each of the nine pieces shows COLOURS[0].
        assertEquals(9, a.puzzleLayout.getAreaCount());
        assertEquals(9, a.puzzleView.getPuzzlePieces().size());
        for (BasePuzzlePiece piece : a.puzzleView.getPuzzlePieces()) assertEquals(COLOURS[0], colourOf(piece));
    }

    @Test
    public void replaceFlipAndBackWithTheExitDialog() throws Exception {
        CollageMakerActivity a = open(3);
        PuzzleView view = a.puzzleView;
        RectF cell = a.puzzleLayout.getArea(1).getAreaRect();
        // A tap (down and up at one point) on area 1 selects its piece.
        touch(view, MotionEvent.ACTION_DOWN, cell.centerX(), cell.centerY());
        touch(view, MotionEvent.ACTION_UP, cell.centerX(), cell.centerY());
        assertEquals(1, a.getSelectedPiecePosition());

        // Replace opens the system photo picker; the result's data Uri replaces only the selected
        // piece, here with a green photo.
        a.findViewById(R.id.btn_replace).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("android.provider.action.PICK_IMAGES", pick.getAction());
        Uri green = Uri.fromFile(new File(photoFile("green", Color.GREEN)));
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(green));
        settle();
        assertEquals(Color.GREEN, colourOf(view.getPuzzlePieces().get(1)));

        float[] before = new float[9], after = new float[9];
        // Value 0 of the matrix is the x scale; a horizontal flip negates it, so 1.5 would become
        // -1.5.
        view.getPiece().getMatrix().getValues(before);
        a.findViewById(R.id.btn_flip_horizontal).performClick();
        view.getPiece().getMatrix().getValues(after);
        assertEquals(-before[0], after[0], 1e-4);

        // a quarter turn of the wide photo in its tall cell still covers the cell
        a.findViewById(R.id.btn_rotate).performClick();
        BasePuzzlePiece piece = view.getPiece();
        // Recomputes the mapped bound from the piece's current matrix before it is compared with
        // the area.
        piece.updateMappedBound();
        RectF bound = piece.getMappedBound(), area = piece.getArea().getAreaRect();
        // One pixel of slack on each side allows for float rounding in the mapped bound.
        assertTrue(bound.left <= area.left + 1 && bound.top <= area.top + 1
                && bound.right >= area.right - 1 && bound.bottom >= area.bottom - 1);

        a.findViewById(R.id.OP_color).performClick();
        // The first back only closes the open colour panel and leaves the activity running.
        a.onBackPressed();
        assertEquals(View.GONE, a.layoutOperationContainer.getVisibility());
        assertFalse(a.isFinishing());
        // The second back shows the exit dialog; its positive button finishes the activity.
        a.onBackPressed();
        androidx.appcompat.app.AlertDialog dialog =
                (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void borderAndCornerKeepTheirValuesAndAPieceKeepsItsMoveAndTurnThroughAResize() throws Exception {
        // both photos are square, their left half red and their right half blue: the pieces take
        // the photos in the order their loads end
        Bitmap halves = TestImages.solid(60, 60, Color.BLUE);
        android.graphics.Paint red = new android.graphics.Paint();
        red.setColor(Color.RED);
        // Paints the left 30 columns red, so the 60 x 60 square is red on the left half and blue
        // on the right.
        new android.graphics.Canvas(halves).drawRect(0, 0, 30, 60, red);
        String halvesPath = TestImages.pngFile("halves", halves).getPath();
        ArrayList<Object> paths = new ArrayList<>(List.of(halvesPath, halvesPath));
        CollageMakerActivity a = open(paths);
        PuzzleView view = a.puzzleView;
        // Height before the border panel opens, compared with the height afterwards.
        int height = view.getHeight();

        // a quarter turn puts the red half on top, then a drag moves the photo 30 px down
        RectF cell = a.puzzleLayout.getArea(0).getAreaRect();
        touch(view, MotionEvent.ACTION_DOWN, cell.centerX(), cell.centerY());
        touch(view, MotionEvent.ACTION_UP, cell.centerX(), cell.centerY());
        // Tapping the cell first selects its piece, so the rotate button turns that piece.
        a.findViewById(R.id.btn_rotate).performClick();
        touch(view, MotionEvent.ACTION_DOWN, cell.centerX(), cell.centerY());
        // A drag of 30 px straight down moves the photo inside its cell.
        touch(view, MotionEvent.ACTION_MOVE, cell.centerX(), cell.centerY() + 30);
        touch(view, MotionEvent.ACTION_UP, cell.centerX(), cell.centerY() + 30);

        a.findViewById(R.id.Op_border).performClick();
        settle();
        // Opening the border panel resizes the puzzle view; this is why the area rect is read
        // again after the save.
        assertNotEquals(height, view.getHeight());
        a.findViewById(R.id.btn_border).performClick();
        // Progress 12 is set while border mode is active; choosing corner afterwards leaves the
        // line size at 12.
        a.degreeSeekBar.setProgress(12);
        a.findViewById(R.id.btn_corner).performClick();
        assertEquals(12, view.getLineSize());
        // a radius above the border's max of 30
        a.degreeSeekBar.setProgress(40);
        // Switching modes restores each one's own value on the seek bar: 12 for border, then 40
        // for corner, while the view keeps a 12 px line and a 40 radius.
        a.findViewById(R.id.btn_border).performClick();
        assertTrue(view.needDrawLine);
        assertEquals(12, a.degreeSeekBar.getProgress());
        a.findViewById(R.id.btn_corner).performClick();
        assertEquals(40, a.degreeSeekBar.getProgress());
        assertEquals(12, view.getLineSize());
        assertEquals(40f, view.getPieceRadian(), 0);
        // Closes the adjust panel and lets the view settle before the save.
        a.findViewById(R.id.closesickeradjust).performClick();
        settle();

        Bitmap png = save(a);
        // The area is read again because the view's size changed when the panel opened.
        cell = a.puzzleLayout.getArea(0).getAreaRect();
        int x = (int) cell.centerX(), y = (int) cell.centerY();
        // Red at 20 px right and 15 px below the centre and blue at 20 px left and 50 px below
        // show that the quarter turn put the red half on top and the drag moved the photo 30 px
        // down, both kept through the resize.
        assertEquals(Color.RED, png.getPixel(x + 20, y + 15));
        assertEquals(Color.BLUE, png.getPixel(x - 20, y + 50));
        // the rounded corner leaves the background, the cut line is drawn in the border colour
        assertEquals(Color.WHITE, png.getPixel((int) cell.left + 2, (int) cell.top + 2));
        // The first cut line, read as start point (0, 1) and end point (2, 3); its midpoint lies
        // on the line, where the border colour is drawn.
        float[] line = a.puzzleLayout.getLines().get(0);
        assertEquals(Color.GREEN, png.getPixel((int) (line[0] + line[2]) / 2, (int) (line[1] + line[3]) / 2));
    }
}
