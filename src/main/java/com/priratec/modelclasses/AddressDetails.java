/*
 * Mutable holder for four address parts: the address line, city, region and country, each set and
 * read through plain accessors. It carries no Gson annotations, and every field stays null until
 * its setter runs.
 */
package com.priratec.modelclasses;

public final class AddressDetails {

    private String address;
    public final String getAddress() {
        return address;
    }

    public final void setAddress(String address) {
        this.address = address;
    }


    private String city;
    public final String getCity() {
        return city;
    }

    public final void setCity(String city) {
        this.city = city;
    }


    private String region;
    public final String getRegion() {
        return region;
    }

    public final void setRegion(String region) {
        this.region = region;
    }


    private String country;
    public final String getCountry() {
        return country;
    }

    public final void setCountry(String country) {
        this.country = country;
    }
}
