/*
 * Runs an image editor screen that builds a picture from a chosen or downloaded image plus
 * user-set text, font, colour, size and position, then saves or shares it. onCreate resets the
 * inherited drawing settings and either builds the picture at once with A() or starts
 * LoadImageTask, which fetches the image named in the extras on a background thread and builds a_9
 * from it in onPostExecute. Button handlers open dialogs whose choices go to separate listener
 * classes. Saving, sharing and picking a new image all pass through checkPermissions, which
 * records the wanted step in the action field so onRequestPermissionsResult can run it once
 * permissions are granted. Images returned by other activities arrive in onActivityResult, and
 * ShareImageTask writes them to the same cache file that sharing uses.
 */
package app.telbeRa.book.ui.editor;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Layout;
import android.text.TextPaint;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.a0;
import androidx.appcompat.app.AlertController;
import androidx.TextSizeListener;
import androidx.DialogCancelListener;
import androidx.core.content.FileProvider;
import androidx.BackgroundColourListener;
import androidx.InterstitialAdLoader;
import androidx.TextColourListener;
import androidx.gv;
import androidx.h7;
import androidx.EditorStateActivity;
import androidx.i60;
import androidx.ji;
import androidx.TakePhotoListener;
import androidx.k40;
import androidx.PickImageListener;
import androidx.kv;
import androidx.FontsAdapter;
import androidx.n30;
import androidx.BackgroundsAdapter;
import androidx.FontFileReader;
import androidx.p30;
import androidx.ps;
import androidx.s6;
import androidx.BackgroundPickedListener;
import androidx.TextInputListener;
import androidx.TextPositionListener;

import app.telbeRa.R;
import app.telbeRa.book.utils.enums.Extras;

import com.afollestad.materialdialogs.MaterialDialog;
import com.flask.colorpicker.ColorPickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

/**
 * Most of the state it works on lives in inherited fields such as a_9, b_3, b_4 and a_12, which
 * the two inner tasks read and write as well as the methods here.
 */
public class EditorActivity extends EditorStateActivity {
    /**
     * All three are checked on every call. On API 23 and up only the ones not yet granted are
     * asked for, and onRequestPermissionsResult needs every asked one granted before it acts.
     */
    public static final String[] PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    /**
     * Selects what onRequestPermissionsResult does after a grant: 1 shares, 2 saves, and any other
     * value, such as the 0 from CheckImagem, opens the gallery-or-camera dialog.
     */
    public int action = 0;

    public void CheckImagem(final View view) {
        // Action 0 reaches the default branch of onRequestPermissionsResult, which offers the
        // gallery and camera choices.
        checkPermissions(0);
    }

