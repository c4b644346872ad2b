/*
 * RecyclerView adapter that shows each ItemManastiri as a card with its title and image, in list
 * order. The constructor reads the font setting from the pesme row with id '1' through its own
 * DatabaseHelper. Each bind applies the fonts/pravosla.ttf typeface to the title only when that
 * setting is 2.
 */
package com.veldevex.zarkofly.pravoslvanikalendar;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.sql.SQLException;
import java.util.List;

public class ManastiriAdapter extends RecyclerView.Adapter<ManastiriAdapter.ProductViewHolder> {

   private Context mCtx;
 private List<ItemManastiri> productList;
 private DatabaseHelper dbHelper;
 private Typeface typeface;
    private Activity activity;
    int id;
    /**
     * Filled once in the constructor from columns 5 and 6; both stay 0 if no row is read.
     */
    int LatCir,SisCrkv;


    public ManastiriAdapter (Context mCtx, List<ItemManastiri> productList, Activity activity) {

        this.activity = activity;
        this.mCtx = mCtx;
        this.productList = productList;

        dbHelper=new DatabaseHelper(mCtx);
        try{
            dbHelper.checkAndCopyDatabase();
            dbHelper.openDatabase();
            Cursor cursor = dbHelper.QueryData("select * from pesme where id='1'");
            if (cursor != null ) {
                if (cursor.moveToFirst()) {

                    do {
                        LatCir= cursor.getInt(5);
                        SisCrkv=cursor.getInt(6);

                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
            dbHelper.close();
        }catch (SQLException exception){exception.getSQLState();}

    }
    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mCtx).inflate(R.layout.manastiri_list_layout, null);


        // The typeface is loaded again for every new holder and kept in the shared field that
        // onBindViewHolder reads, so it is set before any bind uses it.
        typeface = Typeface.createFromAsset(mCtx.getAssets(),"fonts/pravosla.ttf");
        return new ProductViewHolder(view);
    }



    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        ItemManastiri itemManastiri = productList.get(position);
        holder.textViewTitle.setText(itemManastiri.getTitle());
        holder.imageView.setImageBitmap(itemManastiri.getImage());
        // Any other value leaves the title in whatever typeface the view already has.
        if (SisCrkv == 2) {
            holder.textViewTitle.setTypeface(typeface);
        }




    }


    @Override
    public int getItemCount() {
        return productList.size();
    }


    class ProductViewHolder extends RecyclerView.ViewHolder {
        TextView textViewTitle;
        ImageView imageView;


        public ProductViewHolder(View itemView) {
            super(itemView);
            textViewTitle = itemView.findViewById(R.id.textViewTitle);
            imageView = itemView.findViewById(R.id.imageView);


        }
    }

}
