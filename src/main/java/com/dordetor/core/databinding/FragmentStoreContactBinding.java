/*
 * Wraps the view tree of the store contact layout so callers get typed references to its named
 * children instead of repeated id lookups. A caller either inflates the layout through one of the
 * two inflate methods or passes an already inflated root to bind. Both paths end in bind, which
 * looks up every required child by id in a fixed order and stops at the first one that is absent,
 * reporting its resource name. Instances can only be built through bind, so a returned binding
 * holds a non-null reference in every field, and getRoot gives back the same root view that bind
 * received.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every public field is
 * final and assigned once in the private constructor, so the references never change for the life
 * of the binding.
 */
public final class FragmentStoreContactBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot with the narrower FrameLayout type. Bind casts
   * the supplied root to FrameLayout, so the layout's top-level view must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnLocate;

  @NonNull
  public final LinearLayout business;

  @NonNull
  public final TextView businessName;

  @NonNull
  public final TextView companyReg;

  /**
   * Filled from the contact_web_view id. Where a layout id uses underscores, bind maps it to a
   * camelCase field, as dial_outlet_linear_handphone maps to dialOutletLinearHandphone.
   */
  @NonNull
  public final WebView contactWebView;

  @NonNull
  public final LinearLayout dialOutletLinearHandphone;

  @NonNull
  public final LinearLayout dialOutletLinearOfficephone;

  @NonNull
  public final TextView fri;

  @NonNull
  public final TextView friTime;

  @NonNull
  public final TextView handphone;

  @NonNull
  public final ImageView imageCallHandphone;

  @NonNull
  public final ImageView imageCallOfficephone;

  @NonNull
  public final ImageView imageOutletDetail1;

  @NonNull
  public final ImageView imageOutletDetail2;

  @NonNull
  public final TextView mon;

  @NonNull
  public final TextView monTime;

  @NonNull
  public final TextView officephone;

  @NonNull
  public final LinearLayout outletAddress1;

  @NonNull
  public final LinearLayout outletAddress2;

  @NonNull
  public final TextView sat;

  @NonNull
  public final TextView satTime;

  @NonNull
  public final LinearLayout storeContact;

  @NonNull
  public final TextView sun;

  @NonNull
  public final TextView sunTime;

  @NonNull
  public final TextView thu;

  @NonNull
  public final TextView thuTime;

  @NonNull
  public final TextView tue;

  @NonNull
  public final TextView tueTime;

  @NonNull
  public final TextView tvAdd1;

  @NonNull
  public final TextView tvAdd2;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReg;

  @NonNull
  public final TextView wed;

  @NonNull
  public final TextView wedTime;

  private FragmentStoreContactBinding(@NonNull FrameLayout rootView, @NonNull Button btnLocate,
      @NonNull LinearLayout business, @NonNull TextView businessName, @NonNull TextView companyReg,
      @NonNull WebView contactWebView, @NonNull LinearLayout dialOutletLinearHandphone,
      @NonNull LinearLayout dialOutletLinearOfficephone, @NonNull TextView fri,
      @NonNull TextView friTime, @NonNull TextView handphone, @NonNull ImageView imageCallHandphone,
      @NonNull ImageView imageCallOfficephone, @NonNull ImageView imageOutletDetail1,
      @NonNull ImageView imageOutletDetail2, @NonNull TextView mon, @NonNull TextView monTime,
      @NonNull TextView officephone, @NonNull LinearLayout outletAddress1,
      @NonNull LinearLayout outletAddress2, @NonNull TextView sat, @NonNull TextView satTime,
      @NonNull LinearLayout storeContact, @NonNull TextView sun, @NonNull TextView sunTime,
      @NonNull TextView thu, @NonNull TextView thuTime, @NonNull TextView tue,
      @NonNull TextView tueTime, @NonNull TextView tvAdd1, @NonNull TextView tvAdd2,
      @NonNull TextView tvAddress, @NonNull TextView tvCompany, @NonNull TextView tvContact,
      @NonNull TextView tvName, @NonNull TextView tvReg, @NonNull TextView wed,
      @NonNull TextView wedTime) {
    this.rootView = rootView;
    this.btnLocate = btnLocate;
    this.business = business;
    this.businessName = businessName;
    this.companyReg = companyReg;
    this.contactWebView = contactWebView;
    this.dialOutletLinearHandphone = dialOutletLinearHandphone;
    this.dialOutletLinearOfficephone = dialOutletLinearOfficephone;
    this.fri = fri;
    this.friTime = friTime;
    this.handphone = handphone;
    this.imageCallHandphone = imageCallHandphone;
    this.imageCallOfficephone = imageCallOfficephone;
    this.imageOutletDetail1 = imageOutletDetail1;
    this.imageOutletDetail2 = imageOutletDetail2;
    this.mon = mon;
    this.monTime = monTime;
    this.officephone = officephone;
    this.outletAddress1 = outletAddress1;
    this.outletAddress2 = outletAddress2;
    this.sat = sat;
    this.satTime = satTime;
    this.storeContact = storeContact;
    this.sun = sun;
    this.sunTime = sunTime;
    this.thu = thu;
    this.thuTime = thuTime;
    this.tue = tue;
    this.tueTime = tueTime;
    this.tvAdd1 = tvAdd1;
    this.tvAdd2 = tvAdd2;
    this.tvAddress = tvAddress;
    this.tvCompany = tvCompany;
    this.tvContact = tvContact;
    this.tvName = tvName;
    this.tvReg = tvReg;
    this.wed = wed;
    this.wedTime = wedTime;
  }

  /**
   * Returns the root captured at bind time, typed as FrameLayout so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; the caller
    // attaches the view itself if it needs to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for the root from it. Attachment is
    // always false here, so inflate returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_store_contact, parent, false);
    // Attachment happens here instead, and attachToParent true needs a non-null parent because
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, the root is already inside parent before bind checks it, so a
    // missing child throws after the view has been added.
    return bind(root);
  }

  /**
   * Wraps a root that was inflated elsewhere. It never inflates anything itself; it only finds the
   * required children and checks that each one exists.
   */
  @NonNull
  public static FragmentStoreContactBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below, while success returns from
    // inside the block, so the code after it runs only when a view is missing.
    missingId: {
      // The lookup order is fixed and the first null ends the search. For example, if both
      // btnLocate and fri were absent, only btnLocate's id would be reported.
      id = R.id.btnLocate;
      // findChildViewById returns null when no view under rootView has this id. Its generic result
      // is cast to Button by the assignment, so a view of another type under this id fails with
      // ClassCastException instead of the missing-view error.
      Button btnLocate = ViewBindings.findChildViewById(rootView, id);
      if (btnLocate == null) {
        break missingId;
      }

      id = R.id.business;
      LinearLayout business = ViewBindings.findChildViewById(rootView, id);
      if (business == null) {
        break missingId;
      }

      id = R.id.businessName;
      TextView businessName = ViewBindings.findChildViewById(rootView, id);
      if (businessName == null) {
        break missingId;
      }

      id = R.id.companyReg;
      TextView companyReg = ViewBindings.findChildViewById(rootView, id);
      if (companyReg == null) {
        break missingId;
      }

      id = R.id.contact_web_view;
      WebView contactWebView = ViewBindings.findChildViewById(rootView, id);
      if (contactWebView == null) {
        break missingId;
      }

      id = R.id.dial_outlet_linear_handphone;
      LinearLayout dialOutletLinearHandphone = ViewBindings.findChildViewById(rootView, id);
      if (dialOutletLinearHandphone == null) {
        break missingId;
      }

      id = R.id.dial_outlet_linear_officephone;
      LinearLayout dialOutletLinearOfficephone = ViewBindings.findChildViewById(rootView, id);
      if (dialOutletLinearOfficephone == null) {
        break missingId;
      }

      id = R.id.fri;
      TextView fri = ViewBindings.findChildViewById(rootView, id);
      if (fri == null) {
        break missingId;
      }

      id = R.id.fri_time;
      TextView friTime = ViewBindings.findChildViewById(rootView, id);
      if (friTime == null) {
        break missingId;
      }

      id = R.id.handphone;
      TextView handphone = ViewBindings.findChildViewById(rootView, id);
      if (handphone == null) {
        break missingId;
      }

      id = R.id.image_call_handphone;
      ImageView imageCallHandphone = ViewBindings.findChildViewById(rootView, id);
      if (imageCallHandphone == null) {
        break missingId;
      }

      id = R.id.image_call_officephone;
      ImageView imageCallOfficephone = ViewBindings.findChildViewById(rootView, id);
      if (imageCallOfficephone == null) {
        break missingId;
      }

      id = R.id.image_outlet_detail_1;
      ImageView imageOutletDetail1 = ViewBindings.findChildViewById(rootView, id);
      if (imageOutletDetail1 == null) {
        break missingId;
      }

      id = R.id.image_outlet_detail_2;
      ImageView imageOutletDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (imageOutletDetail2 == null) {
        break missingId;
      }

      id = R.id.mon;
      TextView mon = ViewBindings.findChildViewById(rootView, id);
      if (mon == null) {
        break missingId;
      }

      id = R.id.mon_time;
      TextView monTime = ViewBindings.findChildViewById(rootView, id);
      if (monTime == null) {
        break missingId;
      }

      id = R.id.officephone;
      TextView officephone = ViewBindings.findChildViewById(rootView, id);
      if (officephone == null) {
        break missingId;
      }

      id = R.id.outlet_address1;
      LinearLayout outletAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (outletAddress1 == null) {
        break missingId;
      }

      id = R.id.outlet_address2;
      LinearLayout outletAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (outletAddress2 == null) {
        break missingId;
      }

      id = R.id.sat;
      TextView sat = ViewBindings.findChildViewById(rootView, id);
      if (sat == null) {
        break missingId;
      }

      id = R.id.sat_time;
      TextView satTime = ViewBindings.findChildViewById(rootView, id);
      if (satTime == null) {
        break missingId;
      }

      id = R.id.store_contact;
      LinearLayout storeContact = ViewBindings.findChildViewById(rootView, id);
      if (storeContact == null) {
        break missingId;
      }

      id = R.id.sun;
      TextView sun = ViewBindings.findChildViewById(rootView, id);
      if (sun == null) {
        break missingId;
      }

      id = R.id.sun_time;
      TextView sunTime = ViewBindings.findChildViewById(rootView, id);
      if (sunTime == null) {
        break missingId;
      }

      id = R.id.thu;
      TextView thu = ViewBindings.findChildViewById(rootView, id);
      if (thu == null) {
        break missingId;
      }

      id = R.id.thu_time;
      TextView thuTime = ViewBindings.findChildViewById(rootView, id);
      if (thuTime == null) {
        break missingId;
      }

      id = R.id.tue;
      TextView tue = ViewBindings.findChildViewById(rootView, id);
      if (tue == null) {
        break missingId;
      }

      id = R.id.tue_time;
      TextView tueTime = ViewBindings.findChildViewById(rootView, id);
      if (tueTime == null) {
        break missingId;
      }

      id = R.id.tvAdd1;
      TextView tvAdd1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd1 == null) {
        break missingId;
      }

      id = R.id.tvAdd2;
      TextView tvAdd2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd2 == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReg;
      TextView tvReg = ViewBindings.findChildViewById(rootView, id);
      if (tvReg == null) {
        break missingId;
      }

      id = R.id.wed;
      TextView wed = ViewBindings.findChildViewById(rootView, id);
      if (wed == null) {
        break missingId;
      }

      id = R.id.wed_time;
      TextView wedTime = ViewBindings.findChildViewById(rootView, id);
      if (wedTime == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every child has been found, so a root of
      // another type raises ClassCastException here rather than the missing-view error.
      return new FragmentStoreContactBinding((FrameLayout) rootView, btnLocate, business,
          businessName, companyReg, contactWebView, dialOutletLinearHandphone,
          dialOutletLinearOfficephone, fri, friTime, handphone, imageCallHandphone,
          imageCallOfficephone, imageOutletDetail1, imageOutletDetail2, mon, monTime, officephone,
          outletAddress1, outletAddress2, sat, satTime, storeContact, sun, sunTime, thu, thuTime,
          tue, tueTime, tvAdd1, tvAdd2, tvAddress, tvCompany, tvContact, tvName, tvReg, wed,
          wedTime);
    }
    // Reached only through a break, with id still holding the id of the lookup that failed.
    // getResourceName turns it into a full name of the form package:id/entry; for example, the
    // name ends in id/fri_time when friTime was the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The resolved name is appended to the message, so the error points to the exact layout entry
    // that bind expected but did not find.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
