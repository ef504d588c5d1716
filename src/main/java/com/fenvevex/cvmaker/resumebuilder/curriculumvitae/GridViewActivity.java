/*
 * Shows a grid of 32 resume templates, each with a name and a thumbnail, under an adaptive banner
 * ad. Tapping a template opens Multiple_Layouts_Generation with its position in the "position"
 * extra. If an interstitial ad is ready, the ad is shown first, and the launch happens in the ad's
 * close callback instead. The static ValueChoser carries the tapped position from the click
 * handler to that callback. The static names and thumbnails arrays act as parallel tables, and the
 * adapter pairs them by index.
 */
package com.fenvevex.cvmaker.resumebuilder.curriculumvitae;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class GridViewActivity extends Activity{

    private GridView gridView;
    int post;
    private int columnWidth;
    private InterstitialAd mInterstitialAd;
    /**
     * Written by each grid click before the interstitial is shown and read in onAdClosed. It must
     * be set before show() is called, or the callback opens the previous choice.
     */
    static int ValueChoser;

    private AdView adView;

    /**
     * Must run after adView exists and its ad unit id is set, which is the order onCreate uses.
     */
    private void loadBanner() {
        AdRequest adRequest =
                new AdRequest.Builder()
                        .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                        .build();

        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    /**
     * Measures the default display so the banner can span the full screen width at the current
     * orientation.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Pixels are converted to density-independent units for the ad API. For example, 1080 px
        // at density 3.0 gives 360.
        float adWidthPixels = outMetrics.widthPixels;

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (adWidthPixels / density));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the window flag to hide the status bar. It comes before setContentView so the
        // layout starts out full screen.
        if (Build.VERSION.SDK_INT < 40) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.activity_grid_view);



        FrameLayout adContainerView = findViewById(R.id.ad_view_container);

        // Create an AdView and set the ad unit ID on it.
        adView = new AdView(GridViewActivity.this);
        // The banner gets its unit id before it is added and loaded. loadBanner then sizes the
        // banner and requests an ad.
        adView.setAdUnitId(getString(R.string.add_BAnner));
        adContainerView.addView(adView);
        loadBanner();
        mInterstitialAd = new InterstitialAd(GridViewActivity.this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.add_Interstial));
        // The first interstitial loads here, ahead of any click, so one may be ready when the
        // first template is tapped.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener(){
            // Requests the next interstitial before leaving, so later taps can show an ad again.
            // The template to open comes from ValueChoser, because the tapped position is not
            // available in this callback.
            public void onAdClosed(){
                //handling what should happen after the user has viewed the ad here.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                Intent intent = new Intent(GridViewActivity.this, Multiple_Layouts_Generation.class);
                intent.putExtra("position", ValueChoser);
                startActivity(intent);

            }
        });

        gridView = (GridView) findViewById(R.id.grid_view);

        // The adapter reads only the static arrays, so passing this activity serves just as the
        // context for inflating and image loading.
        gridView.setAdapter(new ImageAdapter(this));

        // Implement On Item click listener
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {
                // Stored before the isLoaded check so the ad-close path and the direct path open
                // the same template.
                ValueChoser = position;
                // If no interstitial is loaded, no ad is shown and the template opens at once with
                // the click position.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                }else{
                    Intent intent = new Intent(GridViewActivity.this, Multiple_Layouts_Generation.class);
                    intent.putExtra("position", position);
                    startActivity(intent);
                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Finishes only this activity when Back is pressed.
        GridViewActivity.this.finish();
    }

    /**
     * Adapter over the static arrays. Rows come from names.length, and thumbnails is indexed with
     * the same position, so thumbnails must be at least as long as names.
     */
    private static class ImageAdapter extends BaseAdapter {

        Context c;
        private LayoutInflater inflater;

        ImageAdapter(Context context) {
            inflater = LayoutInflater.from(context);
            this.c = context;
        }

        @Override
        public int getCount() {
            // Both arrays hold 32 entries in matching order, so positions 0 to 31 are valid for
            // each of them.
            return names.length;
        }

        @Override
        public Object getItem(int position) {
            // Nothing uses this value. The click handler works from position directly.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;

            // Recycled views already carry a ViewHolder in their tag, so inflating and id lookups
            // happen only for new cells.
            if (convertView == null) {
                convertView = inflater.inflate(
                        R.layout.item_grid_image_second, parent, false);
                holder = new ViewHolder();

                holder.imageView = (ImageView) convertView
                        .findViewById(R.id.image);
                holder.names = (TextView) convertView
                        .findViewById(R.id.names);

                holder.progressBar = (ProgressBar) convertView
                        .findViewById(R.id.progress);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.names.setText(names[position]);

            // fit() scales the drawable to the ImageView's laid-out size. The placeholder shows
            // while loading, and the error drawable replaces it on failure.
            Picasso.get().load(thumbnails[position]).placeholder(R.drawable.ic_launcher_background).error(R.drawable.ic_launcher_foreground).fit().into(holder.imageView, new Callback() {
                @Override
                public void onSuccess() {
                    // On success the image is shown and the spinner hidden.
                    holder.imageView.setVisibility(View.VISIBLE);
                    holder.progressBar.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onError(Exception e) {
                    // On error the roles swap: the spinner stays visible and the image view is
                    // hidden, error drawable included.
                    holder.progressBar.setVisibility(View.VISIBLE);
                    holder.imageView.setVisibility(View.INVISIBLE);
                }
            });

            return convertView;
        }
    }

    /**
     * Caches the three child views of a cell so that getView skips findViewById on reused cells.
     */
    static class ViewHolder {
        ImageView imageView;
        TextView names;
        ProgressBar progressBar;
    }

    /**
     * Entry i must stay the thumbnail for names[i]. Inserting into one array without the other
     * shifts every label after that point.
     */
    static Integer[] thumbnails = {R.drawable.professional_one,
            R.drawable.professional_two, R.drawable.professional_three,R.drawable.professional_four,R.drawable.professional_one_black,R.drawable.professional_two_orange,
            R.drawable.professional_one_blue,R.drawable.professional_three_blue,R.drawable.professional_three_orange,R.drawable.professional_four_orange,
            R.drawable.professional_two_black, R.drawable.professional_four_black,
            R.drawable.professional_one_green,R.drawable.professional_two_green, R.drawable.professional_three_green,R.drawable.professional_four_green,
            R.drawable.basic_one, R.drawable.basic_two, R.drawable.basic_three, R.drawable.basic_four,
            R.drawable.basic_one_black, R.drawable.basic_two_black, R.drawable.basic_four_black,
            R.drawable.basic_one_green, R.drawable.basic_two_green, R.drawable.basic_three_green, R.drawable.basic_four_green,
            R.drawable.basic_two_orange, R.drawable.basic_three_orange, R.drawable.basic_four_orange, R.drawable.basic_one_blue,R.drawable.basic_three_blue};

    static String[] names = {
            "Professional One", "Professional Two",
            "Professional Three", "Professional Four","Professional One Black","Professional Two Orange",
            "Professional One Blue","Professional Three Blue","Professional Three Orange","Professional Four Orange",
            "Professional Two Black","Professional Four Black", "Professional One Green","Professional Two Green",
            "Professional Three Green","Professional Four Green",
            "Basic One","Basic Two","Basic Three","Basic Four","Basic One Black","Basic Two Black","Basic Four Black","Basic One Green", "Basic Two Green","Basic Three Green","Basic Four Green","Basic Two Orange","Basic Three Orange","Basic Four Orange","Basic One Blue","Basic Three Blue"};

}
