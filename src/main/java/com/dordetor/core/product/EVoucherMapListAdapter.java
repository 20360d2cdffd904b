/*
 * Adapter for the outlet list shown in a bottom sheet over a map. Each row shows the name, a
 * composed address, the raw address lines and a fixed status text. Tapping a row hides the list
 * sheet, asks the fragment to expand and fill the detail view, moves the map camera to the outlet
 * and records currentLatLng and previousState for the host to read back. The fragment, the list
 * sheet behavior and the map come through setters and must be set before any tap. A missing map
 * only skips the camera move; other failures in the handlers, including an unset fragment or
 * sheet, are caught and passed to Utils.printException.
 */
package com.dordetor.core.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dordetor.core.R;
import com.dordetor.core.model.EvoucherOutletModel;
import com.dordetor.core.model.OperationHourModel;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class EVoucherMapListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context ctx;
    public List<EvoucherOutletModel> items;
    private BottomSheetBehavior bottomOutletListBehaviour;
    private BottomSheetBehavior bottomOutletDetaiBehaviour;
    private GoogleMap mMap;
    /**
     * Coordinates of the last tapped outlet that had coordinates; null until such a tap.
     */
    private LatLng currentLatLng;
    /**
     * Written as collapsed on each row tap, and also settable by the host through
     * setPreviousState.
     */
    private int previousState;
    private EVoucherMapFragment eVoucherMapFragment;
    private ArrayList<OperationHourModel> operationHourList;

    public EVoucherMapListAdapter(Context ctx, List<EvoucherOutletModel> items) {
        this.ctx = ctx;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public LatLng getCurrentLatLng() {
        return currentLatLng;
    }

    public int getPreviousState() {
        return previousState;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ExperimentViewHolder userViewHolder = (ExperimentViewHolder) holder;

        userViewHolder.outletName.setText(String.valueOf(items.get(position).getOutletName()));
        String fullAddres = String.valueOf(items.get(position).getOutletAddress1());
        if(items.get(position).getOutletAddress2() != null && !items.get(position).getOutletAddress2().isEmpty()){
            fullAddres = fullAddres +"\n"+items.get(position).getOutletAddress2();
        }
        if(items.get(position).getOutletPostcode() != null && !items.get(position).getOutletPostcode().isEmpty()){
            fullAddres = fullAddres +"\n"+items.get(position).getOutletPostcode();
        }
        if(items.get(position).getOutletState() != null && !items.get(position).getOutletState().isEmpty()){
            fullAddres = fullAddres + " "+items.get(position).getOutletState();
        }
        if(items.get(position).getOutletCity() != null && !items.get(position).getOutletCity().isEmpty()){
            fullAddres = fullAddres + ", "+items.get(position).getOutletCity();
        }
        if(items.get(position).getOutletCountry() != null && !items.get(position).getOutletCountry().isEmpty()){
            fullAddres = fullAddres + ", "+items.get(position).getOutletCountry();
        }
        userViewHolder.outletAddress1.setText(String.valueOf(fullAddres));
        // A null line is shown as empty text in these fields.
        userViewHolder.outletAddress2.setText(String.valueOf(items.get(position).getOutletAddress2() == null ? "" : items.get(position).getOutletAddress2()));
        userViewHolder.outletAddress3.setText(String.valueOf(items.get(position).getOutletAddress3() == null ? "" : items.get(position).getOutletAddress3()));
        userViewHolder.outletAddress4.setText(String.valueOf(items.get(position).getOutletAddress4() == null ? "" : items.get(position).getOutletAddress4()));
        // The status is always this literal text, whatever the outlet's hours.
        userViewHolder.outletStatus.setText("Open Now");
        userViewHolder.parent_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Recorded before the sheets change state, so a host reading getPreviousState
                    // afterwards sees the collapsed state.
                    previousState = BottomSheetBehavior.STATE_COLLAPSED;
                    eVoucherMapFragment.setBottomOutletDetailBehaviourToExpand();
                    // The list sheet must be made hideable first, because the behavior accepts
                    // STATE_HIDDEN only when hideable.
                    bottomOutletListBehaviour.setHideable(true);
                    bottomOutletListBehaviour.setState(BottomSheetBehavior.STATE_HIDDEN);
                    // An outlet without coordinates skips the camera move and leaves currentLatLng
                    // at its earlier value, but the detail view is still filled.
                    if(items.get(position).getOutletLatLng() != null) {
                        if (mMap != null) mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(items.get(position).getOutletLatLng(), 15));
                        currentLatLng = items.get(position).getOutletLatLng();
                    }
                    eVoucherMapFragment.setOutletDetail(items.get(position));
                    eVoucherMapFragment.setbottomOutletsListInvisible();
                } catch (Exception e){
                    Utils.printException(e);
                }
            }
        });
        // The directions button acts only for outlets that have coordinates.
        userViewHolder.evoucher_get_direction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if(items.get(position).getOutletLatLng() != null) {
                        eVoucherMapFragment.startMapAct(items.get(position).getOutletLatLng());
                    }
                }catch (Exception e){
                    Utils.printException(e);
                }
            }
        });

        userViewHolder.bindView(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.evoucher_map_list_item, parent, false);
        return new ExperimentViewHolder(view);
    }


    public void setBottomOutletDetaiBehaviour(BottomSheetBehavior bottomOutletDetaiBehaviour) {
        this.bottomOutletDetaiBehaviour = bottomOutletDetaiBehaviour;
    }

    public void setBottomOutletListBehaviour(BottomSheetBehavior bottomOutletListBehaviour) {
        this.bottomOutletListBehaviour = bottomOutletListBehaviour;
    }

    public void setPreviousState(int previousState) {
        this.previousState = previousState;
    }

    /**
     * Receives the fragment that handles detail expansion, outlet detail and directions for row
     * taps.
     */
    public void seteVoucherMapActivity(EVoucherMapFragment eVoucherMapActivity) {
        this.eVoucherMapFragment = eVoucherMapActivity;
    }

    /**
     * May be left null; row taps then skip the camera animation.
     */
    public void setmMap(GoogleMap mMap) {
        this.mMap = mMap;
    }

    public class ExperimentViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout main_wrapper;
        LinearLayout parent_layout;
        TextView outletName;
        TextView outletAddress1;
        TextView outletAddress2;
        TextView outletAddress3;
        TextView outletAddress4;
        TextView outletStatus;
        LinearLayout evoucher_get_direction;

        public ExperimentViewHolder(View itemView) {
            super(itemView);
            main_wrapper = itemView.findViewById(R.id.main_wrapper);
            parent_layout = itemView.findViewById(R.id.parent_layout);
            outletName = itemView.findViewById(R.id.evoucher_outletName);
            outletAddress1 = itemView.findViewById(R.id.evoucher_outletAddress1);
            outletAddress2 = itemView.findViewById(R.id.evoucher_outletAddress2);
            outletAddress3 = itemView.findViewById(R.id.evoucher_outletAddress3);
            outletAddress4 = itemView.findViewById(R.id.evoucher_outletAddress4);
            outletStatus = itemView.findViewById(R.id.evoucher_outlet_status);
            evoucher_get_direction = itemView.findViewById(R.id.evoucher_get_direction);


        }

        /**
         * Stores the outlet on the row's wrapper view as its tag.
         */
        private void bindView(int pos) {
            EvoucherOutletModel item = items.get(pos);


            main_wrapper.setTag(item);
        }
    }


}
