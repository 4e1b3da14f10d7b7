/*
 * A department row holding its name and user count, both strings with setters so code can fill
 * rows. The count stays text and can go straight into a TextView.
 */
package com.prinotro.oa.model.user;

/**
 * A department row: its name and its number of users as text.
 */
public class AddressApartmentInfo {

    private String name;
    private String count;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
