package com.dordetor.core.model;

import java.util.ArrayList;

/**
 * A country name with its international dialling code, for the phone number country picker.
 */
public class CountryModel {

    /**
     * Name and dialling code pairs, in the order the picker lists them.
     */
    private static final String[][] COUNTRIES = {
            {"Malaysia", "+60"},
            {"Singapore", "+65"},
            {"Brunei", "+673"},
            {"Indonesia", "+62"},
            {"Thailand", "+66"},
            {"Philippines", "+63"},
            {"Vietnam", "+84"},
            {"Cambodia", "+855"},
            {"Laos", "+856"},
            {"Myanmar", "+95"},
            {"China", "+86"},
            {"Hong Kong", "+852"},
            {"Taiwan", "+886"},
            {"Japan", "+81"},
            {"South Korea", "+82"},
            {"India", "+91"},
            {"Australia", "+61"},
            {"New Zealand", "+64"},
            {"United Kingdom", "+44"},
            {"United States", "+1"}
    };

    private String countryName;
    private String countryCode;

    public CountryModel(String countryName, String countryCode) {
        this.countryName = countryName;
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    /**
     * Returns a new list on every call, so callers may keep and index it freely.
     */
    public static ArrayList<CountryModel> getCountryNames() {
        ArrayList<CountryModel> countries = new ArrayList<>();
        for (String[] country : COUNTRIES) {
            countries.add(new CountryModel(country[0], country[1]));
        }
        return countries;
    }
}
