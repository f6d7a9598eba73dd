/*
 * Builds a picture from the photo chosen in Select_Activity, a frame overlay whose opacity follows
 * a seek bar, and text stickers, then saves the result as a JPEG and opens Share_Image. Stickers
 * arrive through TextView_Tabs_Activity's static capturedBitmaps list: a result code of 1 makes
 * onActivityResult wrap the newest bitmap in an ImageView on stickerLayer, and the cancel button
 * hides the most recent one. savedFlag links editing to saving: Save writes a file only while it
 * is 0 and sets it to 1 after a successful write. Ads are set up in onCreate, requested on every
 * Save click and shown on the back key.
 */
package com.ct.cricketindian.world;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ct.cricketindian.world.text.TextView_Tabs_Activity;
import com.revmob.RevMob;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.AdManager;
import unnamed.AdRequestOptions;
import unnamed.FullscreenAd;
import unnamed.FullscreenAdListener;
import unnamed.StickerTouchListener;

public class SelectedImageActivity extends Activity {

    /**
     * Holds the last captured composite and is replaced on each capture in the Save handler; being
     * static, it belongs to the class rather than to one activity instance.
     */
    public static Bitmap savedBitmap;
    int tattooIndex;
    FrameLayout captureLayout;
    HorizontalScrollView toolbarScroll;
    ImageView photoView;
    LinearLayout adView;
    RelativeLayout stickerLayer;
    SeekBar alphaSeekBar;
    TextView tattooButton;
    FrameLayout saveLayout;
    ImageView frameImage;
    LinearLayout adLayout;
    TextView saveButton;
    TextView textButton;
    TextView cancelButton;
    int selectedIndex = 0;

    /**
     * Two-state toggle for the tattoo button: 1 means the next click shows the frame toolbar and
     * opacity slider, 2 means the next click hides the toolbar.
     */
    int tattooState = 1;
    /**
     * 0 while the current composition has not been saved, 1 after a capture and file write both
     * succeed.
     */
    int savedFlag = 0;
    /**
     * Set to 2 once a save succeeds.
     */
    int shareState = 1;
    /**
     * Shared by the tattoo and text buttons; it fades a view from full opacity to 0.2.
     */
    private AlphaAnimation fadeAnimation;
    AdManager adManager = new AdManager();

    /**
     * Sticker views in the order they were added; cancel always takes from the end, so this works
     * as an undo stack.
     */
    List<ImageView> stickerViews = new ArrayList<>();