    public void ClickImagem(final View view) {
        // Each entry pairs a label with two drawable ids, the _peq one and the plain one. The grid
        // shows the entries in the order they are added here.
        final ArrayList<ps> array = new ArrayList<>();
        array.add(new ps("Img1", R.drawable.img_1_peq, R.drawable.img_1));
        array.add(new ps("Img154", R.drawable.img_154_peq, R.drawable.img_154));
        array.add(new ps("Img155", R.drawable.img_155_peq, R.drawable.img_155));
        array.add(new ps("Img156", R.drawable.img_156_peq, R.drawable.img_156));
        array.add(new ps("Img158", R.drawable.img_158_peq, R.drawable.img_158));
        array.add(new ps("Img159", R.drawable.img_159_peq, R.drawable.img_159));
        array.add(new ps("Img160", R.drawable.img_160_peq, R.drawable.img_160));
        array.add(new ps("Img161", R.drawable.img_161_peq, R.drawable.img_161));
        array.add(new ps("Img162", R.drawable.img_162_peq, R.drawable.img_162));
        array.add(new ps("Img163", R.drawable.img_163_peq, R.drawable.img_163));
        array.add(new ps("Img164", R.drawable.img_164_peq, R.drawable.img_164));
        array.add(new ps("Img165", R.drawable.img_165_peq, R.drawable.img_165));
        array.add(new ps("Img166", R.drawable.img_166_peq, R.drawable.img_166));
        array.add(new ps("Img167", R.drawable.img_167_peq, R.drawable.img_167));
        array.add(new ps("Img168", R.drawable.img_168_peq, R.drawable.img_168));
        array.add(new ps("Img169", R.drawable.img_169_peq, R.drawable.img_169));
        array.add(new ps("Img170", R.drawable.img_170_peq, R.drawable.img_170));
        array.add(new ps("Img171", R.drawable.img_171_peq, R.drawable.img_171));
        array.add(new ps("Img172", R.drawable.img_172_peq, R.drawable.img_172));
        array.add(new ps("Img173", R.drawable.img_173_peq, R.drawable.img_173));
        array.add(new ps("Img174", R.drawable.img_174_peq, R.drawable.img_174));
        array.add(new ps("Img175", R.drawable.img_175_peq, R.drawable.img_175));
        array.add(new ps("Img177", R.drawable.img_177_peq, R.drawable.img_177));
        array.add(new ps("Img2", R.drawable.img_2_peq, R.drawable.img_2));
        array.add(new ps("Img3", R.drawable.img_3_peq, R.drawable.img_3));
        array.add(new ps("Img4", R.drawable.img_4_peq, R.drawable.img_4));
        array.add(new ps("Img5", R.drawable.img_5_peq, R.drawable.img_5));
        array.add(new ps("Img6", R.drawable.img_6_peq, R.drawable.img_6));
        array.add(new ps("Img7", R.drawable.img_7_peq, R.drawable.img_7));
        array.add(new ps("Img8", R.drawable.img_8_peq, R.drawable.img_8));
        array.add(new ps("Img9", R.drawable.img_9_peq, R.drawable.img_9));
        array.add(new ps("Img10", R.drawable.img_10_peq, R.drawable.img_10));
        array.add(new ps("Img11", R.drawable.img_11_peq, R.drawable.img_11));
        array.add(new ps("Img16", R.drawable.img_16_peq, R.drawable.img_16));
        array.add(new ps("Img17", R.drawable.img_17_peq, R.drawable.img_17));
        array.add(new ps("Img18", R.drawable.img_18_peq, R.drawable.img_18));
        array.add(new ps("Img19", R.drawable.img_19_peq, R.drawable.img_19));
        array.add(new ps("Img20", R.drawable.img_20_peq, R.drawable.img_20));
        array.add(new ps("Img21", R.drawable.img_21_peq, R.drawable.img_21));
        array.add(new ps("Img22", R.drawable.img_22_peq, R.drawable.img_22));
        array.add(new ps("Img25", R.drawable.img_25_peq, R.drawable.img_25));
        array.add(new ps("Img31", R.drawable.img_31_peq, R.drawable.img_31));
        array.add(new ps("Img32", R.drawable.img_32_peq, R.drawable.img_32));
        array.add(new ps("Img34", R.drawable.img_34_peq, R.drawable.img_34));
        array.add(new ps("Img35", R.drawable.img_35_peq, R.drawable.img_35));
        array.add(new ps("Img40", R.drawable.img_40_peq, R.drawable.img_40));
        array.add(new ps("Img41", R.drawable.img_41_peq, R.drawable.img_41));
        array.add(new ps("Img43", R.drawable.img_43_peq, R.drawable.img_43));
        array.add(new ps("Img44", R.drawable.img_44_peq, R.drawable.img_44));
        array.add(new ps("Img47", R.drawable.img_47_peq, R.drawable.img_47));
        array.add(new ps("Img48", R.drawable.img_48_peq, R.drawable.img_48));
        array.add(new ps("Img51", R.drawable.img_51_peq, R.drawable.img_51));
        array.add(new ps("Img52", R.drawable.img_52_peq, R.drawable.img_52));
        array.add(new ps("Img54", R.drawable.img_54_peq, R.drawable.img_54));
        array.add(new ps("Img55", R.drawable.img_55_peq, R.drawable.img_55));
        array.add(new ps("Img56", R.drawable.img_56_peq, R.drawable.img_56));
        array.add(new ps("Img57", R.drawable.img_57_peq, R.drawable.img_57));
        array.add(new ps("Img58", R.drawable.img_58_peq, R.drawable.img_58));
        array.add(new ps("Img73", R.drawable.img_73_peq, R.drawable.img_73));
        array.add(new ps("Img74", R.drawable.img_74_peq, R.drawable.img_74));
        array.add(new ps("Img75", R.drawable.img_75_peq, R.drawable.img_75));
        array.add(new ps("Img76", R.drawable.img_76_peq, R.drawable.img_76));
        array.add(new ps("Img77", R.drawable.img_77_peq, R.drawable.img_77));
        array.add(new ps("Img78", R.drawable.img_78_peq, R.drawable.img_78));
        array.add(new ps("Img80", R.drawable.img_80_peq, R.drawable.img_80));
        array.add(new ps("Img84", R.drawable.img_84_peq, R.drawable.img_84));
        array.add(new ps("Img86", R.drawable.img_86_peq, R.drawable.img_86));
        array.add(new ps("Img94", R.drawable.img_94_peq, R.drawable.img_94));
        array.add(new ps("Img96", R.drawable.img_96_peq, R.drawable.img_96));
        array.add(new ps("Img101", R.drawable.img_101_peq, R.drawable.img_101));
        array.add(new ps("Img102", R.drawable.img_102_peq, R.drawable.img_102));
        array.add(new ps("Img104", R.drawable.img_104_peq, R.drawable.img_104));
        array.add(new ps("Img105", R.drawable.img_105_peq, R.drawable.img_105));
        array.add(new ps("Img106", R.drawable.img_106_peq, R.drawable.img_106));
        array.add(new ps("Img125", R.drawable.img_125_peq, R.drawable.img_125));
        array.add(new ps("Img126", R.drawable.img_126_peq, R.drawable.img_126));
        array.add(new ps("Img128", R.drawable.img_128_peq, R.drawable.img_128));
        array.add(new ps("Img129", R.drawable.img_129_peq, R.drawable.img_129));
        array.add(new ps("Img131", R.drawable.img_131_peq, R.drawable.img_131));
        array.add(new ps("Img132", R.drawable.img_132_peq, R.drawable.img_132));
        array.add(new ps("Img134", R.drawable.img_134_peq, R.drawable.img_134));
        array.add(new ps("Img135", R.drawable.img_135_peq, R.drawable.img_135));
        array.add(new ps("Img136", R.drawable.img_136_peq, R.drawable.img_136));
        array.add(new ps("Img137", R.drawable.img_137_peq, R.drawable.img_137));
        array.add(new ps("Img138", R.drawable.img_138_peq, R.drawable.img_138));
        array.add(new ps("Img140", R.drawable.img_140_peq, R.drawable.img_140));
        array.add(new ps("Img141", R.drawable.img_141_peq, R.drawable.img_141));
        array.add(new ps("Img142", R.drawable.img_142_peq, R.drawable.img_142));
        array.add(new ps("Img143", R.drawable.img_143_peq, R.drawable.img_143));
        array.add(new ps("Img144", R.drawable.img_144_peq, R.drawable.img_144));
        array.add(new ps("Img145", R.drawable.img_145_peq, R.drawable.img_145));
        array.add(new ps("Img146", R.drawable.img_146_peq, R.drawable.img_146));
        array.add(new ps("Img147", R.drawable.img_147_peq, R.drawable.img_147));
        array.add(new ps("Img148", R.drawable.img_148_peq, R.drawable.img_148));
        array.add(new ps("Img149", R.drawable.img_149_peq, R.drawable.img_149));
        array.add(new ps("Img150", R.drawable.img_150_peq, R.drawable.img_150));
        array.add(new ps("Img151", R.drawable.img_151_peq, R.drawable.img_151));
        array.add(new ps("Img152", R.drawable.img_152_peq, R.drawable.img_152));
        array.add(new ps("Img153", R.drawable.img_153_peq, R.drawable.img_153));
        final a0.a builder = new a0.a(this);
        builder.a.a_9 = getString(R.string.galeria);
        final GridView gridView = new GridView(this);
        final BackgroundsAdapter mAdapter = new BackgroundsAdapter(array, this);
        gridView.setScrollbarFadingEnabled(false);
        gridView.setVerticalScrollBarEnabled(true);
        gridView.setVerticalFadingEdgeEnabled(false);
        gridView.setAdapter(mAdapter);
        // Four columns, with the scroll bar kept visible and no fading edge, so a long list stays
        // scrollable inside the dialog.
        gridView.setNumColumns(4);
        // The adapter and the click listener get the same list, so a tapped grid position picks
        // the same entry in both.
        gridView.setOnItemClickListener(new BackgroundPickedListener(this, array));
        builder.a.b_3 = gridView;
        builder.d(getString(R.string.cancel), new DialogCancelListener(this));
        // The dialog is kept in a_13 so onPause can cancel it and drop the reference.
        a_13 = builder.a();
        a_13.show();
    }

