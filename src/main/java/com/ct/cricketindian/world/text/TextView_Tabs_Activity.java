/*
 * Edits text in a preview TextView, applies fonts, shaders and colours through the
 * TextStyleListener callbacks from three tabbed fragments, and turns the finished preview into a
 * bitmap sticker. Done takes a snapshot of the preview, appends it to the static capturedBitmaps
 * list and finishes with result code 1. The caller then reads the last list entry. capturedBitmaps
 * and TextStyles.pendingText are static, so they outlive each instance of this activity.
 */
package com.ct.cricketindian.world.text;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ct.cricketindian.world.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ColorFragment;
import unnamed.ColorPickerDialog;
import unnamed.FontsFragment;
import unnamed.ShadesFragment;
import unnamed.TextStyleListener;
import unnamed.TextStyles;

public class TextView_Tabs_Activity extends FragmentActivity implements TextStyleListener {

    /**
     * Appended to by Done. SelectedImageActivity reads its last entry for each new sticker and
     * removes the last entry on cancel.
     */
    public static List<Bitmap> capturedBitmaps = new ArrayList<>();
    private ViewPager viewPager;
    private TabLayout tabLayout;
    EditText textInput;
    TextView previewText;
    RelativeLayout canvasLayout;
    ImageView colorButton, leftButton, centerButton, rightButton, doneButton;
    /**
     * The starting colour for both colour dialogs. The background picker also writes it, so each
     * picker opens with whichever colour either one chose last.
     */
    int textColor = Color.YELLOW;
    Bitmap lastBitmap;

    @Override
    public void onTypefaceSelected(Typeface tf) {
        previewText.setTypeface(tf);
    }

    /**
     * A shader on the paint takes the place of the text colour until a colour pick clears it.
     */
    @Override
    public void onShaderSelected(Shader shader) {
        textInput.clearFocus();
        previewText.getPaint().setShader(shader);
        previewText.invalidate();
    }

    @Override
    public void onColorSelected(int colorPosition) {
        // Position 0 opens the custom picker. Both it and the other positions, which index
        // TextStyles.colors, clear the shader, because a paint shader would override a plain colour.
        if (colorPosition == 0) {
            // The dialog opens with textColor as its current colour.
            ColorPickerDialog colorPickerDialog = new ColorPickerDialog(this, textColor, new ColorPickerDialog.OnColorPickedListener() {
                @Override
                public void onColorPicked(int color) {
                    textColor = color;
                    previewText.getPaint().setShader(null);
                    previewText.setTextColor(textColor);
                }
            });
            colorPickerDialog.dialog.show();

        } else {

            previewText.getPaint().setShader(null);
            // colorPosition indexes TextStyles.colors directly, so it must lie within that array.
            previewText.setTextColor(TextStyles.colors[colorPosition]);
        }

    }

    /**
     * Fragments and titles are added in pairs, so one position indexes both lists. Every
     * addFragment call must happen before setAdapter.
     */
    final class FragmentAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so that it applies to the
        // views being inflated.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.textview_new_layout);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        adapter.addFragment(new FontsFragment(), "FONTS");
        adapter.addFragment(new ShadesFragment(), "SHADES");
        adapter.addFragment(new ColorFragment(), "COLOR");
        viewPager.setAdapter(adapter);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // Tab labels come from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

        textInput = (EditText) findViewById(R.id.main_editext1);
        previewText = (TextView) findViewById(R.id.main_textview1);
        canvasLayout = (RelativeLayout) findViewById(R.id.relative_layout1);

        colorButton = (ImageView) findViewById(R.id.btn_color1);
        leftButton = (ImageView) findViewById(R.id.btn_left1);
        centerButton = (ImageView) findViewById(R.id.btn_center1);
        rightButton = (ImageView) findViewById(R.id.btn_right1);
        doneButton = (ImageView) findViewById(R.id.btn_done1);

        // This colour button sets the canvas background, not the text colour.
        colorButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ColorPickerDialog colorPickerDialog = new ColorPickerDialog(TextView_Tabs_Activity.this, textColor, new ColorPickerDialog.OnColorPickedListener() {
                    @Override
                    public void onColorPicked(int color) {
                        textColor = color;
                        canvasLayout.setBackgroundColor(textColor);
                    }
                });
                colorPickerDialog.dialog.show();

            }
        });

        textInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                // Sizes depend only on length: 20 characters or fewer leave the size alone, and
                // more than 20 set 30sp. Lengths 500 to 1000 then change it to 10sp, and 1001 or
                // more to 9sp. For example, 600 characters become 30 and then 10.
                if (s.toString().length() > 20) {
                    previewText.setTextSize(30);
                    previewText.setText(textInput.getText().toString());

                } else if (s.toString().length() > 500) {

                    previewText.setTextSize(20);

                }
                if ((s.toString().length() >= 500) && (s.toString().length() <= 1000)) {

                    previewText.setTextSize(10);

                } else {
                    if (s.toString().length() >= 1001) {
                        previewText.setTextSize(9);
                    }
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs for every edit, so the preview matches the input even when the size rules
                // above skip it.
                previewText.setText(s.toString());
            }
        });
        // Restores any pending text after the watcher is added, so the preview shows it too. Done
        // clears it once a bitmap is taken.
        textInput.setText(TextStyles.pendingText);

        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Gravity aligns the text inside the preview view, which is what Done captures.
                previewText.setGravity(Gravity.LEFT);
            }
        });

        centerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                previewText.setGravity(Gravity.CENTER);
            }
        });

        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                previewText.setGravity(Gravity.RIGHT);
            }
        });
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty or whitespace-only text does nothing: no bitmap is added and the activity
                // stays open.
                if (previewText.getText() != null && previewText.getText().toString().trim().length() > 0) {
                    previewText.setDrawingCacheEnabled(true);
                    previewText.buildDrawingCache(true);
                    lastBitmap = Bitmap.createBitmap(previewText.getDrawingCache());
                    TextView_Tabs_Activity.capturedBitmaps.add(lastBitmap);
                    previewText.setDrawingCacheEnabled(false);
                    TextStyles.pendingText = null;
                    Intent returnIntent = new Intent();
                    // Result code 1 comes with an empty intent; the caller reads the bitmap from
                    // capturedBitmaps, not from the intent.
                    setResult(1, returnIntent);
                    TextView_Tabs_Activity.this.finish();
                }
            }
        });

    }


}
