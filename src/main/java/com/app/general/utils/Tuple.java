package com.app.general.utils;

/**
 * This class is used to hold two values together
 *
 */

public class Tuple<F, S> {

    /**
     * this is the first element
     */
    public F firstElement;

    /**
     * this is the second element
     */
    public S secondElement;

    /**
     * defaultConstructor
     */
    public Tuple(){

    }

    /**
     * holds two elements
     *
     * @param first element
     * @param last element
     */
    public Tuple(F first, S last){
        // Both fields are public and mutable; callers can change them after construction.
        firstElement = first;
        secondElement = last;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("Tuple{");
        sb.append("firstElement=").append(firstElement);
        sb.append(", secondElement=").append(secondElement);
        sb.append('}');
        return sb.toString();
    }
}
