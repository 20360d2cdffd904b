/*
 * Shows a dialog for choosing one question category and one answer state, highlighting the chosen
 * text views and sending the choice back to the fragment that opened it. The starting choice comes
 * from the "category" and "type" arguments and is copied into selectedCat and selectedType. Each
 * tap on a category or type view replaces that value with the view's tag and repaints its group.
 * Nothing is reported until the filter button is pressed, which passes both values to the target
 * fragment's onActivityResult with RESULT_OK and then closes the dialog. onAttach must run before
 * onCreate and onCreateView, since both read strings and colors through the stored activity.
 */
package com.ixveria.dordetor.messaging;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dordetor.core.R;

import java.util.Arrays;

public class QNAFilterDialogFragment extends DialogFragment {
    /**
     * Activity stored in onAttach and used for every string and color lookup in this dialog.
     */
    Activity _instance;
    String category, type;
    /**
     * Current picks: they start empty, are overwritten from the arguments in onViewCreated, and
     * are the values the filter button sends back.
     */
    String selectedCat = "",
        selectedType = "";
    Button btnFilter;
    TextView catAllTV,
            catProductTV,
            catDeliveryTV,
            catPaymentTV,
            catWarrantyTV,
            typeAnsweredTV,
            typeUnansweredTV;

    /**
     * Localized category labels, built in onCreate in the same order as catArray.
     */
    private String[] catName;
    private int[] icons = {
        R.drawable.ic_products,
        R.drawable.ic_products,
        R.drawable.ic_delivery,
        R.drawable.ic_payment,
        R.drawable.ic_warranty
    };

    /**
     * Category keys in display order; they are the same strings setupSelectedView compares the
     * incoming category against.
     */
    public final String[] catArray = new String[]{
        "all",
        "product",
        "delivery",
        "payment",
        "warranty"
    };
    public final String[] typeArray = new String[]{
        "answered",
        "unanswered"
    };

    public QNAFilterDialogFragment() {

    }

    /**
     * The bundle is expected to hold "category" and "type", which onViewCreated reads back through
     * getArguments.
     */
    public static QNAFilterDialogFragment newInstance(Bundle bundle) {
        QNAFilterDialogFragment frag = new QNAFilterDialogFragment ();
        frag.setArguments(bundle);
        return frag;
    }

