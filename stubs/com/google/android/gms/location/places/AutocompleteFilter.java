// Stand-in for Google Places' AutocompleteFilter (not served here).
package com.google.android.gms.location.places;

public class AutocompleteFilter {
    public static final int TYPE_FILTER_CITIES = 5;
    private final int typeFilter;

    private AutocompleteFilter(int typeFilter) {
        this.typeFilter = typeFilter;
    }

    /** The place type the filter keeps, or null for any. */
    public String getPlaceType() {
        // Other type filters keep any place here, unlike the real filter.
        return typeFilter == TYPE_FILTER_CITIES ? "locality" : null;
    }

    public static class Builder {
        private int typeFilter;

        public Builder setTypeFilter(int typeFilter) {
            this.typeFilter = typeFilter;
            return this;
        }

        public AutocompleteFilter build() {
            return new AutocompleteFilter(typeFilter);
        }
    }
}
