/*
 * Checks the album grid and the single view against real files. setUp fills the album folder under
 * a fixed storage root with two noise images and a 10-byte tiny.png, then starts MyAlbumActivity.
 * Tapping the grid starts SingleViewActivity with an "id" extra, and the tests then drive paging,
 * delete, share and back. MyAlbumActivity.imagePaths is static and read by both activities, so its
 * size shows deletions.
 */
package com.talteren.cuttigphoto.waterreflection;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import com.Constants;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
    MyAlbumActivity album;

    /** Writes a w x w noise PNG (real bytes in Robolectric). */
    static File image(File dir, String name, int w) throws Exception {
        // Seeding Random with w makes each size's pixels repeatable, and OR-ing 0xff000000 makes
        // every pixel opaque. Noise compresses poorly, so the file passes the 1024-byte check.
        int[] pixels = new Random(w).ints(w * w).map(c -> c | 0xff000000).toArray();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(pixels, w, w, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(file.length() > 1024);
        return file;
    }

    /** The emptied album folder; Pictures is in the storage root as on a device (a fixed one:
     *  FileProvider keeps its first). */
    static File folder() {
        // Both shadow settings point at the same root, so the Pictures public directory resolves
        // inside it.
        var root = new File("target/ext").getAbsoluteFile().toPath();
        ShadowEnvironment.setExternalStorageDirectory(root);
        ShadowEnvironment.setExternalStoragePublicDirectory(root);
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), Constants.albumFolder);
        dir.mkdirs();
        // Files left by an earlier test are removed so that each test starts from the same three
        // files.
        for (File file : dir.listFiles()) file.delete();
        return dir;
    }

    @Before
    public void setUp() throws Exception {
        File dir = folder();
        image(dir, "a.png", 40);
        image(dir, "b.jpg", 50);
        // Ten zero bytes form a file that is not a decodable image.
        Files.write(new File(dir, "tiny.png").toPath(), new byte[10]);
        // The activity is built after the files exist, so what it lists during setup covers them.
        album = Robolectric.buildActivity(MyAlbumActivity.class).setup().get();
    }

    SingleViewActivity open(int id) {
        // A null view with the id as both position and row id fires the album's item listener,
        // which starts the single view.
        album.gridView.performItemClick(null, id, id);
        Intent intent = shadowOf(album).getNextStartedActivity();
        assertEquals(SingleViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getIntExtra("id", -1));
        // The captured intent builds the single view, so it receives the same id extra.
        return Robolectric.buildActivity(SingleViewActivity.class, intent).setup().get();
    }

    static String path(int i) {
        return MyAlbumActivity.imagePaths.get(i);
    }

    /** Presses button in the delete dialog. */
    static AlertDialog answer(SingleViewActivity view, int button) {
        // The delete button opens the dialog, and the chosen button is pressed. The looper is then
        // idled so that dismissal and any deletion finish.
        view.deleteButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void gridShowsTheTwoValidImages() {
        // Three files are in the folder but the adapter counts two, and getView(1) returns an
        // ImageView with a drawable set.
        assertEquals(2, album.gridView.getAdapter().getCount());
        assertNotNull(((ImageView) album.galleryAdapter.getView(1, null, null)).getDrawable());
    }

    @Test
    public void tapOpensThatImageAndPagingFollows() {
        SingleViewActivity view = open(1);
        // Opened at 1, the path text shows image 1. Moving the pager to 0 updates both currentPage
        // and the text.
        assertEquals(path(1), view.pathText.getText().toString());
        view.viewPager.setCurrentItem(0);
        assertEquals(0, view.currentPage);
        assertEquals(path(0), view.pathText.getText().toString());
    }

    @Test
    public void yesDeletesTheShownImageAndLeaves() {
        // The paths are read before deleting, because imagePaths shrinks afterwards.
        String shown = path(1), other = path(0);
        SingleViewActivity view = open(1);
        // Yes removes only the shown file, drops it from imagePaths and finishes the view.
        answer(view, AlertDialog.BUTTON_POSITIVE);
        assertFalse(new File(shown).exists());
        assertTrue(new File(other).exists());
        assertEquals(1, MyAlbumActivity.imagePaths.size());
        assertTrue(view.isFinishing());
    }

    @Test
    public void noKeepsTheImage() {
        SingleViewActivity view = open(0);
        // No dismisses the dialog, keeps the file and the list, and leaves the view open.
        assertFalse(answer(view, AlertDialog.BUTTON_NEGATIVE).isShowing());
        assertTrue(new File(path(0)).exists());
        assertEquals(2, MyAlbumActivity.imagePaths.size());
        assertFalse(view.isFinishing());
    }

    @Test
    public void shareSendsTheShownImageThroughTheChooser() {
        SingleViewActivity view = open(1);
        view.shareButton.performClick();
        // The ShareTest helpers check that the intent passed to the chooser carries the file at
        // path(1).
        ShareTest.assertShares(ShareTest.chosen(view), path(1));
    }

    @Test
    public void backClosesAlbumAndSingleView() {
        SingleViewActivity view = open(0);
        // The single view's back button finishes it, and the album's own back button finishes the
        // album.
        view.backButton.performClick();
        assertTrue(view.isFinishing());
        album.backButton.performClick();
        assertTrue(album.isFinishing());
    }
}
