/*
 * Runs an editing screen that layers a frame image, an optional overlay, a picked photo, and
 * movable stickers inside `drawArea`, then saves that area as an image file. `onCreate` must run
 * first: it reads `ImageHolder.frameBitmap` (which must be non-null), places it in two image views
 * and wires every button to a separate listener class. Those listener classes reach this
 * activity's fields through the static get/set helpers. Camera and gallery picks return under
 * request code 1 and are rotated and scaled in `onActivityResult`. `saveImage` renders `drawArea`
 * to a file, scans it and opens `ShareActivity`, while `onBackPressed` either finishes or asks
 * whether to save.
 */
package com.talteren.cuttigphoto.waterreflection;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.StickerOperationListener;
import com.MediaScanCompletedListener;
import com.OpacitySeekBarListener;
import com.StickerItemClickListener;
import com.WallpaperClickListener;
import com.OpacityClickListener;
import com.SaveClickListener;
import com.AppItemAnimator;
import com.HomeClickListener;
import com.FontClickListener;
import com.ColorClickListener;
import com.BackgroundClickListener;
import com.StickerRecyclerTouchListener;
import com.StickerAdapter;
import com.ImageTouchListener;
import com.ImageHolder;
import com.PermissionHelper;
import com.StickerView;
import com.ImageStickerView;
import com.Constants;
import com.NoneClickListener;
import com.MoreClickListener;
import com.ExitDialogSaveListener;
import com.ExitDialogDiscardListener;
import com.ExitDialogCancelListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class ColorsView extends Activity implements View.OnTouchListener,
        View.OnClickListener {

    /**
     * Set by `onCamera` and `onGallery` just before request 1 is started, then read in
     * `onActivityResult` so that gallery picks are never rotated.
     */
    public boolean fromGallery = false;
    /**
     * Becomes true only after `saveImage` has written its file; `onBackPressed` then finishes at
     * once instead of showing the save dialog.
     */
    public boolean isSaved = false;
    public static String opacityBar1;
    /**
     * Path of the last saved image; ShareActivity shows it.
     */
    public static String savedImagePath;
    /**
     * Static, so it holds the view of the latest created instance; it shows either the
     * `ImageHolder` overlay or the photo picked under request 1.
     */
    public static ImageView effectImageView;
    public ImageView moreButton, wallpaperButton, opacityButton, saveButton, backgroundButton, colorButton, backgroundView, noneButton, galleryButton, cameraButton, homeButton, fontButton;
    public static int stickerIndex = -1;
    public ViewGroup parentLayout;
    public RecyclerView stickerRecyclerView;
    public SeekBar opacityBar;
    public int frontImageHeight, frontImageWidth, backImageHeight, backImageWidth;
    public ImageView frontImageView, backImageView;
    public RelativeLayout saveLayout;
    public RelativeLayout backgroundPanel;

    public Bitmap photoBitmap;


    public int opacity = 255;
    /**
     * Point that the frame images are centred on in `onCreate`; at 0,0 the image centre sits on
     * the view's top-left corner.
     */
    public float offsetX = 0, offsetY = 0;

    /**
     * Static screen size, read in `onCreate` and again for every photo result; it drives the
     * overlay position and the rule that decides rotation.
     */
    public static int screenWidth;
    public static int screenHeight;
    public AlertDialog.Builder exitDialogBuilder;
    public WallpaperManager wallpaperManager;
    public RelativeLayout drawArea;
    public Bitmap savedBitmap, baseBitmap, backgroundBitmap;
    public Matrix frontMatrix = new Matrix();
    public Matrix backMatrix = new Matrix();
    public float imageScale = 1.f;
    /**
     * Every sticker added through `addSticker`, in the order added; `onCreate` replaces it with an
     * empty list.
     */
    public static ArrayList<View> stickerViews;
    /**
     * The one image sticker in edit mode; `setActiveSticker` switches it and `saveImage` clears
     * its edit state before capturing.
     */
    public ImageStickerView activeSticker;
    public StickerView textSticker;
    /**
     * Drawable ids that `onCreate` hands to `StickerAdapter`; their order is the order of the
     * horizontal list.
     */
    public Integer[] stickers = {
            R.drawable.sticker_1, R.drawable.sticker_2,
            R.drawable.sticker_3, R.drawable.sticker_4,
            R.drawable.sticker_5, R.drawable.sticker_6,
            R.drawable.sticker_7, R.drawable.sticker_8,
            R.drawable.sticker_9, R.drawable.sticker_10,
            R.drawable.sticker_11, R.drawable.sticker_12,
            R.drawable.sticker_13, R.drawable.sticker_14,
            R.drawable.sticker_15, R.drawable.sticker_16,
            R.drawable.sticker_17, R.drawable.sticker_18, R.drawable.sticker_19, R.drawable.sticker_20};
    public ImageView selectedFront, selectedBack;
    /**
     * Only translated in `onCreate`, to the overlay position computed from the screen and frame
     * sizes.
     */
    public Matrix overlayMatrix = new Matrix();
    /**
     * Size of the decoded picked photo before it is rotated and scaled.
     */
    public int sourceWidth, sourceHeight;
    public int statusBarHeight;
    /**
     * Rebuilt for each photo result, so a rotation never carries over to the next photo.
     */
    public Matrix captureMatrix;
    public LinearLayout menuLayout;
    public LayoutInflater inflater;
    public ActionBar.LayoutParams actionBarParams;
    public int menuState = 0;

    /**
     * 50 dp converted to pixels for the current display density in `onCreate`.
     */
    public int iconSize;

    public Toast toast = null;

    /**
     * These static get/set pairs let listener classes read and replace fields of a given instance;
     * each setter returns the value it stored.
     */
    public static WallpaperManager getWallpaperManager(ColorsView view) {
        return view.wallpaperManager;
    }

    public static WallpaperManager setWallpaperManager(ColorsView view, WallpaperManager wallpaperManager) {
        view.wallpaperManager = wallpaperManager;
        return wallpaperManager;
    }

    public static Bitmap getBackgroundBitmap(ColorsView view) {
        return view.backgroundBitmap;
    }

    public static Bitmap setBackgroundBitmap(ColorsView view, Bitmap backgroundBitmap) {
        view.backgroundBitmap = backgroundBitmap;
        return backgroundBitmap;
    }

    public static RelativeLayout getDrawArea(ColorsView view) {
        return view.drawArea;
    }

    public static Toast getToast(ColorsView view) {
        return view.toast;
    }

    public static Toast setToast(ColorsView view, Toast toast) {
        view.toast = toast;
        return toast;
    }

    /**
     * Forwards to `addSticker`, so the new sticker is drawn, recorded and made active.
     */
    public static void addStickerTo(ColorsView view, Bitmap bitmap) {
        view.addSticker(bitmap);
    }

    /**
     * Hides the background panel and clears the highlight of two buttons, then runs the
     * `onBackPressed` logic, which may finish at once or show the save dialog.
     */
    public void BackPressed(View view) {

        backgroundPanel.setVisibility(View.INVISIBLE);
        backgroundButton.setBackgroundResource(0);
        moreButton.setBackgroundResource(0);
        this.onBackPressed();
    }

    /**
     * Looks up the platform dimension "status_bar_height" by name; `getIdentifier` gives 0 when it
     * is not found, and then the result stays 0.
     */
    public final int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    // Returns 2 for portrait images, 1 otherwise
    public final int getImageOrientation(Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding fills `outWidth` and `outHeight` without allocating pixels, so even
        // a large photo is cheap to check.
        options.inJustDecodeBounds = true;
        try {
            BitmapFactory.decodeFile(new File(uri.getPath()).getAbsolutePath(), options);
            // A 3000x4000 file gives 2; 4000x3000 and a square 2000x2000 both give 1, because
            // height must be strictly greater.
            if (options.outHeight > options.outWidth) {
                return 2;
            }
            else {
                return 1;
            }
        }
        catch (Exception ignored) {
        }
        return 1;
    }

    /**
     * Builds one explicit IMAGE_CAPTURE intent per resolving camera app; each carries the "output"
     * extra pointing at the cache file from `createImageUri` when that Uri exists.
     */
    public Intent createCameraIntent() {
        Uri outputFileUri = createImageUri();
        List<Intent> cameraIntents = new ArrayList<>();
        PackageManager packageManager = getPackageManager();
        Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        for (ResolveInfo resolveInfo : listCam) {
            Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
            intent.setPackage(resolveInfo.activityInfo.packageName);
            if (outputFileUri != null) {
                intent.putExtra("output", outputFileUri);
            }
            cameraIntents.add(intent);
        }
        // The last resolved intent becomes the chooser's main target unless the platform
        // `DocumentsActivity` is among them. If no app resolves, the list is empty and `get`
        // throws `IndexOutOfBoundsException`.
        Intent mainIntent = cameraIntents.get(cameraIntents.size() - 1);
        Iterator<Intent> iter = cameraIntents.iterator();
        while (iter.hasNext()) {
            Intent intent = iter.next();
            if (intent.getComponent().getClassName().equals("com.android.documentsui.DocumentsActivity")) {
                mainIntent = intent;
                break;
            }
        }
        // Removed so that the main target is not listed a second time among the chooser's extra
        // entries.
        cameraIntents.remove(mainIntent);
        Intent chooserIntent = Intent.createChooser(mainIntent, "Select source");
        // `INITIAL_INTENTS` adds the remaining camera apps as extra choices in the same chooser.
        chooserIntent.putExtra("android.intent.extra.INITIAL_INTENTS", cameraIntents.toArray(new Parcelable[cameraIntents.size()]));
        return chooserIntent;
    }

    /**
     * Makes the longer side equal to `maxImageSize` and keeps the aspect ratio, enlarging small
     * images too. With max 700, 1400x1050 (ratio 1.333) becomes 700x525, 1050x1400 becomes
     * 525x700, a square becomes 700x700, and 350x350 becomes 700x700.
     */
    public Bitmap scaleBitmap(Bitmap bitmap, int maxImageSize) {
        float ratio = (float) bitmap.getWidth() / (float) bitmap.getHeight();
        int width = maxImageSize;
        int height = maxImageSize;
        if (ratio > 1) {
            width = maxImageSize;
            // The int cast truncates, so 700 / 1.5 gives 466.
            height = (int) (width / ratio);
        } else {
            height = maxImageSize;
            width = (int) (height * ratio);
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Always names the same " img.jpg" file (name kept as it stands) in the external cache
     * directory, so each capture overwrites the previous one. Returns null when
     * `getExternalCacheDir` returns null.
     */
    public final Uri createImageUri() {
        Uri uri = null;
        File imageFile = getExternalCacheDir();
        if (imageFile != null) {
            uri = Uri.fromFile(new File(imageFile.getPath(), " img.jpg"));
        }
        return uri;
    }

    /**
     * Treats the result as a camera shot unless the intent carries a data Uri with an action other
     * than IMAGE_CAPTURE. A null intent therefore yields the cache-file Uri and is never
     * dereferenced.
     */
    public Uri getResultUri(Intent data) {
        boolean isCamera = true;
        if (data != null && data.getData() != null) {
            String action = data.getAction();
            if (action == null || !action.equals("android.media.action.IMAGE_CAPTURE")) {
                isCamera = false;
            }
        }
        return isCamera ? createImageUri() : data.getData();
    }

    /**
     * Starts `MybgActivity` without waiting for a result.
     */
    public void openBackgroundActivity() {

        Intent intent = new Intent(getApplicationContext(), MybgActivity.class);
        startActivity(intent);
    }

    /**
     * The sticker fills `drawArea` and is added after the existing children, so it draws above
     * them. It is recorded in `stickerViews` and made active, which requires `onCreate` to have
     * set both fields.
     */
    public final void addSticker(final Bitmap sticker) {
        final ImageStickerView stickerView = new ImageStickerView(this);
        stickerView.setBitmap(sticker);
        stickerView.setOperationListener(new StickerOperationListener(ColorsView.this, stickerView));
        drawArea.addView(stickerView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        stickerViews.add(stickerView);
        setActiveSticker(stickerView);
    }

    /**
     * Turns off edit mode on the previous image sticker and on the text sticker before enabling
     * the new one, so only the new sticker shows edit handles. A null argument throws at the last
     * line.
     */
    public final void setActiveSticker(final ImageStickerView stickerView) {
        if (activeSticker != null) {
            activeSticker.setInEdit(false);
        }
        if (textSticker != null) {
            textSticker.setInEdit(false);
        }
        activeSticker = stickerView;
        activeSticker.setInEdit(true);
    }

    public Intent createGalleryIntent() {
        Uri uri = createImageUri();
        List<Intent> galleryIntents = new ArrayList<>();
        PackageManager packageManager = getPackageManager();
        Intent galleryIntent = new Intent("android.intent.action.GET_CONTENT");
        galleryIntent.setType("image/*");
        List<ResolveInfo> listGallery = packageManager.queryIntentActivities(galleryIntent, 0);
        for (ResolveInfo resolveInfo : listGallery) {
            Intent intent = new Intent(galleryIntent);
            intent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
            intent.setPackage(resolveInfo.activityInfo.packageName);
            galleryIntents.add(intent);
        }
        Intent mainIntent = galleryIntents.get(galleryIntents.size() - 1);
        Iterator<Intent> iter = galleryIntents.iterator();
        while (iter.hasNext()) {
            Intent intent = iter.next();
            if (intent.getComponent().getClassName().equals("com.android.documentsui.DocumentsActivity")) {
                mainIntent = intent;
                break;
            }
        }
        galleryIntents.remove(mainIntent);
        Intent chooserIntent = Intent.createChooser(mainIntent, "Select source");
        chooserIntent.putExtra("android.intent.extra.INITIAL_INTENTS", galleryIntents.toArray(new Parcelable[galleryIntents.size()]));
        return chooserIntent;
    }

    /**
     * Edit mode is switched off first so that sticker handles are not part of the captured drawing
     * cache.
     */
    public String saveImage() {
        String savedPath="";

        if (activeSticker != null) {
            activeSticker.setInEdit(false);
        }

        if (textSticker != null) {
            textSticker.setInEdit(false);
        }

        drawArea.setDrawingCacheEnabled(true);
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), Constants.folderName);
        // When the folder under Pictures neither exists nor can be created, nothing is written and
        // the returned path stays empty.
        if (!file.exists() && !file.mkdirs()) {

        }
        else {
            // Name is IMG_ plus the time in yyyyMMdd_HHmmss, so two saves in the same second share
            // a name and the second overwrites the first.
            String fileName = file.getPath() + File.separator + "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
            File newfile = new File(fileName);
            Log.e("PATH", newfile.getAbsolutePath());
            drawArea.setDrawingCacheEnabled(true);
            // The drawing cache is the rendered `drawArea`, including frame, photo and stickers.
            // Any exception here or in writing, a null cache included, is caught and leaves
            // `savedPath` empty.
            savedBitmap = drawArea.getDrawingCache();
            try (FileOutputStream fileOutputStream = new FileOutputStream(newfile)) {
                // Written as PNG; the quality value of 100 does not change lossless PNG output.
                if (!savedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)) {
                    throw new IOException("Image not written");
                }
                fileOutputStream.flush();
                fileOutputStream.close();
                savedPath=newfile.getAbsolutePath();
                // Stored in the static field before `ShareActivity` is started below, so that
                // screen can read it.
                savedImagePath = savedPath;
                isSaved = true;
                String[] paths = new String[1];
                paths[0] = newfile.getAbsolutePath();
                // Scanning makes the new file visible to media apps; `MediaScanCompletedListener`
                // receives the completion callback.
                MediaScannerConnection.scanFile(getApplicationContext(), paths, null, new MediaScanCompletedListener(this));
            }
            catch (Exception e) {
                e.printStackTrace();
            }

        }

        // ShareActivity is started only when the file was written. Otherwise the returned path
        // stays empty and the user is told.
        if (savedPath.isEmpty()) {
            Toast.makeText(this, "Image not saved", Toast.LENGTH_SHORT).show();
        } else {
            Intent intentShare = new Intent(ColorsView.this, ShareActivity.class);
            startActivity(intentShare);
        }

       // Absolute path of the written file, or an empty string when nothing was saved.
       return savedPath;
    }

    /**
     * Wrapping the bitmap with the activity resources makes the drawable use the display density.
     */
    public final void showEffectImage(Bitmap bitmap) {
        effectImageView.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
    }

    /**
     * Hides the sticker list and the opacity bar, then toggles the background panel. A panel left
     * INVISIBLE by `BackPressed` counts as not visible, so the next click shows it.
     */
    public void bgs_onclick(View view) {
        stickerRecyclerView.setVisibility(View.GONE);
        opacityBar.setVisibility(View.GONE);
        moreButton.setBackgroundResource(0);
        if (backgroundPanel.getVisibility() == View.VISIBLE) {
            backgroundPanel.setVisibility(View.GONE);
        } else {
            backgroundPanel.setVisibility(View.VISIBLE);
        }
        menuState = 0;
        backgroundButton.setBackgroundResource(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Uri resultUri;
        super.onActivityResult(requestCode, resultCode, intent);

        if (resultCode == RESULT_OK && requestCode == 1) {

            resultUri = getResultUri(intent);


            // The screen size is read again because the display may have rotated since `onCreate`.
            DisplayMetrics mDisplay = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(mDisplay);
            screenWidth = mDisplay.widthPixels;
            screenHeight = mDisplay.heightPixels;

            // Orientation comes from the file bounds, read before the full decode below.
            int imageOrientation = getImageOrientation(resultUri);

            captureMatrix = new Matrix();

            try {
                Bitmap orientedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);

                //Update output/image size
                sourceWidth = orientedBitmap.getWidth();
                sourceHeight = orientedBitmap.getHeight();

                //If density is hi res then rotate according to orientation
                if (screenWidth >= 720 && screenHeight >= 1280)
                    if (fromGallery) {
                        captureMatrix.postRotate(0);
                    } else if (imageOrientation == 1) {
                        captureMatrix.postRotate(90);
                    } else {
                        captureMatrix.postRotate(0);
                    }

                // `createBitmap` with the matrix applies the rotation; passing false skips
                // filtering.
                photoBitmap = Bitmap.createBitmap(orientedBitmap, 0, 0, sourceWidth, sourceHeight, captureMatrix, false);

                // The copy gives a mutable ARGB_8888 bitmap before the longer side is scaled to
                // 700.
                photoBitmap = photoBitmap.copy(Bitmap.Config.ARGB_8888, true);
                photoBitmap = scaleBitmap(photoBitmap, 700);

            } catch (Exception e) {
                // Nothing is shown from a photo that did not load, and the user is told.
                e.printStackTrace();
                Toast.makeText(this, "Image not loaded", Toast.LENGTH_SHORT).show();
                return;
            }
            effectImageView.setImageBitmap(photoBitmap);

        }

        // The text screen returns its text as encoded image bytes under the "overlay" extra,
        // added here as a sticker.
        if (resultCode == RESULT_OK && requestCode == 123) {//stickers req=123

            // The result must carry the "overlay" byte array; a missing extra makes
            // `stickerByteArray.length` throw.
            byte[] stickerByteArray = intent.getByteArrayExtra("overlay");
            Bitmap stickerBitmap = BitmapFactory.decodeByteArray(stickerByteArray, 0, stickerByteArray.length);
            addSticker(stickerBitmap);

        }

    }

    @Override
    public void onBackPressed() {
        ImageHolder.backPressed = true;
        ImageHolder.exitRequested = true;

        if (isSaved) {
            finish();
            return;
        }

        // Custom save/discard/cancel dialog; each listener receives the dialog so it can dismiss
        // it.
        final Dialog dialog = new Dialog(ColorsView.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.exit);

        TextView message1 = (TextView) dialog.findViewById(R.id.textView);
        message1.setText("Do you want to save this image ?");
        message1.setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Cancelable, so Back or a touch outside closes the dialog without choosing.
        dialog.setCancelable(true);

        Button bneg = (Button) dialog.findViewById(R.id.button1);
        Button bcancel = (Button) dialog.findViewById(R.id.button2);

        Button bsave = (Button) dialog.findViewById(R.id.button);


        bsave.setOnClickListener(new ExitDialogSaveListener(this, dialog));

        bneg.setOnClickListener(new ExitDialogDiscardListener(this, dialog));

        bcancel.setOnClickListener(new ExitDialogCancelListener(this, dialog));

        dialog.show();

    }

    /**
     * Shares request code 1 with `onGallery`; `fromGallery` is what tells the two results apart.
     */
    public void onCamera(View v) {
        fromGallery = false;
        startActivityForResult(createCameraIntent(), 1);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * `postScale(-1, 1)` mirrors each bitmap horizontally, and `createBitmap` shifts the result
     * back into positive coordinates, so a second tap restores the original. Both drawables must
     * be `BitmapDrawable` or the cast throws.
     */
    public void onClickFaceFlip(View view) {
        Matrix mtx = new Matrix();
        mtx.postScale(-1, 1);
        Drawable drawableFront = frontImageView.getDrawable();
        Bitmap selectedFrontBitmap = ((BitmapDrawable) drawableFront).getBitmap();
        frontImageView.setImageBitmap(Bitmap.createBitmap(selectedFrontBitmap, 0, 0, selectedFrontBitmap.getWidth(), selectedFrontBitmap.getHeight(), mtx, true));
        Drawable drawableBack = backImageView.getDrawable();
        Bitmap selectedBackBitmap = ((BitmapDrawable) drawableBack).getBitmap();
        backImageView.setImageBitmap(Bitmap.createBitmap(selectedBackBitmap, 0, 0, selectedBackBitmap.getWidth(), selectedBackBitmap.getHeight(), mtx, true));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        statusBarHeight = getStatusBarHeight();

        //Get width and height of the screen
        DisplayMetrics mDisplay = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(mDisplay);
        screenWidth = mDisplay.widthPixels;
        screenHeight = mDisplay.heightPixels;
        Log.d("mVoolwidth" + screenWidth, "mVoolwidth " + screenWidth);

        setContentView(R.layout.colors_view);

        // 50 dp becomes 150 px at a density of 3.0.
        iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50.0F, getResources().getDisplayMetrics());
        effectImageView = (ImageView) findViewById(R.id.iv_effect_img);

        Bitmap overlay = ImageHolder.overlayBitmap;
        if (overlay != null) {
            showEffectImage(overlay);
        }

        //Calculating Position of the overlay
        final int x = (screenWidth / 2) - ((ImageHolder.frameBitmap.getWidth() / 3));
        final int y = (screenHeight / 2) - ((ImageHolder.frameBitmap.getHeight() / 3));
        //Setting Position of the overlay
        overlayMatrix.postTranslate(x, y);

        exitDialogBuilder = new AlertDialog.Builder(ColorsView.this);

        saveLayout = (RelativeLayout) findViewById(R.id.rlsave);
        frontImageView = (ImageView) findViewById(R.id.iv_back_img);
        backImageView = (ImageView) findViewById(R.id.iv_back_img1);
        opacityBar = (SeekBar) findViewById(R.id.opacityBar);
        wallpaperButton = (ImageView) findViewById(R.id.ivsetwall);
        opacityButton = (ImageView) findViewById(R.id.opacity);
        // The second assignment overwrites the first, so `parentLayout` is the parent of the back
        // image view.
        parentLayout = (ViewGroup) frontImageView.getParent();
        parentLayout = (ViewGroup) backImageView.getParent();
        saveButton = (ImageView) findViewById(R.id.ivsave);
        colorButton = (ImageView) findViewById(R.id.ivcolor);
        backgroundView = (ImageView) findViewById(R.id.ivBackground);

        noneButton = (ImageView) findViewById(R.id.ivNone);
        galleryButton = (ImageView) findViewById(R.id.ivGallery);
        cameraButton = (ImageView) findViewById(R.id.ivCam);
        homeButton = (ImageView) findViewById(R.id.ivHome);
        fontButton = (ImageView) findViewById(R.id.textfont);
        backgroundPanel = (RelativeLayout) findViewById(R.id.rlsave1);

        stickerViews = new ArrayList<>();
        drawArea = (RelativeLayout) findViewById(R.id.relAllDraw);

        frontImageView.setImageBitmap(ImageHolder.frameBitmap);
        backImageView.setImageBitmap(ImageHolder.frameBitmap);
        baseBitmap = ImageHolder.frameBitmap;

        selectedFront = frontImageView;
        selectedBack = backImageView;

        selectedFront.setRotationY(0);
        selectedBack.setRotationY(0);

        stickerViews = new ArrayList<>();

        //Setting Up the ImageView around the offset
        Drawable drawableFront = frontImageView.getDrawable();
        frontImageHeight = drawableFront.getIntrinsicHeight();
        frontImageWidth = drawableFront.getIntrinsicWidth();
        // With offset 0,0 and scale 1, a 600x400 frame gives xFront = -300 and yFront = -200.
        // Because `postTranslate` follows `postScale`, these offsets are in view pixels after
        // scaling.
        float xFront = offsetX - ((float) frontImageWidth * imageScale) / 2f;
        float yFront = offsetY - ((float) frontImageHeight * imageScale) / 2f;
        // Use the scale matrix to set the scale
        frontMatrix.postScale(imageScale, imageScale);
        frontMatrix.postTranslate(xFront, yFront);
        frontImageView.setImageMatrix(frontMatrix);

        Drawable drawableBack = backImageView.getDrawable();
        backImageHeight = drawableBack.getIntrinsicHeight();
        backImageWidth = drawableBack.getIntrinsicWidth();
        float xBack = offsetX - ((float) backImageWidth * imageScale) / 2f;
        float yBack = offsetY - ((float) backImageHeight * imageScale) / 2f;
        // Use the scale matrix to set the scale
        backMatrix.postScale(imageScale, imageScale);
        backMatrix.postTranslate(xBack, yBack);
        backImageView.setImageMatrix(backMatrix);

        // Each of the two image views gets its own `ImageTouchListener` instance.
        frontImageView.setOnTouchListener(new ImageTouchListener());

        backImageView.setOnTouchListener(new ImageTouchListener());

        opacityBar.setOnSeekBarChangeListener(new OpacitySeekBarListener(this));

        stickerRecyclerView = (RecyclerView) findViewById(R.id.sticker_RecyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        stickerRecyclerView.setLayoutManager(linearLayoutManager);
        stickerRecyclerView.setAdapter(new StickerAdapter(this, stickers));
        stickerRecyclerView.setItemAnimator(new AppItemAnimator());
        // Taps on the sticker list go through `StickerRecyclerTouchListener` to
        // `StickerItemClickListener`, which receives this activity.
        stickerRecyclerView.addOnItemTouchListener(new StickerRecyclerTouchListener(this, stickerRecyclerView, new StickerItemClickListener(this)));

        wallpaperButton.setOnClickListener(new WallpaperClickListener(this));

        opacityButton.setOnClickListener(new OpacityClickListener(this));

        menuLayout = (LinearLayout) findViewById(R.id.layout_menu);
        inflater = LayoutInflater.from(getBaseContext());

        // Layout params are full width and a fixed 100 px high.
        actionBarParams = new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100);
        moreButton = (ImageView) findViewById(R.id.ivmore);

        backgroundPanel.setVisibility(View.GONE);

        backgroundButton = (ImageView) findViewById(R.id.ivbgs);

        baseBitmap = ImageHolder.frameBitmap;

        saveButton.setOnClickListener(new SaveClickListener(this));

        homeButton.setOnClickListener(new HomeClickListener(this));

        fontButton.setOnClickListener(new FontClickListener(this));

        colorButton.setOnClickListener(new ColorClickListener(this));

        backgroundView.setOnClickListener(new BackgroundClickListener(this));

        noneButton.setOnClickListener(new NoneClickListener(this));

        moreButton.setOnClickListener(new MoreClickListener(this));

        // Cleared after use so that the next screen opening without a new overlay does not reuse
        // this one.
        ImageHolder.overlayBitmap = null;

    }

    /**
     * Sets `fromGallery` first so that `onActivityResult` skips rotation for the picked image.
     */
    public void onGallery(View v) {
        fromGallery = true;
        startActivityForResult(createGalleryIntent(), 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (PermissionHelper.isGranted(ColorsView.this, grantResults)) {
                onCamera(cameraButton);
            }
        } else if (requestCode == 2) {
            if (PermissionHelper.isGrantedOrNotify(ColorsView.this, getWindow().getDecorView(), grantResults)) {
                onGallery(galleryButton);
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
