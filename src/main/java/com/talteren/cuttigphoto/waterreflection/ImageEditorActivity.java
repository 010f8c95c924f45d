/*
 * Hosts the erase editor for the bitmap that the crop screen left in ImageHolder.croppedBitmap.
 * onCreate binds the views, registers a global layout listener on mainLayout, wires the header
 * buttons and starts loading an interstitial ad, in that order, because each later step uses views
 * that findViews assigns. The behaviour lives in separate listener and runnable classes. Each of
 * them receives this activity and works through its public fields, so those fields are the shared
 * state. onCreate does not call setupEraseControls or setupDimensions, and both need the views
 * from findViews to be set first.
 */
package com.talteren.cuttigphoto.waterreflection;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.AutoEraseSeekBarListener;
import com.BackClickListener;
import com.BaseActivity;
import com.DoneClickListener;
import com.EraseClickListener;
import com.EraseSizeSeekBarListener;
import com.EraseView;
import com.ImageHolder;
import com.InterstitialAdListener;
import com.LayoutChangeListener;
import com.MagicClickListener;
import com.OffsetSeekBarListener;
import com.RedoClickListener;
import com.RepairClickListener;
import com.ResetClickListener;
import com.SetupRunnable;
import com.SmoothSeekBarListener;
import com.UndoClickListener;
import com.ZoomClickListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class ImageEditorActivity extends BaseActivity {

    public RelativeLayout headerLayout;



    public RelativeLayout mainLayout;
    public TextView titleText;
    public LinearLayout backButton;
    public LinearLayout doneButton;

    /**
     * Surface whose mode, erase offset, smoothing, circle spacing, magic threshold and undo/redo
     * history the controls below drive. It must be set before setupEraseControls, resetSeekBars or
     * the update*Button methods run, since each of them dereferences it.
     */
    public EraseView eraseView;

    /**
     * Pixel height from setupDimensions: 110 dp times density, truncated. At density 2.0 this is
     * 220.
     */
    public int menuHeight;
    public InterstitialAd interstitialAd;

    // Controls
    public ImageView undoButton;
    public ImageView redoButton;
    public ImageView resetButton;

    // Seekbars
    public SeekBar offsetSeekBar;
    public SeekBar smoothSeekBar;
    public SeekBar autoEraseSeekBar;
    public SeekBar eraseSizeSeekBar;

    // Text views
    public TextView offsetCountText;
    public TextView smoothCountText;
    public TextView autoEraseCountText;
    public TextView eraseSizeCountText;
    public  TextView eraseSizeMessageText;

    // Counts
    public int eraseCount = 0;
    public int smoothCount = 0;
    /**
     * Display density scale, filled by setupDimensions. It reads 0.0 until then, so any dp
     * conversion made earlier yields 0.
     */
    public double density;
    public int erasePadding;
    /**
     * Read from the static ImageHolder in onCreate. It is null if the crop screen stored no
     * bitmap.
     */
    public Bitmap sourceBitmap;

    // Layouts



    public LinearLayout eraseHeaderLayout;

    public LinearLayout autoEraseLayout;
    public LinearLayout eraseLayout;

    public LinearLayout zoomButton;
    public LinearLayout eraseButton;
    public LinearLayout repairButton;
    public LinearLayout magicButton;
    public LinearLayout bottomLayout;

    /**
     * Pixel height from setupDimensions: 60 dp times density, truncated. This gives 120 at density
     * 2.0 and 90 at 1.5.
     */
    public int bottomBarHeight;


    // Dimensions
    public int eraseSize;



 /**
  * Reads system-wide display metrics rather than this activity's resources, so it can be called
  * statically without an activity instance.
  */
 public   static  int getScreenWidth()
    {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Must run after findViews, because every button used here is assigned there. Each listener is
     * given this activity so it can act on its fields.
     */
    public void setTopClickListeners() {
        doneButton.setOnClickListener(new DoneClickListener( ImageEditorActivity.this));
        backButton.setOnClickListener(new BackClickListener(ImageEditorActivity.this));
        undoButton.setOnClickListener(new UndoClickListener(ImageEditorActivity.this));
        redoButton.setOnClickListener(new RedoClickListener(ImageEditorActivity.this));
        resetButton.setOnClickListener(new ResetClickListener(ImageEditorActivity.this));
    }




    // Setup layout change listener
    public final void setupLayoutListener() {
        // Adding to an observer that is no longer alive throws IllegalStateException, hence the
        // isAlive check. A global layout listener fires on every layout pass until it is removed,
        // and each call to this method adds another one.
        ViewTreeObserver observer = mainLayout.getViewTreeObserver();
        if (observer.isAlive()) {
            observer.addOnGlobalLayoutListener(new LayoutChangeListener(ImageEditorActivity.this));
        }
    }



    /**
     * Listeners are attached before the seekbars get their defaults, so the setProgress calls
     * below reach those listeners whenever the value actually changes.
     */
    public void setupEraseControls() {
        try {
            // Main action buttons
            zoomButton.setOnClickListener(new ZoomClickListener( ImageEditorActivity.this));
            eraseButton.setOnClickListener(new EraseClickListener( ImageEditorActivity.this));
            repairButton.setOnClickListener(new RepairClickListener( ImageEditorActivity.this));
            magicButton.setOnClickListener(new MagicClickListener( ImageEditorActivity.this));
            eraseView.setMode(0);

            // Seekbar listeners
            offsetSeekBar.setOnSeekBarChangeListener(new OffsetSeekBarListener( ImageEditorActivity.this));
            eraseSizeSeekBar.setOnSeekBarChangeListener(new EraseSizeSeekBarListener( ImageEditorActivity.this));
            smoothSeekBar.setOnSeekBarChangeListener(new SmoothSeekBarListener( ImageEditorActivity.this));
            autoEraseSeekBar.setOnSeekBarChangeListener(new AutoEraseSeekBarListener( ImageEditorActivity.this));

            // Called after the listeners are attached but before the defaults are set, so an
            // override sees the seekbars still at their layout values.
            onControlsReady();
            // Default erase size and smoothness
            eraseSizeSeekBar.setProgress(50);
            smoothSeekBar.setProgress(5);
            // Values are read back from the bars after setting them, so eraseView matches what the
            // bars show. The erase size bar feeds setEraseOffset.
            eraseView.setEraseOffset(eraseSizeSeekBar.getProgress());
            eraseView.setEraseSmooth(smoothSeekBar.getProgress());

            // Display the current values
            eraseSizeCountText.setText(eraseSizeSeekBar.getProgress() / 2 + "");
            Log.e("TAG", "sb_offset:==>" + offsetSeekBar.getProgress() / 2);
            // The offset bar keeps whatever progress it already has. Its raw value sets the circle
            // spacing and half of it is displayed.
            eraseView.setCircleSpace(offsetSeekBar.getProgress());
            offsetCountText.setText(offsetSeekBar.getProgress() / 2 + "");
            smoothCountText.setText(smoothSeekBar.getProgress() / 2 + "");


        } catch (Exception e) {
            e.printStackTrace();
        }
        // This call is outside the try, so it runs even after a failure above, and any exception
        // it throws reaches the caller.
        resetSeekBars();
    }

    
    public void findViews() {
        headerLayout= findViewById(R.id.header);
        titleText = (TextView) findViewById(R.id.txtTitleText);

        eraseHeaderLayout = (LinearLayout) findViewById(R.id.lnvEraseHeader);






        offsetCountText = (TextView) findViewById(R.id.txtOffsetCount);
        smoothCountText = (TextView) findViewById(R.id.txtSmoothCount);

        offsetSeekBar = (SeekBar) findViewById(R.id.sb_Offset);
        backButton = (LinearLayout) findViewById(R.id.imgBack);
        doneButton = (LinearLayout) findViewById(R.id.imgDone);

        mainLayout = (RelativeLayout) findViewById(R.id.mainLayout);

        bottomLayout= (LinearLayout) findViewById(R.id.lnvBottomLayout);
        autoEraseLayout = (LinearLayout) findViewById(R.id.lnvAutoErase);
        autoEraseCountText = (TextView) findViewById(R.id.txtAutoEraseCount);
        autoEraseSeekBar = (SeekBar) findViewById(R.id.sb_AutoErasePortion);

        eraseLayout = (LinearLayout) findViewById(R.id.lnvErase);

        eraseSizeCountText = (TextView) findViewById(R.id.txtEraseSizeCount);
        eraseSizeSeekBar = (SeekBar) findViewById(R.id.sbEraseSize);
        smoothSeekBar = (SeekBar) findViewById(R.id.sb_Smooth);

        undoButton = (ImageView) findViewById(R.id.imgundo);
        redoButton = (ImageView) findViewById(R.id.imgredo);
        resetButton = (ImageView) findViewById(R.id.imgreset);

        zoomButton=(LinearLayout) findViewById(R.id.zoom);
        eraseButton=(LinearLayout) findViewById(R.id.erase);
        repairButton=(LinearLayout) findViewById(R.id.repair);
        magicButton=(LinearLayout) findViewById(R.id.magic);
        eraseSizeMessageText= (TextView) findViewById(R.id.txtEraseSizeMessage);
        // Undo and redo start disabled and dimmed to 0.3 alpha. This is the same state
        // updateUndoButton and updateRedoButton set when eraseView reports nothing to step
        // through.
        undoButton.setEnabled(false);
        undoButton.setAlpha(0.3f);
        redoButton.setEnabled(false);
        redoButton.setAlpha(0.3f);
    }



    /**
     * The ad unit id comes from the fullscreen string resource. Loading starts before the listener
     * is attached.
     */
    public final void setupInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.fullscreen));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new InterstitialAdListener( ImageEditorActivity.this));
    }


    // Hook run after the seekbar listeners are set; does nothing here
    public void onControlsReady() {
    }




    // Reset the auto erase seekbar and threshold
    public void resetSeekBars() {

        // setProgress(0) notifies AutoEraseSeekBarListener only if the progress was not already 0,
        // so the threshold is also reset directly on eraseView.
        autoEraseSeekBar.setProgress(0);
        eraseView.setMagicThreshold(0);
    }

    // Compute menu and bottom bar heights from the screen density
    public void setupDimensions() {
        density = getResources().getDisplayMetrics().density;

        // Convert dp to pixels
        menuHeight = (int) (110 * density);
        bottomBarHeight = (int) (60 * density);
        Log.e("TAG", "bottom bar height:==>" + bottomLayout.getLayoutParams().height);

        // post queues SetupRunnable on mainLayout's handler, so it runs later on the UI thread
        // rather than inside this call.
        mainLayout.post(new SetupRunnable(ImageEditorActivity.this));
    }

    /**
     * Mirrors eraseView.canRedo(): enabled at full alpha, otherwise disabled at 0.3 alpha. The
     * button reflects the state only at the moment of the call.
     */
    public void updateRedoButton() {

        if (eraseView.canRedo() ) {
            Log.e("TAG", "updateRedoButton if");
            redoButton.setEnabled(true);
            redoButton.setAlpha(1.0f);

        } else {
            Log.e("TAG", "updateRedoButton else");
            redoButton.setEnabled(false);
            redoButton.setAlpha(0.3f);

        }
    }

    /**
     * Mirrors eraseView.canUndo() in the same way: enabled at full alpha, otherwise disabled and
     * dimmed to 0.3.
     */
    public void updateUndoButton() {
        if (eraseView.canUndo() ) {
            Log.e("TAG", "updateUndoButton if");
            undoButton.setEnabled(true);
            undoButton.setAlpha(1.0f);

        } else {
            Log.e("TAG", "updateUndoButton else");
            undoButton.setEnabled(false);
            undoButton.setAlpha(0.3f);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before findViews, which looks up every view in this layout.
        setContentView(R.layout.activity_image_editor);


    // Get source bitmap left by the crop screen
    sourceBitmap = ImageHolder.croppedBitmap;


    // Initialize views
    findViews();

    // Set up layout
    setupLayoutListener();

    // Set up click listeners
    setTopClickListeners();

    // Set up ads
    setupInterstitialAd();

}
}
