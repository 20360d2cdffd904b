/*
 * Binds a flat list of AddressModel entries to a RecyclerView. An entry with a positive ID is
 * drawn as an address card, and any other entry as a section heading that shows its title. Item
 * IDs are the parsed entry IDs, so every ID must be a numeric string and unique across the list
 * for stable IDs to hold. Cards show the name with up to two initials on a tinted badge, the
 * formatted address and the phone numbers, and use a colored scheme for the default address. Taps
 * on edit, set-default and delete, and on the card in checkout mode, are forwarded to the listener
 * set through setOnButtonClickListener.
 */
package com.dordetor.core.profile;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.R;
import com.dordetor.core.model.AddressModel;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;
import java.util.Locale;

public class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list is held as passed, not copied, so changes to it appear only after a notify
     * call.
     */
    public ArrayList<AddressModel> addressList;

    /**
     * View types returned by getItemViewType and checked in onCreateViewHolder.
     */
    public static int VIEWTYPE_ADDRESS = 0;
    public static int VIEWTYPE_SECTION_TITLE = 1;

    public static int DEFAULT_ADDRESS_POSITION = VIEWTYPE_SECTION_TITLE;

    /**
     * When true, tapping a card also reports onItemClick. It must be set before rows are bound to
     * take effect.
     */
    private boolean isFromCheckout = false;

    private OnButtonClickListener mButtonClickListener;

    public static class AddressViewHolder extends RecyclerView.ViewHolder {
        public TextView nameTV;
        public TextView emailTV;
        public TextView addressTV;
        public TextView contactTV;
        public TextView labelTV;
        public CardView parentCV;
        public TextView editTV;
        public TextView setDefaultTV;
        public ImageView nameIV;
        public ImageView emailIV;
        public ImageView addressIV;
        public ImageView contactIV;
        public ImageView deleteIV;

        public AddressViewHolder(View view) {
            super(view);
            nameTV = view.findViewById(R.id.txt_name);
            emailTV = view.findViewById(R.id.txt_email);
            addressTV = view.findViewById(R.id.txt_address);
            contactTV = view.findViewById(R.id.txt_phone);
            labelTV = view.findViewById(R.id.txt_label);
            parentCV = view.findViewById(R.id.card);
            editTV = view.findViewById(R.id.txt_edit);
            setDefaultTV = view.findViewById(R.id.txt_set_default);
            nameIV = view.findViewById(R.id.img_name);
            emailIV = view.findViewById(R.id.img_email);
            addressIV = view.findViewById(R.id.img_address);
            contactIV = view.findViewById(R.id.img_phone);
            deleteIV = view.findViewById(R.id.img_delete);
        }
    }

    public static class SectionTitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleTV;

        public SectionTitleViewHolder(View view) {
            super(view);
            titleTV = view.findViewById(R.id.txt_title);
        }
    }

    public AddressAdapter(ArrayList<AddressModel> list) {
        addressList = list;
        // Stable IDs let RecyclerView track rows by getItemId, which parses each entry's ID.
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return addressList.size();
    }

    @Override
    public long getItemId(int position) {
        // A non-numeric ID makes Long.parseLong throw NumberFormatException.
        return Long.parseLong(addressList.get(position).getID());
    }

    @Override
    public int getItemViewType(int position) {
        // An ID such as "12" gives an address card, while "0" or "-1" gives a section title.
        if(Integer.parseInt(addressList.get(position).getID()) > 0){
            return VIEWTYPE_ADDRESS;
        }else {
            return VIEWTYPE_SECTION_TITLE;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType==VIEWTYPE_ADDRESS) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.address_item_list, parent, false);
            return new AddressViewHolder(view);
        }else if(viewType==VIEWTYPE_SECTION_TITLE){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_section_title, parent, false);
            return new SectionTitleViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AddressModel addressModel = addressList.get(position);
        if (viewHolder instanceof AddressViewHolder) {
            final AddressViewHolder holder = (AddressViewHolder) viewHolder;
            String name = addressModel.getName();
            // Initials come from letters and spaces only. For example, "ann  lee-tan" becomes "ann
            // leetan", splits into two words and gives "al", which shows as "AL" once upper-cased.
            String cleanName = name.replaceAll("[^A-Za-z ]", "");
            cleanName = cleanName.replaceAll("\\s\\s+", " ").trim();
            String[] initial = cleanName.split(" ");
            String label = "";

            if (initial.length > 1) {
                // Only the first two words are used, even when the name has more.
                for (int x = 0; x < 2; x++) {
                    label = label.concat(initial[x].substring(0, 1));
                }
            } else if (initial.length > 0 && !initial[0].trim().equals("")) {
                label = label.concat(initial[0].substring(0, 1));
            } else {
                // A name with no letters leaves a single empty word, so the badge shows "#".
                label = "#";
            }

            // Every color is set on each bind, so a recycled card that last showed the default
            // address does not keep its colored scheme.
            int cardBackgroundColorRes = R.color.white;
            int titleTextColorRes = R.color.black;
            int dataTextColorRes = R.color.darker_grey;
            int footTextColorRes = R.color.primary_dordetor;

            // default address scheme
            if (addressModel.isDefault) {
                // The default address hides its set-default action and switches to the primary
                // background with white text and icons.
                holder.setDefaultTV.setVisibility(View.GONE);

                cardBackgroundColorRes = R.color.primary_dordetor;
                titleTextColorRes = R.color.white;
                dataTextColorRes = R.color.white;
                footTextColorRes = R.color.white;

            } else {
                holder.setDefaultTV.setVisibility(View.VISIBLE);
            }

            holder.parentCV.setCardBackgroundColor(ContextCompat.getColor(holder.parentCV.getContext(), cardBackgroundColorRes));
            holder.nameIV.setColorFilter(ContextCompat.getColor(holder.parentCV.getContext(), titleTextColorRes));
            holder.emailIV.setColorFilter(ContextCompat.getColor(holder.parentCV.getContext(), titleTextColorRes));
            holder.addressIV.setColorFilter(ContextCompat.getColor(holder.parentCV.getContext(), titleTextColorRes));
            holder.contactIV.setColorFilter(ContextCompat.getColor(holder.parentCV.getContext(), titleTextColorRes));
            holder.deleteIV.setColorFilter(ContextCompat.getColor(holder.parentCV.getContext(), titleTextColorRes));

            // When the second line is blank, the first address line ends with a comma just before
            // the postcode line. Otherwise each line stands alone, as in "addr1,\naddr2,\n12345
            // City,\nState, Country".
            String secondaryAddressTemplate = addressModel.getAddr2().trim().isEmpty() ? "%s,%s\n%s %s,\n%s, %s" : "%s,\n%s,\n%s %s,\n%s, %s";

            String phone = addressModel.getPhone();
            String phoneNight = addressModel.getPhoneNight();
            // The literal string "null" counts as no number.
            phone =  phone.equals("null") ? "" : phone;
            phoneNight = phoneNight.equals("null") ? "" : phoneNight;
            // Both numbers are joined as "a / b" only when neither is blank; otherwise they are
            // simply concatenated, so only the non-empty one shows.
            String contactTemplate = !phoneNight.trim().isEmpty() &&  !phone.trim().isEmpty() ? "%s / %s" : "%s%s";

            // The state ID is mapped through Shared to an index into the array of state names, and
            // the country name is looked up by its numeric ID.
            String state = Shared.get_states()[Shared.get_state_key_by_id(Integer.parseInt(addressModel.getState()))];
            String country = Shared.get_country_name(Integer.parseInt(addressModel.getCountry()));

            String contact = String.format(Locale.getDefault(), contactTemplate, phone, phoneNight);

            // With no usable number, the contact line shows "-".
            contact = contact.trim().isEmpty() ? "-" : contact;
            String address = String.format(Locale.getDefault(), secondaryAddressTemplate, addressModel.getAddr1(), addressModel.getAddr2(), addressModel.getPostCode(), addressModel.getCity(), state, country);

            holder.nameTV.setText(Utils.capitalize(name));
            holder.nameTV.setTextColor(ContextCompat.getColor(holder.parentCV.getContext(), titleTextColorRes));
            holder.labelTV.setText(label.toUpperCase(Locale.ENGLISH));
            holder.emailTV.setText(addressModel.getEmail());
            holder.emailTV.setTextColor(ContextCompat.getColor(holder.parentCV.getContext(), dataTextColorRes));
            holder.addressTV.setText(address);
            holder.addressTV.setTextColor(ContextCompat.getColor(holder.parentCV.getContext(), dataTextColorRes));
            holder.contactTV.setText(contact);
            holder.contactTV.setTextColor(ContextCompat.getColor(holder.parentCV.getContext(), dataTextColorRes));
            holder.setDefaultTV.setTextColor(ContextCompat.getColor(holder.parentCV.getContext(), dataTextColorRes));
            holder.editTV.setTextColor(ContextCompat.getColor(holder.parentCV.getContext(), footTextColorRes));

            // Tints the initials badge's background drawable with the entry's colorTag.
            holder.labelTV.getBackground().setColorFilter(addressModel.colorTag, PorterDuff.Mode.SRC_ATOP);
                    
            holder.editTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time, not at bind time, so it follows later
                    // moves. It can be RecyclerView.NO_POSITION if the row was removed in the
                    // meantime.
                    if (mButtonClickListener != null)
                        mButtonClickListener.onEditClick(holder, holder.getAdapterPosition());
                }
            });

            holder.setDefaultTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mButtonClickListener != null)
                        mButtonClickListener.onSetDefaultClick(holder, holder.getAdapterPosition());
                }
            });

            holder.deleteIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mButtonClickListener != null)
                        mButtonClickListener.onDeleteClick(holder, holder.getAdapterPosition());
                }
            });

            if (isFromCheckout) {
                // This listener is attached only while checkout mode is on.
                holder.parentCV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mButtonClickListener != null)
                            mButtonClickListener.onItemClick(holder, holder.getAdapterPosition());
                    }
                });
            }
        }else if(viewHolder instanceof SectionTitleViewHolder){
            SectionTitleViewHolder sectionTitleViewHolder = (SectionTitleViewHolder)viewHolder;
            // Section rows show the entry's title field and nothing else.
            sectionTitleViewHolder.titleTV.setText(addressModel.title);
        }
    }

    /**
     * Affects only rows bound afterwards; rows already on screen change when they are rebound.
     */
    public void setIsCheckoutAddressBook(boolean isFromCheckout) {
        this.isFromCheckout = isFromCheckout;
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        mButtonClickListener = listener;
    }

    /**
     * Every callback does nothing by default, so a subclass overrides only the actions it handles.
     */
    public static abstract class OnButtonClickListener {
        public void onEditClick(AddressViewHolder holder, int position) {
        }

        public void onSetDefaultClick(AddressViewHolder holder, int position) {
        }

        public void onDeleteClick(AddressViewHolder holder, int position) {
        }

        public void onItemClick(AddressViewHolder holder, int position) {
        }
    }

}