    public void CorImagem(final View view) {
        i60 builder = new i60(this);
        builder.i(getString(R.string.cor_fundo));
        builder.j(ColorPickerView.WHEEL_TYPE.CIRCLE);
        // Density 6 sets how many colour steps the wheel offers.
        builder.a_11.setDensity(6);
        builder.f();
        // The wheel starts on this colour on every call. BackgroundColourListener gets the pick
        // only on OK, and cancel goes to DialogCancelListener.
        builder.e(Color.parseColor("#005B81"));
        builder.h(getString(android.R.string.ok), new BackgroundColourListener(this));
        builder.g(getString(R.string.cancel), new DialogCancelListener(this));
        builder.a().show();
    }

    public final void checkPermissions(final int action) {
        // Stored first because the result arrives later in onRequestPermissionsResult, which reads
        // this field, not a parameter, to pick its step.
        this.action = action;
        final ArrayList<String> arrayList = new ArrayList<>();
        // Collects only permissions not yet granted. For example, with both storage permissions
        // granted and camera not granted, the list holds just CAMERA.
        for (final String s : EditorActivity.PERMISSIONS) {
            if (h7.a(this, s) != PackageManager.PERMISSION_GRANTED) {
                arrayList.add(s);
            }
        }
        if (!arrayList.isEmpty()) {
            final String[] array = new String[arrayList.size()];
            arrayList.toArray(array);
            // Runtime requests exist from API 23. Request code 1 is the only one
            // onRequestPermissionsResult acts on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                a(1);
                requestPermissions(array, 1);
            } else {
                // Below API 23 the missing list and the same code 1 are handed to s6 and posted to
                // the main thread.
                new Handler(Looper.getMainLooper()).post(new s6(array, this, 1));
            }
        } else {
            // Nothing is missing, so the result handler runs straight away. A new int array is all
            // zeros and PERMISSION_GRANTED is 0, so each of the three entries counts as granted
            // and the stored action runs.
            onRequestPermissionsResult(1, EditorActivity.PERMISSIONS, new int[EditorActivity.PERMISSIONS.length]);
        }
    }

    public void borderColor(final View view) {
        // Lists the two strings passed to b as choices. The chosen item goes to
        // TextColourListener.
        final MaterialDialog.a builder = new MaterialDialog.a(this);
        builder.a_8 = getString(R.string.mudar2);
        builder.b(getString(R.string.texto), getString(R.string.borda_texto));
        builder.a_14 = true;
        builder.c = getString(R.string.cancel);
        builder.a(getResources().getColor(R.color.content));
        builder.a_7 = new TextColourListener(this);
        builder.c();
    }

    public void editarDialog(final View view) {
        // Builds an input dialog from the current text in b_4, with TextInputListener as its
        // callback.
        final MaterialDialog.a builder = new MaterialDialog.a(this);
        builder.a_8 = getString(R.string.edit_text);
        builder.a_13 = 50.0f;
        builder.i = 1;
        final String b_4 = this.b_4;
        builder.a_6 = new TextInputListener(this);
        builder.e = null;
        builder.d = b_4;
        builder.b_3 = true;
        builder.c();
    }

    public void fontePicker(final View view) {
        // Three font folders are scanned. A folder that does not exist, or whose listing comes
        // back null, is skipped.
        final String[] fontDirs = {"/system/fonts", "/system/font", "/data/fonts"};
        // Maps each font file's absolute path to the name read from its name table. Keys are
        // paths, so two files with the same name both stay.
        HashMap<String, String> fonts = new HashMap<>();
        // One reader is reused for every file. Its a field holds the file currently open.
        final FontFileReader analyzer = new FontFileReader();
        // The bound of 3 matches the three folders in fontDirs.
        for (int i = 0; i < 3; ++i) {
            final File dir = new File(fontDirs[i]);
            if (dir.exists()) {
                final File[] files = dir.listFiles();
                if (files != null) {
                    for (final File file : files) {
                        final String absolutePath = file.getAbsolutePath();
                        String familyName = null;
                        // This labelled block ends in three ways. break search leaves familyName
                        // null on a wrong version or set when a name is found; otherwise the table
                        // loop runs out with no name. In every case the finally below runs.
                        search: {
                            try {
                                // A file that cannot be opened throws here, and the catch leaves
                                // it out of the map.
                                analyzer.a = new RandomAccessFile(absolutePath, "r");
                                // sfnt version: "true" or 0x00010000
                                final int version = analyzer.c();
                                if (version != 1953658213 && version != 65536) {
                                    break search;
                                }
                                // The three reads after the table count skip the rest of the sfnt
                                // header, so the table directory starts at the next read.
                                final int tableCount = analyzer.d();
                                analyzer.d();
                                analyzer.d();
                                analyzer.d();
                                // Each directory entry holds a tag, a checksum (read and dropped),
                                // the table's offset and its length, all read in that order.
                                for (int j = 0; j < tableCount; ++j) {
                                    final int tag = analyzer.c();
                                    analyzer.c();
                                    final int tableOffset = analyzer.c();
                                    final int tableLength = analyzer.c();
                                    // only the "name" table is read
                                    if (tag != 1851878757) {
                                        continue;
                                    }
                                    // The whole name table is read into memory. A short read
                                    // throws, which the catch turns into no name for this file.
                                    final byte[] table = new byte[tableLength];
                                    analyzer.a.seek(tableOffset);
                                    if (analyzer.a.read(table) != tableLength) {
                                        throw new Exception();
                                    }
                                    // Name table layout: the record count at byte 2, the start of
                                    // string storage at byte 4, and 12-byte records from byte 6.
                                    final int recordCount = analyzer.a(table, 2);
                                    final int storageOffset = analyzer.a(table, 4);
                                    for (int k = 0; k < recordCount; ++k) {
                                        // Record k starts at 6 + 12k. For k = 2 that is 30, so its
                                        // platform id is read at 30, its name id at 36, its length
                                        // at 38 and its string offset at 40.
                                        final int record = k * 12 + 6;
                                        final int platformId = analyzer.a(table, record);
                                        // name record with name id 4 on platform 1
                                        if (analyzer.a(table, record + 6) == 4 && platformId == 1) {
                                            final int nameLength = analyzer.a(table, record + 8);
                                            // A record's offset counts from the string storage.
                                            // For a storage start of 54 and a record offset of 10,
                                            // the name begins at byte 64 of the table.
                                            final int nameOffset = analyzer.a(table, record + 10) + storageOffset;
                                            // The name must lie inside the table bytes just read;
                                            // it may end exactly at the table's last byte.
                                            if (nameOffset >= 0 && nameOffset + nameLength <= tableLength) {
                                                // The bytes become a String in the platform default
                                                // charset. The first matching record that fits ends
                                                // the search, so later records and tables are not
                                                // read.
                                                familyName = new String(table, nameOffset, nameLength);
                                                break search;
                                            }
                                        }
                                    }
                                }
                            }
                            catch (Exception ex) {
                                // Any read or format error leaves this file out rather than
                                // stopping the scan of the others.
                                familyName = null;
                            }
                            finally {
                                // The file is closed however the search ends.
                                try {
                                    analyzer.a.close();
                                }
                                catch (Exception ignored) {
                                }
                            }
                        }
                        if (familyName != null) {
                            fonts.put(file.getAbsolutePath(), familyName);
                        }
                    }
                }
            }
        }
        // When no font is found, fonts becomes null and no dialog opens at all.
        if (fonts.isEmpty()) {
            fonts = null;
        }
        final ArrayList<String> paths = new ArrayList<>();
        final ArrayList names = new ArrayList<>();
        if (fonts != null) {
            // Names compare with String.compareTo, which is case-sensitive. Capitals sort first,
            // so Zapf comes before arial.
            paths.addAll(fonts.keySet());
            // The paths are sorted by their names, and the names follow in that same order.
            Collections.sort(paths, Comparator.comparing(fonts::get));
            for (final String s : paths) {
                names.add(fonts.get(s));
            }
            final MaterialDialog.a builder = new MaterialDialog.a(this);
            // FontsAdapter gets names and paths as parallel lists, so index i of one matches index
            // i of the other.
            builder.a = new FontsAdapter(this, names, paths);
            builder.a_5 = null;
            builder.a_8 = getString(R.string.mudar);
            builder.c = getString(R.string.cancel);
            builder.a_14 = true;
            // Stored in a_14 so onPause can dismiss it.
            a_14 = builder.c();
        }
    }

    public void fonteSize(final View view) {
        // Lists the three size strings as choices. TextSizeListener gets the picked item.
        final MaterialDialog.a builder = new MaterialDialog.a(this);
        builder.a_8 = getString(R.string.fonte);
        builder.b(getString(R.string.fonte_p), getString(R.string.fonte_m), getString(R.string.fonte_g));
        builder.a_14 = true;
        builder.c = getString(R.string.cancel);
        builder.a(getResources().getColor(R.color.content));
        builder.a_7 = new TextSizeListener(this);
        builder.c();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request codes other than 6709 either start ShareImageTask or do nothing, then return.
        // Only 6709 reads an output URI below.
        if (requestCode != 6709) {
            try {
                if (requestCode != 100) {
                    if (requestCode == 101) {
                        try {
                            // Code 101 takes the Bitmap from the result extras under the key data.
                            // Since a bitmap is given, ShareImageTask skips its download step.
                            new ShareImageTask((Bitmap)intent.getExtras().get("data")).execute();
                        }
                        catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                else {
                    // Code 100 passes only the result's data URI string. With a null bitmap,
                    // ShareImageTask fetches the image itself in the background.
                    new ShareImageTask(null).execute(new String[] { intent.getDataString() });
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
            return;
        }
        if (intent != null) {
            try {
                // The result image arrives as a Uri extra named output. It is decoded into b_3
                // before B() is called, so B() works on the new image.
                final InputStream input = getContentResolver().openInputStream((Uri)intent.getParcelableExtra("output"));
                b_3 = BitmapFactory.decodeStream(input);
                input.close();
                // a_9 replaces the shown image only when B() returns non-null. Otherwise the view
                // keeps its old image.
                a_9 = B();
                if (a_9 != null) {
                    a_12.setImageBitmap(a_9);
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
                // If the Uri cannot be opened, b_3 and the view stay as they were and the
                // edit_error toast shows.
                Toast.makeText(this, getString(R.string.edit_error), Toast.LENGTH_SHORT).show();
            }
        }
        else {
            // Without result data, B() still runs on the b_3 already held.
            a_9 = B();
            if (a_9 != null) {
                a_12.setImageBitmap(a_9);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back does only what a_6.a() does.
        a_6.a();
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_image);
        // The loader object is not kept in a field.
        new InterstitialAdLoader(this, R.string.ads_admob_interstitial3);
        s().n(true);
        // a_10 holds the extras. A null here, meaning no extras, leads to the built-in image path
        // below.
        a_10 = this.getIntent().getExtras();
        // Every drawing setting is reset here before either branch below reads it. LoadImageTask
        // reads c in doInBackground and a, e and a_11 in onPostExecute.
        f = Color.WHITE;
        a_15 = null;
        a_14 = null;
        // c starts as the img_1 resource id and is passed to p30.e in LoadImageTask. It is set to
        // 0 once a fetch succeeds.
        c = R.drawable.img_1;
        b = 0;
        e = 40;
        super.a = 2.0f;
        d = Color.BLACK;
        a_13 = null;
        a_11 = Layout.Alignment.ALIGN_CENTER;
        a_12 = (ImageView)this.findViewById(R.id.imagem_view);
        // getStringExtra returns null when the TITLE extra is absent, so b_4 may be null.
        b_4 = this.getIntent().getStringExtra(Extras.TITLE.name());
        // The IMAGE extra picks the path. When it is absent, A() builds a_9 at once on the main
        // thread. When it is present, LoadImageTask fetches the image.
        if (a_10 == null || a_10.getString(Extras.IMAGE.name()) == null) {
            a_9 = A();
            a_12.setImageBitmap(a_9);
        }
        else {
            new LoadImageTask(null).execute();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_editor, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // Only the stored intent changes. onCreate does not run again, so the image already built
        // stays on screen.
        this.setIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        // Every item returns true, so no item falls through to default menu handling. Share and
        // save only record their action through checkPermissions.
        switch (menuItem.getItemId()) {
            default: {
                return true;
            }
            case R.id.action_share: {
                checkPermissions(1);
                return true;
            }
            case android.R.id.home: {
                this.finish();
                return true;
            }
            case R.id.action_salvar: {
                checkPermissions(2);
                return true;
            }
        }
    }

    @Override
    public void onPause() {
        // The font dialog in a_14 is dismissed and the gallery dialog in a_13 cancelled, and both
        // references are cleared before the activity pauses.
        if (a_14 != null && a_14.isShowing()) {
            a_14.dismiss();
        }
        a_14 = null;
        if (a_13 != null && a_13.isShowing()) {
            a_13.cancel();
        }
        a_13 = null;
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // Only request code 1, the code checkPermissions uses, is handled. Any other code returns
        // with nothing done.
        if (requestCode != 1) {
            return;
        }
        // Every permission asked for (only the missing ones are) must be granted; a single denial,
        // or a request ended without results, shows the message and runs no action.
        boolean granted = grantResults.length > 0;
        for (final int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (!granted) {
            Toast.makeText(this, getString(R.string.edit_permission), 1).show();
        }
        else {
            switch (action) {
                default: {
                    // Any action other than 1 or 2 lands here, including 0. The dialog offers a
                    // gallery choice (PickImageListener), a camera choice (TakePhotoListener) and
                    // cancel.
                    final a0.a builder = new a0.a(this);
                    builder.a.a_9 = getString(R.string.edit_sec);
                    final AlertController.b params = builder.a;
                    params.b_4 = getString(R.string.edit_sec_msg);
                    params.a_12 = false;
                    params.c_2 = getString(R.string.img_gal);
                    params.a = new PickImageListener(this);
                    params.d_4 = getString(R.string.img_photo);
                    params.b = new TakePhotoListener(this);
                    builder.d(getString(R.string.cancel), new DialogCancelListener(this));
                    builder.a().show();
                    break;
                }
                case 2: {
                    // The current a_9 is written as a JPEG at quality 100 into the app's own
                    // pictures folder under the name from ji.a(). It is then inserted into the
                    // shared media store, and the success toast follows.
                    final Bitmap a_9 = this.a_9;
                    try {
                        final File file = new File(this.getExternalFilesDir(Environment.DIRECTORY_PICTURES), ji.a());
                        final FileOutputStream fileOutputStream = new FileOutputStream(file);
                        a_9.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        fileOutputStream.flush();
                        fileOutputStream.close();
                        MediaStore.Images.Media.insertImage(this.getContentResolver(), file.getAbsolutePath(), file.getName(), file.getName());
                        Toast.makeText(this, this.getString(R.string.download_image), Toast.LENGTH_SHORT).show();
                    }
                    catch (Exception ex) {
                        // Any failure, including a null a_9, ends in the download_image_error
                        // toast.
                        Toast.makeText(this, this.getString(R.string.download_image_error), Toast.LENGTH_SHORT).show();
                        ex.printStackTrace();
                    }
                    break;
                }
                case 1: {
                    try {
                        final Intent sendIntent = new Intent(Intent.ACTION_SEND);
                        // mkdirs leaves an existing folder as it is, so repeated shares reuse the
                        // same folder.
                        final File imagesDir = new File(this.getCacheDir(), "images");
                        imagesDir.mkdirs();
                        // A fixed file name is used, so each share overwrites the previous
                        // image. The share below and ShareImageTask read this same path back.
                        // Nothing stale is shared: a failure to write goes to the notice below.
                        final FileOutputStream stream = new FileOutputStream(imagesDir + "/imagem.jpg");
                        this.a_9.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        stream.close();
                        // Builds the same path as the write above so FileProvider can turn it into
                        // a content URI.
                        final File imageFile = new File(new File(this.getCacheDir(), "images"), "imagem.jpg");
                        final Uri uri = FileProvider.a(this, "app.telbeRa.fileprovider").a(imageFile);
                        // A null URI skips the chooser and shows no message.
                        if (uri != null) {
                            sendIntent.setAction(Intent.ACTION_SEND);
                            // It lets the receiving app read the content URI.
                            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            // The MIME type comes from the content resolver for this URI.
                            sendIntent.setDataAndType(uri, this.getContentResolver().getType(uri));
                            sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
                            // The chooser lets the user pick the receiving app and takes its title
                            // from nav_share.
                            this.startActivity(Intent.createChooser(sendIntent, this.getString(R.string.nav_share)));
                        }
                        break;
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                        // A failed write or URI lookup shows the string_avaliable toast, and no
                        // chooser opens.
                        Toast.makeText(this, this.getString(R.string.string_avaliable), Toast.LENGTH_SHORT).show();
                        break;
                    }
                }
            }
        }
    }

    public void posicaoPicker(final View view) {
        // Lists the three position strings as choices. TextPositionListener gets the pick.
        final MaterialDialog.a builder = new MaterialDialog.a(this);
        builder.a_8 = getString(R.string.position);
        builder.b(getString(R.string.position_t), getString(R.string.position_c), getString(R.string.position_b));
        builder.a_14 = true;
        builder.c = getString(R.string.cancel);
        builder.a(getResources().getColor(R.color.content));
        builder.a_7 = new TextPositionListener(this);
        builder.c();
    }

    /**
     * Fetches the image named by the IMAGE extra off the main thread. Back on the main thread it
     * builds a_9 from that image with the current paint, font and text settings and shows it. A
     * progress dialog stays up meanwhile.
     */
    public class LoadImageTask extends AsyncTask<Void, Integer, Void>
    {
        public ProgressDialog progressDialog;

        public LoadImageTask(final DialogCancelListener ignored) {
            this.progressDialog = new ProgressDialog(EditorActivity.this);
        }

        @Override
        public Void doInBackground(final Void... params) {
            try {
                // Spaces are stripped from the IMAGE string before it goes into the request, and c
                // is passed to p30.e.
                final kv request = gv.h(EditorActivity.this).d().B(a_10.getString(Extras.IMAGE.name()).replace(" ", "")).a(new p30().e(c));
                final n30 future = new n30(Integer.MIN_VALUE, Integer.MIN_VALUE);
                request.y(future, future, request, k40.b);
                // future.get() blocks this background thread until the request ends. A failed
                // request throws into the catch.
                b_3 = (Bitmap) future.get();
                // c is cleared only after a successful fetch.
                c = 0;
            }
            catch (Exception ex) {
                ex.printStackTrace();
                // On any failure the bundled img_1 drawable is decoded instead, so onPostExecute
                // still gets a picture to work with.
                b_3 = BitmapFactory.decodeResource(EditorActivity.this.getResources(), R.drawable.img_1);
            }
            return null;
        }

        @Override
        public void onPostExecute(final Void result) {
            super.onPostExecute(result);
            try {
                // This runs on the main thread after doInBackground, so it may touch the view.
                final TextPaint paint = C();
                Typeface typeface;
                // With no font path in a_15, the bundled tienneregular.otf asset is used.
                // Otherwise the font file at that path is used.
                if (a_15 == null) {
                    typeface = Typeface.createFromAsset(getAssets(), "fonts/tienneregular.otf");
                }
                else {
                    typeface = Typeface.createFromFile(a_15);
                }
                paint.setTypeface(typeface);
                // ji.b gets the paint, the fetched bitmap b_3, the text b_4 and the settings a, e
                // and a_11. Its result becomes a_9 and is shown in a_12.
                EditorActivity.this.a_9 = ji.b(EditorActivity.this, paint, EditorActivity.this.b_3, EditorActivity.this.b_4, EditorActivity.this.a, EditorActivity.this.e, EditorActivity.this.a_11);
                EditorActivity.this.a_12.setImageBitmap(EditorActivity.this.a_9);
                this.progressDialog.dismiss();
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Shown on the main thread before the background work starts.
            this.progressDialog.setMessage(EditorActivity.this.getString(R.string.load));
            this.progressDialog.show();
        }
    }

    /**
     * Turns a bitmap into the cache file images/imagem.jpg, fetching it first from a source string
     * when no bitmap is given. It then reads the file back through FileProvider into b_3 and hands
     * the URI to ji.d.
     */
    public class ShareImageTask extends AsyncTask<String, Integer, String>
    {
        public Bitmap bitmap;
        public ProgressDialog progressDialog;

        public ShareImageTask(final Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public String doInBackground(final String... params) {
            try {
                // A null bitmap means params[0] is the source to fetch, which is what
                // onActivityResult passes for code 100.
                if (this.bitmap == null) {
                    final kv request = gv.h(EditorActivity.this).d().B(params[0]);
                    final n30 future = new n30(Integer.MIN_VALUE, Integer.MIN_VALUE);
                    request.y(future, future, request, k40.b);
                    this.bitmap = (Bitmap) future.get();
                }
                final File file = new File(EditorActivity.this.getCacheDir(), "images");
                file.mkdirs();
                // This is the same fixed cache path the share action writes, so each run
                // overwrites the image stored there before.
                final FileOutputStream fileOutputStream = new FileOutputStream(file + "/imagem.jpg");
                this.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.close();
            }
            catch (Exception ex) {
                // Errors here are only printed. If the fetch failed, bitmap stays null, and
                // onPostExecute checks for that.
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(final String result) {
            try {
                if (this.bitmap != null) {
                    final File file = new File(new File(EditorActivity.this.getCacheDir(), "images"), "imagem.jpg");
                    final Uri uri = FileProvider.a(EditorActivity.this, "app.telbeRa.fileprovider").a(file);
                    // Reading back from the written file gives b_3 the JPEG-compressed copy, not
                    // the in-memory bitmap.
                    EditorActivity.this.b_3 = BitmapFactory.decodeStream(EditorActivity.this.getContentResolver().openInputStream(uri));
                    // ji.d gets the same content URI that b_3 was read from.
                    ji.d(EditorActivity.this, uri);
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
                Toast.makeText(EditorActivity.this, EditorActivity.this.getString(R.string.edit_error), Toast.LENGTH_SHORT).show();
            }
            try {
                // Errors from dismissing the dialog are ignored, so super.onPostExecute is still
                // reached.
                this.progressDialog.dismiss();
            }
            catch (Exception ex) {
            }
            super.onPostExecute(result);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // An indeterminate progress dialog with the await title and load message stays up
            // while the task runs.
            this.progressDialog = ProgressDialog.show(EditorActivity.this, EditorActivity.this.getString(R.string.await), EditorActivity.this.getString(R.string.load), true);
        }
    }
}
