/*
 * Groups the parts of a store's profile as independent static nested holders: about-us text and
 * logo, business hours with per-day validity hours, contact details, delivery text, accepted banks
 * under Payment, and terms and policy text. The outer class has no fields or methods of its own
 * and serves only as a namespace. Each holder is filled through setters. ValidityHour, ContactUs
 * and AcceptedBanks also implement Parcelable; each writes its strings in a fixed order, and its
 * private Parcel constructor reads them back in that order through CREATOR.
 */
package com.dordetor.core.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StoreDetailsModel {

    /**
     * About-us text and a logo reference, kept as plain strings with no parcel support.
     */
    public static class AboutUs {
        private String companyAbout;
        private String storeLogo;

        public String getCompanyAbout() {
            return companyAbout;
        }

        public String getStoreLogo() {
            return storeLogo;
        }

        public void setCompanyAbout(String companyAbout) {
            this.companyAbout = companyAbout;
        }

        public void setStoreLogo(String storeLogo) {
            this.storeLogo = storeLogo;
        }
    }

    /**
     * Holds only a name. Because the nested ValidityHour is static, it is not tied to any
     * BusinessHours instance, and this class holds no link between a name and its hours.
     */
    public static class BusinessHours {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * One day's opening window, stored as three strings, with no parsing or range checks on
         * the hour values.
         */
        public static class ValidityHour implements Parcelable {

            private String dayOfWeeks;
            private String validityEndHour;
            private String validityStartHour;

            public String getDayOfWeeks() {
                return dayOfWeeks;
            }

            public String getValidityEndHour() {
                return validityEndHour;
            }

            public String getValidityStartHour() {
                return validityStartHour;
            }

            public void setDayOfWeeks(String dayOfWeeks) {
                this.dayOfWeeks = dayOfWeeks;
            }

            public void setValidityEndHour(String validityEndHour) {
                this.validityEndHour = validityEndHour;
            }

            public void setValidityStartHour(String validityStartHour) {
                this.validityStartHour = validityStartHour;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes dayOfWeeks, then the start hour, then the end hour. This differs from the
             * field declaration order, and the Parcel constructor follows this write order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(dayOfWeeks);
                dest.writeString(validityStartHour);
                dest.writeString(validityEndHour);
            }

            public ValidityHour() {

            }

            /**
             * Private, so instances from a parcel come only through CREATOR. Reads must stay in
             * the order of writeToParcel; reading end before start would silently swap the two
             * hours, because both are strings.
             */
            private ValidityHour(Parcel in) {

                dayOfWeeks = in.readString();
                validityStartHour = in.readString();
                validityEndHour = in.readString();

            }

            /**
             * newArray returns an array of nulls of the requested size, as Android expects for
             * Parcelable arrays.
             */
            public static final Creator<ValidityHour> CREATOR = new Creator<ValidityHour>() {
                public ValidityHour createFromParcel(Parcel in) {
                    return new ValidityHour(in);
                }

                public ValidityHour[] newArray(int size) {
                    return new ValidityHour[size];
                }
            };
        }

    }


    /**
     * Contact and address details kept as eleven strings, all null until set. Being Parcelable,
     * the whole block can be passed between Android components as one value.
     */
    public static class ContactUs implements Parcelable {
        private String contactPerson;
        private String companyName;
        private String address1;
        private String address2;
        private String city;
        private String postcode;
        private String state;
        private String country;
        private String handphone;
        private String officephone;
        private String companyregno;

        public String getAddress1() {
            return address1;
        }

        public String getAddress2() {
            return address2;
        }

        public String getCity() {
            return city;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCompanyregno() {
            return companyregno;
        }

        public String getContactPerson() {
            return contactPerson;
        }

        public String getCountry() {
            return country;
        }

        public String getHandphone() {
            return handphone;
        }

        public String getOfficephone() {
            return officephone;
        }

        public String getPostcode() {
            return postcode;
        }

        public String getState() {
            return state;
        }

        public void setAddress1(String address1) {
            this.address1 = address1;
        }

        public void setAddress2(String address2) {
            this.address2 = address2;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setCompanyregno(String companyregno) {
            this.companyregno = companyregno;
        }

        public void setContactPerson(String contactPerson) {
            this.contactPerson = contactPerson;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setHandphone(String handphone) {
            this.handphone = handphone;
        }

        public void setOfficephone(String officephone) {
            this.officephone = officephone;
        }

        public void setPostcode(String postcode) {
            this.postcode = postcode;
        }

        public void setState(String state) {
            this.state = state;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes all eleven fields in declaration order. Parcel accepts null strings, so unset
         * fields come back null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(contactPerson);
            dest.writeString(companyName);
            dest.writeString(address1);
            dest.writeString(address2);
            dest.writeString(city);
            dest.writeString(postcode);
            dest.writeString(state);
            dest.writeString(country);
            dest.writeString(handphone);
            dest.writeString(officephone);
            dest.writeString(companyregno);
        }

        public ContactUs() {

        }

        /**
         * Mirrors writeToParcel field by field. Every value is a String, so a reordering here
         * would not fail; it would instead put, for example, the city into postcode.
         */
        private ContactUs(Parcel in) {

            contactPerson = in.readString();
            companyName = in.readString();
            address1 = in.readString();
            address2 = in.readString();
            city = in.readString();
            postcode = in.readString();
            state = in.readString();
            country = in.readString();
            handphone = in.readString();
            officephone = in.readString();
            companyregno = in.readString();
        }

        public static final Creator<ContactUs> CREATOR = new Creator<ContactUs>() {
            public ContactUs createFromParcel(Parcel in) {
                return new ContactUs(in);
            }

            public ContactUs[] newArray(int size) {
                return new ContactUs[size];
            }
        };
    }

    /**
     * Holds one free-form delivery text.
     */
    public static class Delivery {
        private String deliveryContent;

        public String getDeliveryContent() {
            return deliveryContent;
        }

        public void setDeliveryContent(String deliveryContent) {
            this.deliveryContent = deliveryContent;
        }
    }

    /**
     * Has no payment fields of its own and only nests AcceptedBanks.
     */
    public static class Payment {
        /**
         * One accepted bank, reduced to its short description; the parcel carries that single
         * string.
         */
        public static class AcceptedBanks implements Parcelable {

            private String bankShortDesc;

            public String getBankShortDesc() {
                return bankShortDesc;
            }

            public void setBankShortDesc(String bankShortDesc) {
                this.bankShortDesc = bankShortDesc;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(bankShortDesc);
            }

            public AcceptedBanks() {

            }

            private AcceptedBanks(Parcel in) {
                bankShortDesc = in.readString();
            }

            public static final Creator<AcceptedBanks> CREATOR = new Creator<AcceptedBanks>() {
                public AcceptedBanks createFromParcel(Parcel in) {
                    return new AcceptedBanks(in);
                }

                public AcceptedBanks[] newArray(int size) {
                    return new AcceptedBanks[size];
                }
            };
        }
    }

    /**
     * Policy and terms text, both null until set, with no parcel support.
     */
    public static class TermsConditions {
        private String policy;
        private String termsConditions;

        public String getPolicy() {
            return policy;
        }

        public String getTermsConditions() {
            return termsConditions;
        }

        public void setPolicy(String policy) {
            this.policy = policy;
        }

        public void setTermsConditions(String termsConditions) {
            this.termsConditions = termsConditions;
        }
    }

}
