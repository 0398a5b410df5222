/*
 * Holds one string given at construction and returns it unchanged from getData.
 */
package sample.bpositive.sparkleappz.frags.main;

import com.app.general.utils.IData;

public class dummy2 implements IData {
    String s;

    public dummy2(String s) {
        this.s = s;
    }

    @Override
    public String getData() {
        return s;
    }
}