    //Seek Bar Listener
    SeekBar.OnSeekBarChangeListener alphaChangeListener = new SeekBar.OnSeekBarChangeListener() {

        // ImageView.setAlpha(int) takes 0 (transparent) to 255 (opaque), and the progress value is
        // passed through unchanged. Any change also hides the frame toolbar.
        @Override
        @SuppressLint("NewApi")
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
            toolbarScroll.setVisibility(SeekBar.INVISIBLE);
            frameImage.setAlpha(progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_image);

        //Global Animation Initialization
        fadeAnimation = new AlphaAnimation(1F, 0.2F);

        //AdMob Initailization
        adLayout = (LinearLayout) findViewById(R.id.admobAD);
        // The banner built by adManager is placed inside the admobAD container from the layout.
        adView = adManager.createBannerLayout(this);
        adLayout.addView(adView);

        adManager.prepareAds(SelectedImageActivity.this);

        //Views Initailization
        stickerLayer = (RelativeLayout) findViewById(R.id.rreas);
        // Clears any children the layout put in the sticker layer, so it starts in step with the
        // empty stickerViews list.
        stickerLayer.removeAllViews();
        frameImage = (ImageView) findViewById(R.id.imageview_view);
        photoView = (ImageView) findViewById(R.id.imageview_view1);
        saveLayout = (FrameLayout) findViewById(R.id.layout_save);
        alphaSeekBar = (SeekBar) findViewById(R.id.seekBar1);
        captureLayout = (FrameLayout) findViewById(R.id.fl1);
        saveButton = (TextView) findViewById(R.id.TextView_Save);
        cancelButton = (TextView) findViewById(R.id.TextView_txtcancel);

        //Views Operations
        photoView.setImageBitmap(Select_Activity.selectedBitmap);
        photoView.setOnTouchListener(new StickerTouchListener());
        alphaSeekBar.setOnSeekBarChangeListener(alphaChangeListener);
        // Applies the slider's starting progress so the frame opacity matches it before the user
        // moves it.
        frameImage.setAlpha(alphaSeekBar.getProgress());
        // onProgressChanged dereferences toolbarScroll, which is only assigned here, so no
        // progress change may be triggered before this line.
        toolbarScroll = (HorizontalScrollView) findViewById(R.id.h1);
        textButton = (TextView) findViewById(R.id.TextView_txt);
        tattooButton = (TextView) findViewById(R.id.TextView_Tattoo);

        //Tattoo Button
        tattooButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the toolbar also resets both indexes to 0 and shows the opacity slider;
                // closing hides only the toolbar and leaves the slider as it is.
                if (tattooState == 1) {
                    v.startAnimation(fadeAnimation);
                    selectedIndex = 0;
                    tattooIndex = 0;
                    toolbarScroll.setVisibility(SeekBar.VISIBLE);
                    alphaSeekBar.setVisibility(SeekBar.VISIBLE);
                    tattooState = 2;
                } else {
                    toolbarScroll.setVisibility(SeekBar.INVISIBLE);
                    tattooState = 1;
                }

            }
        });

        //Back Button
        findViewById(R.id.TextView_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a new Select_Activity without finishing this one or clearing the task,
                // unlike the hardware back key below.
                Intent newIntent = new Intent(getApplicationContext(), Select_Activity.class);
                startActivity(newIntent);

            }
        });

        //Save Button With saved Flag
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Fullscreen ad
                adManager.fullscreenAd = new FullscreenAd(SelectedImageActivity.this);
                adManager.fullscreenAd.setAdUnitId(adManager.adUnitId);
                AdRequestOptions request = new AdRequestOptions.Builder().build();
                adManager.fullscreenAd.loadAd(request);
                adManager.fullscreenAd.setAdListener(new FullscreenAdListener(adManager));

                // Both controls are hidden on every Save click, including repeated ones.
                toolbarScroll.setVisibility(SeekBar.INVISIBLE);
                alphaSeekBar.setVisibility(SeekBar.INVISIBLE);
                // Saves only once per composition. savedFlag is cleared by picking a frame in
                // clikme and by adding or removing a sticker.
                if (savedFlag == 0) {
                    try {
                        // getDrawingCache returns null if the cache cannot be built; createBitmap
                        // then throws, and the outer catch reports the failure.
                        captureLayout.setDrawingCacheEnabled(true);
                        captureLayout.buildDrawingCache(true);
                        savedBitmap = Bitmap
                                .createBitmap(captureLayout.getDrawingCache());
                        captureLayout.setDrawingCacheEnabled(false);

                        // Write the captured image as a time-stamped JPEG to external storage
                        // Names have one-second resolution, e.g. "picture" + yyyyMMddTHHmmss +
                        // ".jpg". Two saves in the same second produce the same name, and the
                        // existing file is deleted first.
                        String timeStamp = new SimpleDateFormat("yyyyMMdd'T'HHmmss").format(new Date());
                        // Files go into a folder under the external storage root, which is created
                        // along with any missing parents before the first write.
                        String folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/CricketDp/";
                        try {
                            File folder = new File(folderPath);
                            if (!folder.exists()) {
                                folder.mkdirs();
                            }
                            File imageFile = new File(folderPath, "picture" + timeStamp + ".jpg");
                            if (imageFile.exists()) {
                                imageFile.delete();
                            }
                            imageFile.createNewFile();
                            OutputStream stream = new FileOutputStream(imageFile);
                            // JPEG at quality 100, the highest setting for this format.
                            savedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                            stream.flush();
                            stream.close();
                        } catch (Exception e) {
                            // Write failures are logged and passed on to the outer catch, so no
                            // success toast or share screen follows.
                            Log.e("saveToExternalStorage()", e.getMessage());
                            throw e;
                        }

                        Toast.makeText(getApplicationContext(), "Image Saved in IndianDp_Folder", Toast.LENGTH_LONG).show();
                        // Only reached when both the capture and the write finished without
                        // throwing.
                        shareState = 2;
                    } catch (Exception e) {

                        // Capture and write failures end here: Share_Image is not started and
                        // savedFlag stays 0, so Save can be tried again.
                        Toast.makeText(getApplicationContext(), "Some Thing Went Worng Please Restart The Application", Toast.LENGTH_SHORT).show();
                        return;

                    }
                    // savedFlag becomes 1 only on this path, after Share_Image has been started.
                    Intent newIntent = new Intent(getApplicationContext(), Share_Image.class);
                    startActivity(newIntent);
                    savedFlag = 1;
                } else {

                    Toast.makeText(getApplicationContext(), "Image is Already Saved", Toast.LENGTH_LONG).show();

                }

            }


        });


        //Text View Button
        textButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @TargetApi(9)
            @Override
            public void onClick(View v) {
                // Request code 2 is sent, but onActivityResult checks only the result code.
                v.startAnimation(fadeAnimation);
                alphaSeekBar.setVisibility(SeekBar.INVISIBLE);
                Intent newIntent = new Intent(getApplicationContext(), TextView_Tabs_Activity.class);
                startActivityForResult(newIntent, 2);
            }
        });

        //Cancel Button
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty list makes cancel do nothing. Otherwise the last view and the last
                // captured bitmap are removed together, so the two lists keep equal length, e.g. 3
                // stickers become 2 views and 2 bitmaps.
                if (stickerViews.size() > 0) {
                    // GONE stops the view from being drawn or taking space, but it stays a child
                    // of stickerLayer.
                    stickerViews.get(stickerViews.size() - 1).setVisibility(ImageView.GONE);
                    stickerViews.remove(stickerViews.size() - 1);
                    savedFlag = 0;
                    TextView_Tabs_Activity.capturedBitmaps.remove(TextView_Tabs_Activity.capturedBitmaps
                            .size() - 1);
                }

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1 is the code set by the text screen's Done button. Other codes, such as RESULT_CANCELED
        // (0) after pressing back there, add nothing.
        if (resultCode == 1) {
            if (TextView_Tabs_Activity.capturedBitmaps.size() > 0) {

                // The newest bitmap is the one Done just appended.
                int lastIndex = TextView_Tabs_Activity.capturedBitmaps.size() - 1;
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                // Each new sticker starts wrapped to its content and centred in the sticker layer.
                lp.addRule(RelativeLayout.CENTER_IN_PARENT);

                ImageView newImageView = new ImageView(this);
                newImageView.setLayoutParams(lp);
                newImageView.setMaxHeight(50);
                newImageView.setMaxWidth(50);
                newImageView.setImageBitmap(TextView_Tabs_Activity.capturedBitmaps.get(lastIndex));
                stickerLayer.addView(newImageView);
                stickerViews.add(newImageView);
                // Adding a sticker changes the composition, so it can be saved again.
                savedFlag = 0;
                newImageView.setOnTouchListener(new StickerTouchListener());
            }
        }
    }


    /**
     * Chooses the frame by the clicked view's id: one through ten load frame_1 through frame_10
     * and reset savedFlag. Any other id falls to default and changes nothing, savedFlag included.
     */
    public void clikme(View v) {
        switch (v.getId()) {
            case R.id.one:
                frameImage.setImageResource(R.mipmap.frame_1);
                savedFlag = 0;
                break;

            case R.id.two:
                frameImage.setImageResource(R.mipmap.frame_2);
                savedFlag = 0;
                break;

            case R.id.three:
                frameImage.setImageResource(R.mipmap.frame_3);
                savedFlag = 0;
                break;

            case R.id.four:
                frameImage.setImageResource(R.mipmap.frame_4);
                savedFlag = 0;
                break;

            case R.id.five:
                frameImage.setImageResource(R.mipmap.frame_5);
                savedFlag = 0;
                break;

            case R.id.six:
                frameImage.setImageResource(R.mipmap.frame_6);
                savedFlag = 0;
                break;

            case R.id.seven:
                frameImage.setImageResource(R.mipmap.frame_7);
                savedFlag = 0;
                break;

            case R.id.eight:
                frameImage.setImageResource(R.mipmap.frame_8);
                savedFlag = 0;
                break;

            case R.id.nine:
                frameImage.setImageResource(R.mipmap.frame_9);
                savedFlag = 0;
                break;

            case R.id.ten:
                frameImage.setImageResource(R.mipmap.frame_10);
                savedFlag = 0;
                break;


            default:
        }

    }


    /**
     * Only the back key gets special handling; every key, back included, is still passed to the
     * superclass afterwards.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            //Revmob Back Button Calling
            adManager.revMob = RevMob.start(this); //starts session
            // A RevMob session is started and its fullscreen ad shown before navigating.
            adManager.revMob.showFullscreen(this); //shows the full screen advert

            Intent i = new Intent(getApplicationContext(), Select_Activity.class);
            // NEW_TASK together with CLEAR_TASK clears the existing task, so Select_Activity
            // starts in a fresh task and this activity is removed from it.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);

        }

        return super.onKeyDown(keyCode, event);
    }


}
