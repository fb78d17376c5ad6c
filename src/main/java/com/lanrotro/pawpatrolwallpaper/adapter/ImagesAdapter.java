/*
 * Binds each entry of a list of reflected Fields to an inflated row that shows the image and a
 * favourite icon; each field's int value is a drawable resource id. Tapping the image opens
 * ImageActivity with that id under the "IMG_ID" extra. It also bumps a view counter kept on
 * MainActivity, which starts its ad loader on every tenth tap. Tapping the icon flips the
 * favourite state stored through DataStorage and swaps the icon to match. The context passed in
 * must be a MainActivity, since the image listener casts it.
 */
package com.lanrotro.pawpatrolwallpaper.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lanrotro.pawpatrolwallpaper.ImageActivity;
import com.lanrotro.pawpatrolwallpaper.MainActivity;
import com.lanrotro.pawpatrolwallpaper.R;
import com.lanrotro.pawpatrolwallpaper.utils.DataStorage;

import java.lang.reflect.Field;
import java.util.List;

public class ImagesAdapter extends BaseAdapter {


    private List<Field> imagesWallpaper;
    private Context context;
    private int layoutId;

    public ImagesAdapter(int layoutId, Context context, List<Field> imagesWallpaper) {
        this.layoutId = layoutId;
        this.context = context;
        this.imagesWallpaper = imagesWallpaper;
    }

    @Override
    public int getCount() {
        return imagesWallpaper.size();
    }

    @Override
    public Object getItem(int i) {
        return imagesWallpaper.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        try {
            // Rows are recycled, so the image, icon and both listeners are set again on every
            // bind; otherwise a reused row would keep the previous image id.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.image_layout, null);
            }

            Field field = imagesWallpaper.get(i);

            // For a static field the target argument is ignored, so passing the field itself just
            // reads its constant value.
            int imageId = field.getInt(field);

            ImageView imageView = convertView.findViewById(R.id.imageView_wallpaper);

            imageView.setImageResource(imageId);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ImageActivity.class);
                    intent.putExtra("IMG_ID",imageId);
                    context.startActivity(intent);

                    //incrementar el contador el contador de ImageView para saber cuando hay que mostrar un anuncio
                    ((MainActivity)context).imageViewsCount++;
                    // The counter counts up from 0, so on the 10th tap it triggers the ad load and
                    // resets. Taps 1 to 9 only open the image.
                    if(((MainActivity)context).imageViewsCount == 10){
                        ((MainActivity)context).loadAddImagesCounter();
                        ((MainActivity)context).imageViewsCount = 0;
                    }
                }
            });

            // si es favorito poner ic_fav, sino ic_no_fav
            ImageView imageViewFav = convertView.findViewById(R.id.imageView_fav);

            // Favourite state is read from DataStorage on every bind rather than held in the
            // adapter.
            if(DataStorage.checkIsFavoriteImage(convertView.getContext(),imageId))
                imageViewFav.setImageResource(R.drawable.ic_fav);
            else
                imageViewFav.setImageResource(R.drawable.ic_no_fav);

            // A copy is needed because convertView is reassigned above, so the anonymous listener
            // cannot capture it.
            View finalConvertView = convertView;
            imageViewFav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Storage is checked again at click time, so repeated taps alternate between
                    // saving and deleting the id.
                    if(!DataStorage.checkIsFavoriteImage(finalConvertView.getContext(),imageId)){
                        imageViewFav.setImageResource(R.drawable.ic_fav);
                        DataStorage.saveFavoriteImage(finalConvertView.getContext(),imageId);

                    }else{
                        imageViewFav.setImageResource(R.drawable.ic_no_fav);
                        DataStorage.deleteFavoriteImage(finalConvertView.getContext(),imageId);
                    }
                }
            });


            return convertView;

        } catch (IllegalAccessException e) {
            // The exception is wrapped unchecked because getView cannot declare the checked
            // reflection exception.
            throw new RuntimeException(e);
        }
    }
}
