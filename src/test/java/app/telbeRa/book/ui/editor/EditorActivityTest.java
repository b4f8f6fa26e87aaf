package app.telbeRa.book.ui.editor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.*;
import android.net.Uri;
import android.os.Looper;
import android.widget.*;
import androidx.os;
import app.telbeRa.R;
import app.telbeRa.book.utils.enums.Extras;
import com.flask.colorpicker.ColorPickerView;
import com.soundcloud.android.crop.CropImageActivity;
import java.io.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.*;

/** Draws for real (native graphics), so the text over the picture can be seen in its pixels. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorActivityTest {
    static final String[] PERMS = EditorActivity.PERMISSIONS;
    final Application app = RuntimeEnvironment.getApplication();

    EditorActivity open(String image) {
        Intent i = new Intent(app, EditorActivity.class).putExtra(Extras.TITLE.name(), "Luz do mundo");
        return Robolectric.buildActivity(EditorActivity.class, image == null ? i : i.putExtra(Extras.IMAGE.name(), image)).setup().get();
    }

    static int dark(EditorActivity a, float y0, float y1) {
        return count(a, y0, y1, Color.BLACK);
    }

    /** Pixels of about that colour (the text's) in rows [y0, y1) of the shown picture. */
    static int count(EditorActivity a, float y0, float y1, int c) {
        Bitmap b = ((android.graphics.drawable.BitmapDrawable) a.a_12.getDrawable()).getBitmap();
        int n = 0;
        for (int y = (int) (y0 * b.getHeight()); y < y1 * b.getHeight(); y++)
            for (int x = 0; x < b.getWidth(); x++) {
                int p = b.getPixel(x, y);
                n += Math.abs(Color.red(p) - Color.red(c)) + Math.abs(Color.green(p) - Color.green(c)) + Math.abs(Color.blue(p) - Color.blue(c)) < 90 ? 1 : 0;
            }
        return n;
    }

    static int corner(EditorActivity a) {
        return a.a_9.getPixel(1, 1);
    }

    static void settle(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    File png(int w, int h, int color) throws IOException {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        File f = new File(app.getFilesDir(), w + ".png");
        try (OutputStream out = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
        return f;
    }

    static void pick(int item) {
        Dialog d = ShadowDialog.getLatestDialog();
        ListView list = (ListView) shadowOf((AlertDialog) d).getView();
        list.performItemClick(null, item, item);
    }

    static void ok(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withoutImage_textIsWrittenCentredOverImg1() {
        EditorActivity a = open(null);
        Bitmap img1 = BitmapFactory.decodeResource(a.getResources(), R.drawable.img_1);
        assertEquals(img1.getWidth(), a.a_9.getWidth());
        assertEquals(img1.getPixel(1, 1), corner(a));
        assertTrue(dark(a, 0.35f, 0.65f) > 100);
        assertEquals(0, dark(a, 0, 0.3f) + dark(a, 0.7f, 1));
    }

    @Test
    public void withImage_loadsItInTheBackground_orFallsBackToImg1() throws Exception {
        EditorActivity a = open(Uri.fromFile(png(300, 200, Color.GREEN)).toString());
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        settle(() -> a.a_9 != null);
        assertEquals(200, a.a_9.getHeight());
        assertEquals(Color.GREEN, corner(a));
        assertTrue(dark(a, 0, 1) > 100);
        EditorActivity b = open("file:///nowhere.png");
        settle(() -> b.a_9 != null);
        assertEquals(BitmapFactory.decodeResource(b.getResources(), R.drawable.img_1).getPixel(1, 1), corner(b));
    }

    @Test
    public void images_gridOfFourColumns_pickRebuildsOnIt() {
        EditorActivity a = open(null);
        a.ClickImagem(null);
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = (GridView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        assertEquals(4, grid.getNumColumns());
        grid.performItemClick(null, 1, 1);
        assertEquals(BitmapFactory.decodeResource(a.getResources(), R.drawable.img_154).getPixel(1, 1), corner(a));
        assertTrue(dark(a, 0, 1) > 100);
        a.ClickImagem(null);
        ok(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void galleryOrPhoto_pickedImageIsCroppedSquareAndBecomesBackground() throws Exception {
        shadowOf(app).grantPermissions(PERMS);
        EditorActivity a = open(null);
        a.CheckImagem(null);
        ok(AlertDialog.BUTTON_NEUTRAL);
        assertEquals(101, shadowOf(a).getNextStartedActivityForResult().requestCode);
        a.CheckImagem(null);
        ok(AlertDialog.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult gallery = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(100, gallery.requestCode);
        shadowOf(a).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png(300, 200, Color.BLUE))));
        settle(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(6709, crop.requestCode);
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        shadowOf(a).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertEquals(200, a.a_9.getWidth());
        assertEquals(200, a.a_9.getHeight());
        assertTrue(count(a, 0, 0.1f, Color.BLUE) > 3000);
    }

    @Test
    public void refusedPermission_showsNoticeAndNothingElse() {
        shadowOf(app).denyPermissions(PERMS);
        EditorActivity a = open(null);
        a.CheckImagem(null);
        assertArrayEquals(PERMS, shadowOf(a).getLastRequestedPermission().requestedPermissions);
        a.onRequestPermissionsResult(1, PERMS, new int[]{0, -1, 0});
        assertEquals(a.getString(R.string.edit_permission), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void backgroundColour_startsAt005B81_okRebuildsOnIt() {
        EditorActivity a = open(null);
        a.CorImagem(null);
        LinearLayout view = (LinearLayout) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        assertEquals(0xFF005B81, ((ColorPickerView) view.getChildAt(0)).getSelectedColor());
        ok(AlertDialog.BUTTON_POSITIVE);
        assertEquals(0xFF005B81, corner(a));
    }

    @Test
    public void borderColour_textOrBorderThenItsColour() {
        EditorActivity a = open(null);
        for (int which = 0; which < 2; which++) {
            a.borderColor(null);
            pick(which);
            LinearLayout view = (LinearLayout) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
            ((ColorPickerView) view.getChildAt(0)).setColor(Color.RED);
            ok(AlertDialog.BUTTON_POSITIVE);
        }
        assertEquals(Color.RED, a.d);
        assertEquals(Color.RED, a.b);
        assertEquals(0, dark(a, 0, 1));
        assertTrue(count(a, 0, 1, Color.RED) > 100);
    }

    @Test
    public void editText_prefilledAndWrittenOver() {
        EditorActivity a = open(null);
        a.editarDialog(null);
        EditText input = (EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        assertEquals("Luz do mundo", input.getText().toString());
        int before = dark(a, 0, 1);
        input.setText("Luz do mundo que brilha nas trevas");
        ok(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Luz do mundo que brilha nas trevas", a.b_4);
        assertTrue(dark(a, 0, 1) > before);
    }

    @Test
    public void font_withNoSystemFontFolders_noDialog() {
        EditorActivity a = open(null);
        a.fontePicker(null);
        assertNull(a.a_14);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void sizeAndPosition_rebuildThePicture() {
        EditorActivity a = open(null);
        int medium = dark(a, 0, 1);
        a.fonteSize(null);
        pick(2);
        assertTrue(dark(a, 0, 1) > medium);
        a.posicaoPicker(null);
        pick(0);
        assertEquals(0, dark(a, 0.5f, 1));
        a.posicaoPicker(null);
        pick(2);
        assertEquals(0, dark(a, 0, 0.5f));
    }

    @Test
    public void share_writesCacheImageAndSharesContentUri() throws Exception {
        shadowOf(app).grantPermissions(PERMS);
        EditorActivity a = open(null);
        a.onOptionsItemSelected(new RoboMenuItem(R.id.action_share));
        Intent chooser = shadowOf(a).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://app.telbeRa.fileprovider/images/imagem.jpg", uri.toString());
        assertEquals("image/jpeg", send.getType());
        assertEquals(a.a_9.getWidth(), BitmapFactory.decodeStream(a.getContentResolver().openInputStream(uri)).getWidth());
    }

    @Test
    public void save_writesJpegToPictures() throws Exception {
        shadowOf(app).grantPermissions(PERMS);
        EditorActivity a = open(null);
        a.onOptionsItemSelected(new RoboMenuItem(R.id.action_salvar));
        File[] saved = a.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        assertEquals(a.a_9.getWidth(), BitmapFactory.decodeStream(new FileInputStream(saved[0])).getWidth());
        assertEquals(a.getString(R.string.download_image), ShadowToast.getTextOfLatestToast());
    }
}