    /**
     * The view's tag becomes selectedCat; tapping the view that is already chosen changes nothing
     * and skips the repaint.
     */
    private View.OnClickListener onClickCatTV = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String currentCat = (String) v.getTag();
            if (!selectedCat.equals(currentCat)) {
                selectedCat = currentCat;
                setupSelectedCatTV(v);
            }
        }
    };
    /**
     * Same rule for the two type views; the tag is cast to String, so each type view's tag must be
     * a string.
     */
    private View.OnClickListener onClickTypeTV = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String currentType = (String) v.getTag();
            if (!selectedType.equals(currentType)) {
                selectedType = currentType;
                setupSelectedTypeTV(v);
            }
        }
    };

    private void setTVOnClickListener() {
        catAllTV.setOnClickListener(onClickCatTV);
        catProductTV.setOnClickListener(onClickCatTV);
        catDeliveryTV.setOnClickListener(onClickCatTV);
        catPaymentTV.setOnClickListener(onClickCatTV);
        catWarrantyTV.setOnClickListener(onClickCatTV);
        typeAnsweredTV.setOnClickListener(onClickTypeTV);
        typeUnansweredTV.setOnClickListener(onClickTypeTV);
    }

    /**
     * Selected style is the action color with white text; setupUnselectedTV paints the opposite
     * light grey and black style.
     */
    private void setTVSelected(TextView tv) {
        tv.setBackgroundColor(_instance.getResources().getColor(com.dordetor.buyer.R.color.secondary_call_action));
        tv.setTextColor(_instance.getResources().getColor(com.dordetor.buyer.R.color.white));
    }

    private void setupSpinner() {
        QNAAskAnswerSpinnerAdapter adapter = new QNAAskAnswerSpinnerAdapter(_instance, com.dordetor.buyer.R.layout.qna_spinner, catName);
        adapter.setIconResources(icons);
    }

    private void setupRadioButton() {
        int typeIndex = Arrays.asList(typeArray).indexOf(type);
    }

    private void setupUnselectedTV(TextView tv) {
        tv.setBackgroundColor(_instance.getResources().getColor(com.dordetor.buyer.R.color.light_grey));
        tv.setTextColor(_instance.getResources().getColor(com.dordetor.buyer.R.color.black));
    }

    /**
     * All five category views are reset first, so only the passed view is left highlighted after
     * it is painted.
     */
    private void setupSelectedCatTV(View view) {
        setupUnselectedTV(catAllTV);
        setupUnselectedTV(catProductTV);
        setupUnselectedTV(catDeliveryTV);
        setupUnselectedTV(catPaymentTV);
        setupUnselectedTV(catWarrantyTV);

        setTVSelected((TextView) view);
    }

    /**
     * Same reset-then-paint order for the two type views, using the same colors as setTVSelected.
     */
    private void setupSelectedTypeTV(View view) {
        setupUnselectedTV(typeAnsweredTV);
        setupUnselectedTV(typeUnansweredTV);

        TextView tv = (TextView) view;
        tv.setBackgroundColor(_instance.getResources().getColor(com.dordetor.buyer.R.color.secondary_call_action));
        tv.setTextColor(_instance.getResources().getColor(com.dordetor.buyer.R.color.white));
    }

    /**
     * Copies the arguments into the live selection and highlights the matching views. A value
     * outside the listed strings highlights nothing in that group, and both values must be
     * non-null because equals is called on them.
     */
    private void setupSelectedView() {
        selectedCat = category;
        selectedType = type;

        if (selectedCat.equals("all")) setupSelectedCatTV(catAllTV);
        else if (selectedCat.equals("product")) setupSelectedCatTV(catProductTV);
        else if (selectedCat.equals("delivery")) setupSelectedCatTV(catDeliveryTV);
        else if (selectedCat.equals("payment")) setupSelectedCatTV(catPaymentTV);
        else if (selectedCat.equals("warranty")) setupSelectedCatTV(catWarrantyTV);

        if (selectedType.equals("answered")) setupSelectedTypeTV(typeAnsweredTV);
        else if (selectedType.equals("unanswered")) setupSelectedTypeTV(typeUnansweredTV);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        _instance = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built here rather than as a field initializer because _instance is only set once
        // onAttach has run.
        catName = new String[]{
            _instance.getString(com.dordetor.buyer.R.string.all),
            _instance.getString(com.dordetor.buyer.R.string.qna_cat_products),
            _instance.getString(com.dordetor.buyer.R.string.qna_cat_delivery),
            _instance.getString(R.string.qna_cat_payment),
            _instance.getString(R.string.qna_cat_warranty)
        };
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Requested before the dialog is returned, since window features must be set before the
        // dialog's content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only looks up views here; highlights and listeners are applied in onViewCreated, once
        // every view field is filled.
        View view = inflater.inflate(com.dordetor.buyer.R.layout.qna_filter_dialog, container, false);

        getDialog().setTitle(_instance.getString(R.string.filter));

        btnFilter = (Button) view.findViewById(com.dordetor.buyer.R.id.btnFilter);

        // category
        catAllTV = (TextView) view.findViewById(com.dordetor.buyer.R.id.cat_all);
        catProductTV = (TextView) view.findViewById(com.dordetor.buyer.R.id.cat_product);
        catDeliveryTV = (TextView) view.findViewById(com.dordetor.buyer.R.id.cat_delivery);
        catPaymentTV = (TextView) view.findViewById(com.dordetor.buyer.R.id.cat_payment);
        catWarrantyTV = (TextView) view.findViewById(com.dordetor.buyer.R.id.cat_warranty);

        // type
        typeAnsweredTV = (TextView) view.findViewById(com.dordetor.buyer.R.id.type_answered);
        typeUnansweredTV = (TextView) view.findViewById(com.dordetor.buyer.R.id.type_unanswered);

        return view;
    }

    @Override
    public void onViewCreated (View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        category = bundle.getString("category");
        type = bundle.getString("type");

        // Runs after onCreateView has set every view field that setupSelectedView paints.
        setupSelectedView();

        setTVOnClickListener();

        btnFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result uses the same "category" and "type" keys as the arguments read above.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("category", selectedCat);
                bundle.putString("type", selectedType);
                intent.putExtras(bundle);

                // Needs a target fragment set by whoever opened the dialog; the request code given
                // with it is passed back unchanged.
                getTargetFragment()
                    .onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                dismiss();
            }
        });
    }

}
