/*
 * Robolectric tests for EditorActivity, which draws a title over a background picture. Native
 * graphics are on, so the tests judge where, how much and in what colour the text lands by
 * counting pixels in the shown bitmap. They also drive the editor's buttons by their labels and
 * then answer its latest alert dialog: list items, colour pickers, text input, neutral, positive
 * and negative buttons. Permission prompts, gallery and crop results, sharing and saving are
 * checked as well. settle polls the main looper for results that are loaded in the background.
 */
package app.telbeRa.book.ui.editor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.*;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.*;
import app.telbeRa.Host;
import app.telbeRa.R;
import app.telbeRa.book.utils.enums.Extras;
import com.flask.colorpicker.ColorPickerView;
import com.soundcloud.android.crop.CropImageActivity;
import java.io.*;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.*;

/** Native graphics: the text written over the picture shows in its pixels. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorActivityTest {
    /**
     * Taken from the activity, so the tests grant or deny exactly what it asks for.
     */
    static final String[] PERMS = EditorActivity.PERMISSIONS;
    final Application app = RuntimeEnvironment.getApplication();

    EditorActivity open(String image) {
        Intent i = new Intent(app, EditorActivity.class).putExtra(Extras.TITLE.name(), "Luz do mundo");
        return Robolectric.buildActivity(EditorActivity.class, image == null ? i : i.putExtra(Extras.IMAGE.name(), image)).setup().get();
    }

    /** Pixels about colour c in rows [y0, y1) of the picture shown. */
    static int count(EditorActivity a, float y0, float y1, int c) {
        // Only counts rows from y0·height up to, but not including, y1·height.
        Bitmap b = ((android.graphics.drawable.BitmapDrawable) a.a_12.getDrawable()).getBitmap();
        int n = 0;
        for (int y = (int) (y0 * b.getHeight()); y < y1 * b.getHeight(); y++)
            for (int x = 0; x < b.getWidth(); x++) n += ((b.getPixel(x, y) ^ c) & 0xC0C0C0) == 0 ? 1 : 0;
        return n;
    }

    static int dark(EditorActivity a, float y0, float y1) {
        return count(a, y0, y1, Color.BLACK);
    }

    static void sameCorner(EditorActivity a, int res) {
        // Compares pixel (1,1) of the resource with the same pixel of a.a_9 to tell which picture
        // is behind the text.
        assertEquals(BitmapFactory.decodeResource(a.getResources(), res).getPixel(1, 1), a.a_9.getPixel(1, 1));
    }

    static void settle(BooleanSupplier done) throws InterruptedException {
        // Runs the looper, then sleeps 20 ms, at most 500 times (about 10 s).
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++, Thread.sleep(20)) shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    Uri png(int w, int h, int color) throws IOException {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        // Named by its width, so two images of the same width in one test overwrite each other.
        File f = new File(app.getFilesDir(), w + ".png");
        try (OutputStream out = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
        return Uri.fromFile(f);
    }

    static <T> T view() {
        // An unchecked cast to whatever type the caller expects; a wrong type only fails at the
        // caller's assignment.
        return (T) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
    }

    static void pick(int item) {
        ((ListView) view()).performItemClick(null, item, item);
    }

    /** Taps the editor's button with that word, as a user does. */
    static void tap(EditorActivity a, int word) {
        // The buttons sit in the second child of the picture's parent; each one whose text equals
        // the string is tapped, so nothing happens if no label matches.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) a.a_12.getParent()).getChildAt(1);
        for (int i = 0; i < buttons.getChildCount(); i++)
            if (((Button) buttons.getChildAt(i)).getText().toString().equals(a.getString(word))) Host.tap(buttons.getChildAt(i));
    }

    static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Idles afterwards so the work posted by the dialog's listener has run before the test
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withoutImage_textCentredOverImg1() {
        EditorActivity a = open(null);
        sameCorner(a, R.drawable.img_1);
        // Dark text only between 35% and 65% of the height, and none in the top or bottom 30%,
        // means the text is centred vertically.
        assertTrue(dark(a, 0.35f, 0.65f) > 100);
        assertEquals(0, dark(a, 0, 0.3f) + dark(a, 0.7f, 1));
    }

    @Test
    public void withImage_loadedInBackground_orImg1() throws Exception {
        EditorActivity a = open(png(300, 200, Color.GREEN).toString());
        // Loading a given image first shows a ProgressDialog; a 300×200 green image stays 200
        // high, with at least 40000 of its 60000 pixels green plus dark text.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        settle(() -> a.a_9 != null);
        assertEquals(200, a.a_9.getHeight());
        assertTrue(count(a, 0, 1, Color.GREEN) > 40000 && dark(a, 0, 1) > 100);
        EditorActivity b = open("file:///nowhere.png");
        settle(() -> b.a_9 != null);
        // An unreadable path falls back to img_1.
        sameCorner(b, R.drawable.img_1);
    }

    @Test
    public void images_fourColumnGrid_pickRebuilds_cancelCloses() {
        EditorActivity a = open(null);
        tap(a, R.string.galeria);
        GridView grid = view();
        assertEquals(4, grid.getNumColumns());
        // The grid has four columns; item 1 is img_154, and the text is drawn over it again.
        grid.performItemClick(null, 1, 1);
        sameCorner(a, R.drawable.img_154);
        assertTrue(dark(a, 0, 1) > 100);
        tap(a, R.string.galeria);
        // The negative button must close the picker.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void galleryOrPhoto_croppedSquareBecomesBackground() throws Exception {
        shadowOf(app).grantPermissions(PERMS);
        EditorActivity a = open(null);
        tap(a, R.string.img_gal);
        press(AlertDialog.BUTTON_NEUTRAL);
        // Neutral starts request 101 and positive request 100, the gallery request whose result is
        // fed back.
        assertEquals(101, shadowOf(a).getNextStartedActivityForResult().requestCode);
        tap(a, R.string.img_gal);
        press(AlertDialog.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult gallery = shadowOf(a).getNextStartedActivityForResult(), crop;
        assertEquals(100, gallery.requestCode);
        shadowOf(a).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(png(300, 200, Color.BLUE)));
        // The crop request (6709) is started asynchronously after the gallery result, so the test
        // waits for it.
        settle(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        assertEquals(6709, (crop = shadowOf(a).getNextStartedActivityForResult()).requestCode);
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        shadowOf(a).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // After the crop, the 300×200 blue image becomes a 200×200 background with blue across its
        // top 10%.
        assertTrue(a.a_9.getWidth() == 200 && a.a_9.getHeight() == 200 && count(a, 0, 0.1f, Color.BLUE) > 3000);
    }

    @Test
    public void refusedPermission_noticeAndNothingElse_missingOnesGrantedRun() {
        shadowOf(app).denyPermissions(PERMS);
        EditorActivity a = open(null);
        tap(a, R.string.img_gal);
        assertArrayEquals(PERMS, shadowOf(a).getLastRequestedPermission().requestedPermissions);
        // One refusal among the results must only give the edit_permission toast and open no
        // dialog.
        a.onRequestPermissionsResult(1, PERMS, new int[]{0, -1, 0});
        assertEquals(a.getString(R.string.edit_permission), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        shadowOf(app).grantPermissions(PERMS[0]);
        tap(a, R.string.img_gal);
        // After PERMS[0] is granted, only the two still missing are asked for; granting both opens
        // the dialog.
        String[] missing = shadowOf(a).getLastRequestedPermission().requestedPermissions;
        assertEquals(2, missing.length);
        a.onRequestPermissionsResult(1, missing, new int[]{0, 0});
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void backgroundColour_from005B81() {
        EditorActivity a = open(null);
        tap(a, R.string.fundo);
        // The background picker starts at 0xFF005B81, and accepting it fills the background with
        // that colour.
        assertEquals(0xFF005B81, ((ColorPickerView) ((LinearLayout) view()).getChildAt(0)).getSelectedColor());
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(0xFF005B81, a.a_9.getPixel(1, 1));
    }

    @Test
    public void borderColour_textThenBorder() {
        EditorActivity a = open(null);
        for (int which = 0; which < 2; which++) {
            tap(a, R.string.mudar2);
            pick(which);
            ((ColorPickerView) ((LinearLayout) view()).getChildAt(0)).setColor(Color.RED);
            press(AlertDialog.BUTTON_POSITIVE);
        }
        // Item 0 and then item 1, both set to red, leave no black pixels and over 100 red ones;
        // a.d and a.b must both be red.
        assertTrue(a.d == Color.RED && a.b == Color.RED && dark(a, 0, 1) == 0 && count(a, 0, 1, Color.RED) > 100);
    }

    @Test
    public void editText_prefilled_writtenOver() {
        EditorActivity a = open(null);
        tap(a, R.string.texto);
        EditText input = view();
        assertEquals("Luz do mundo", input.getText().toString());
        int before = dark(a, 0, 1);
        input.setText("Luz do mundo que brilha nas trevas");
        press(AlertDialog.BUTTON_POSITIVE);
        // A longer text must darken more pixels than the prefilled title did.
        assertTrue(dark(a, 0, 1) > before);
    }

    @Test
    public void sizeAndPosition() {
        EditorActivity a = open(null);
        int medium = dark(a, 0, 1);
        tap(a, R.string.fonte);
        pick(2);
        // Font item 2 darkens more pixels than the default; position 0 leaves the bottom half
        // clear and position 2 the top half.
        assertTrue(dark(a, 0, 1) > medium);
        tap(a, R.string.position);
        pick(0);
        assertEquals(0, dark(a, 0.5f, 1));
        tap(a, R.string.position);
        pick(2);
        assertEquals(0, dark(a, 0, 0.5f));
    }

    @Test
    public void share_contentUriOfCachedJpeg_save_jpegInPictures() throws Exception {
        shadowOf(app).grantPermissions(PERMS);
        EditorActivity a = open(null);
        a.onOptionsItemSelected(new RoboMenuItem(R.id.action_share));
        // Share starts a chooser wrapping a send intent with a FileProvider content URI to a
        // cached JPEG 512 pixels wide.
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://app.telbeRa.fileprovider/images/imagem.jpg", uri.toString());
        assertEquals("image/jpeg", send.getType());
        assertEquals(512, BitmapFactory.decodeStream(a.getContentResolver().openInputStream(uri)).getWidth());
        a.onOptionsItemSelected(new RoboMenuItem(R.id.action_salvar));
        // Saving writes a 512-wide image as the first file in the app's external Pictures folder
        // and shows download_image.
        assertEquals(512, BitmapFactory.decodeStream(new FileInputStream(a.getExternalFilesDir("Pictures").listFiles()[0])).getWidth());
        assertEquals(a.getString(R.string.download_image), ShadowToast.getTextOfLatestToast());
    }

    /** fontePicker reads only the system's font folders, which this machine lacks: no list is shown. */
    @Test
    public void font_noneWithoutFolders() {
        EditorActivity a = open(null);
        tap(a, R.string.mudar);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
