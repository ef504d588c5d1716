/*
 * Shows the 32 resume template previews in a grid, each cell holding a thumbnail and a caption.
 * onCreate inflates the screen and gives the GridView an ImageAdapter. The adapter reads the
 * static thumbnails and names arrays by grid position, so entry i of each array describes cell i.
 * Each cell's views are cached in a ViewHolder kept as the view's tag. Picasso loads the drawable
 * into the cached ImageView and switches the image and progress bar visibility when the load ends.
 */
package com.fenvevex.cvmaker.resumebuilder.curriculumvitae;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class JustTemplates extends Activity {
    private GridView gridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The full-screen flag is set on the window before setContentView, and only when the
        // platform SDK level is below 40.
        if (Build.VERSION.SDK_INT < 40)
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.justtemplates);

        gridView = (GridView) findViewById(R.id.grid_view);

        // Instance of ImageAdapter Class
        gridView.setAdapter(new ImageAdapter(this));


        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, final int position, long id) {
            }
        });

    }

    static int ValueChoser;
    /**
     * Drawable ids in grid order: getView loads thumbnails[position], so index 4 shows
     * professional_one_black above names[4], "Professional One Black". Both arrays hold 32
     * entries, for positions 0 to 31.
     */
    static Integer[] thumbnails = {R.drawable.professional_one, R.drawable.professional_two, R.drawable.professional_three, R.drawable.professional_four,

            R.drawable.professional_one_black, R.drawable.professional_two_orange, R.drawable.professional_one_blue,
            R.drawable.professional_three_blue, R.drawable.professional_three_orange, R.drawable.professional_four_orange,
            R.drawable.professional_two_black, R.drawable.professional_four_black, R.drawable.professional_one_green,
            R.drawable.professional_two_green, R.drawable.professional_three_green, R.drawable.professional_four_green,
            R.drawable.basic_one, R.drawable.basic_two, R.drawable.basic_three, R.drawable.basic_four,
            R.drawable.basic_one_black, R.drawable.basic_two_black, R.drawable.basic_four_black, R.drawable.basic_one_green,
            R.drawable.basic_two_green, R.drawable.basic_three_green, R.drawable.basic_four_green, R.drawable.basic_two_orange,
            R.drawable.basic_three_orange, R.drawable.basic_four_orange,R.drawable.basic_one_blue,R.drawable.basic_three_blue};

    /**
     * Captions parallel to thumbnails. Its length sets the grid count, so thumbnails must never
     * be shorter or getView reads past its end.
     */
    static String[] names = {"Professional One", "Professional Two", "Professional Three", "Professional Four",
            "Professional One Black", "Professional Two Orange", "Professional One Blue",
            "Professional Three Blue","Professional Three Orange","Professional Four Orange","Professional Two Black",
            "Professional Four Black","Professional One Green","Professional Two Green",
            "Professional Three Green","Professional Four Green","Basic One",
            "Basic Two","Basic Three","Basic Four","Basic One Black","Basic Two Black","Basic Four Black","Basic One Green",
            "Basic Two Green","Basic Three Green","Basic Four Green","Basic Two Orange","Basic Three Orange","Basic Four Orange","Basic One Blue","Basic Three Blue"};


    public void onBackPressed() {
        finish();
    }

    /**
     * Holds the three views of one grid cell, so a recycled cell is refilled without another
     * findViewById pass.
     */
    static class ViewHolder {
        ImageView imageView;
        TextView names;
        ProgressBar progressBar;

    }

    /**
     * A static nested class, so it keeps no hidden reference to the activity, only the Context
     * passed in; all cell data comes from the static arrays.
     */
    private static class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {

            // The count follows names, so the grid shows 32 cells and asks getView for positions 0
            // to 31.
            return names.length;
        }

        @Override
        public Object getItem(int position) {

            return null;
        }

        @Override
        public long getItemId(int position) {

            // The id is the position itself, so position 7 reports id 7.
            return position;
        }

        private LayoutInflater inflater;

        Context context;

        ImageAdapter(Context context) {
            // The inflater is built once here and reused for every new cell in getView.
            inflater = LayoutInflater.from(context);
            this.context = context;

        }

        @Override
        public View getView(int position, View view, ViewGroup container) {
            final ViewHolder holder;
            // A null view means the GridView has no cell to recycle, so one is inflated and its
            // holder built. Otherwise the holder saved in the tag is reused and only its contents
            // change.
            if (view == null) {
                // attachToRoot is false because the GridView adds the returned view itself;
                // attaching here would call addView, which AdapterView does not support.
                view = inflater.inflate(
                        R.layout.item_grid_image_second, container, false);
                holder = new ViewHolder();
                holder.imageView = (ImageView) view.findViewById(R.id.image);
                holder.names = (TextView) view.findViewById(R.id.names);
                holder.progressBar = (ProgressBar) view.findViewById(R.id.progress);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.names.setText(names[position]);
            // Picasso shows the placeholder while loading and the error drawable on failure. fit()
            // scales the image to the ImageView's measured size, so the load waits until that view
            // is laid out.
            Picasso.get()
                    .load(thumbnails[position])
                    .placeholder(R.drawable.ic_launcher_background)
                    .error(R.drawable.ic_launcher_foreground)
                    .fit()
                    .into(holder.imageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            // After a successful load the image is shown and the spinner hidden.
                            holder.imageView.setVisibility(View.VISIBLE);
                            holder.progressBar.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onError(Exception e) {
                            // On failure the image view, which holds the error drawable, is hidden
                            // and the progress bar is shown instead.
                            holder.progressBar.setVisibility(View.VISIBLE);
                            holder.imageView.setVisibility(View.INVISIBLE);
                        }
                    });

            return view;
        }


    }
}
