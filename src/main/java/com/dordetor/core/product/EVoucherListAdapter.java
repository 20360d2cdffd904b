/*
 * RecyclerView adapter that lists voucher outlets, each row showing a name, a composed address, a
 * phone number and a small map preview that cannot be interacted with. onBindViewHolder sets the
 * text, then bindView stores the outlet on the MapView's tag; onMapReady reads that tag to place
 * the marker and camera. The map arrives asynchronously, so a recycled holder redraws right away
 * while a new one waits for the callback. Tapping a row opens the activity class passed to the
 * constructor, with the host activity's voucher list and the outlet's coordinates as extras.
 */
package com.dordetor.core.product;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.dordetor.core.R;
import com.dordetor.core.model.EvoucherOutletModel;

import java.util.List;

public class EVoucherListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context ctx;
    public List<EvoucherOutletModel> items;
    private Class gotoAct;
    private ProductDetailNewActivity act;


    public EVoucherListAdapter(Context ctx, List<EvoucherOutletModel> items, Class gotoAct, ProductDetailNewActivity act) {
        this.ctx = ctx;
        this.items = items;
        this.gotoAct = gotoAct;
        this.act = act;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ExperimentViewHolder userViewHolder = (ExperimentViewHolder) holder;

        userViewHolder.outletName.setText(String.valueOf(items.get(position).getOutletName()));
        String fullAddres = String.valueOf(items.get(position).getOutletAddress1());
        if (items.get(position).getOutletAddress2() != null && !items.get(position).getOutletAddress2().isEmpty()) {
            fullAddres = fullAddres + "\n" + items.get(position).getOutletAddress2();
        }
        if (items.get(position).getOutletPostcode() != null && !items.get(position).getOutletPostcode().isEmpty()) {
            fullAddres = fullAddres + "\n" + items.get(position).getOutletPostcode();
        }
        if (items.get(position).getOutletState() != null && !items.get(position).getOutletState().isEmpty()) {
            fullAddres = fullAddres + " " + items.get(position).getOutletState();
        }
        // The phone text is set only when the value is neither null nor the literal string "null"; otherwise it is cleared.
        if(items.get(position).getOutletPhoneNo() != null && !items.get(position).getOutletPhoneNo().equalsIgnoreCase("null")){
            userViewHolder.evoucher_outletPhone.setText(items.get(position).getOutletPhoneNo());
        } else {
            userViewHolder.evoucher_outletPhone.setText("");
        }
        userViewHolder.outletAddress1.setText(String.valueOf(fullAddres));


        // The handler captures the position it was bound with and reads the item at that index
        // when tapped.
        userViewHolder.main_wrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent gotoMap = new Intent(ctx, gotoAct);
                gotoMap.putExtra("outlet", act.getVoucherModelArrayList());
                gotoMap.putExtra("LatLng", items.get(position).getOutletLatLng());
                // Lets startActivity work even when ctx is not an Activity context.
                gotoMap.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(gotoMap);
            }
        });

        userViewHolder.bindView(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.evoucher_list_item, parent, false);
        return new ExperimentViewHolder(view);
    }


    /**
     * Holds the row views and, once ready, the row's GoogleMap so later binds can redraw it
     * without waiting for a new callback.
     */
    public class ExperimentViewHolder extends RecyclerView.ViewHolder implements OnMapReadyCallback {
        /**
         * Null until the first onMapReady call for this holder.
         */
        GoogleMap map;
        ConstraintLayout main_wrapper;
        MapView mapView;
        TextView outletName;
        TextView outletAddress1;
        TextView outletAddress2;
        TextView outletAddress3;
        TextView outletAddress4;
        TextView evoucher_outletPhone;


        public ExperimentViewHolder(View itemView) {
            super(itemView);
            main_wrapper = itemView.findViewById(R.id.main_wrapper);
            mapView = itemView.findViewById(R.id.mapView);
            outletName = itemView.findViewById(R.id.evoucher_outletName);
            outletAddress1 = itemView.findViewById(R.id.evoucher_outletAddress1);
            evoucher_outletPhone = itemView.findViewById(R.id.evoucher_outletPhone);


            if (mapView != null) {
                // Initialise the MapView
                mapView.onCreate(null);
                // Set the map ready callback to receive the GoogleMap object
                mapView.getMapAsync(this);
                // Stops the preview from taking taps, so they fall through to the row.
                mapView.setClickable(false);

            }
        }

        /**
         * Stores the outlet on the map's tag. If the map is already ready, as for a recycled
         * holder, the old marker is cleared and the map is redrawn at once by calling onMapReady
         * directly; otherwise drawing waits for the async callback.
         */
        private void bindView(int pos) {
            EvoucherOutletModel item = items.get(pos);


            mapView.setTag(item);
            if (map != null) {
                map.clear();
                onMapReady(map);
            }
        }

        @Override
        public void onMapReady(GoogleMap googleMap) {
            MapsInitializer.initialize(ctx);

            EvoucherOutletModel mapItem = (EvoucherOutletModel) mapView.getTag();
            LatLng latLng = mapItem.getOutletLatLng();
            if (latLng != null) {
                googleMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));

                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                googleMap.getUiSettings().setAllGesturesEnabled(false);
                googleMap.getUiSettings().setMapToolbarEnabled(false);
            }

            map = googleMap;
        }
    }


}
