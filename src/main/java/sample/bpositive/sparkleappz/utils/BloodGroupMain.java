/*
 * Single-choice group of eight BloodGroupButton children, one per blood group. After setUpView
 * wires each child to this view, a tap clears all children, checks the tapped one and forwards a
 * fixed group code to the outer listener; setSelectedItem does the same from code. deselectAll,
 * setSelectedItem and tap handling rely on setUpView having run, since the child fields start
 * null.
 */
package sample.bpositive.sparkleappz.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.app.general.utils.DebugLog;

import sample.bpositive.sparkleappz.R;

public class BloodGroupMain extends LinearLayout implements BloodGroupButton.CustomBloodGroupButtonSelectedListener {
    /**
     * Codes do not follow field order: AB groups are 6 and 7, O groups 4 and 5, so listeners must
     * compare against these names rather than positions.
     */
    public static final int BLOOD_AP = 0, BLOOD_AN = 1, BLOOD_BP = 2, BLOOD_BN = 3, BLOOD_ABP = 6, BLOOD_ABN = 7, BLOOD_OP = 4, BLOOD_ON = 5;

    /**
     * Reuses the button listener interface, but here its int argument carries one of the BLOOD_
     * codes, not a view id.
     */
    BloodGroupButton.CustomBloodGroupButtonSelectedListener mCustomRadioItemSelectListener;
    private BloodGroupButton mRadioAP;
    private BloodGroupButton mRadioAN;
    private BloodGroupButton mRadioBP;
    private BloodGroupButton mRadioBN;
    private BloodGroupButton mRadioABP;
    private BloodGroupButton mRadioABN;
    private BloodGroupButton mRadioOP;
    private BloodGroupButton mRadioON;

    public BloodGroupMain(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
        }
    }

    public BloodGroupMain(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
        }
    }

    public BloodGroupMain(Context context) {
        super(context);
        if (!isInEditMode()) {
        }
    }

    /**
     * Looks up the children by id within this view's subtree, so it must run after they are
     * inflated; a missing id leaves a null field and the following setter call throws
     * NullPointerException.
     */
    public void setUpView() {
        mRadioAP = (BloodGroupButton) findViewById(R.id.txt_a_po);
        mRadioAN = (BloodGroupButton) findViewById(R.id.txt_a_ne);
        mRadioBP = (BloodGroupButton) findViewById(R.id.txt_b_po);
        mRadioBN = (BloodGroupButton) findViewById(R.id.txt_b_ne);
        mRadioABP = (BloodGroupButton) findViewById(R.id.txt_ab_po);
        mRadioABN = (BloodGroupButton) findViewById(R.id.txt_ab_ne);
        mRadioOP = (BloodGroupButton) findViewById(R.id.txt_o_po);
        mRadioON = (BloodGroupButton) findViewById(R.id.txt_o_ne);

        // Registering this view on each child is what routes taps here; until then a child's
        // callback is null and taps are ignored.
        mRadioAP.setOnBloodGroupButtonSelectedListener(this);
        mRadioAN.setOnBloodGroupButtonSelectedListener(this);
        mRadioBP.setOnBloodGroupButtonSelectedListener(this);
        mRadioBN.setOnBloodGroupButtonSelectedListener(this);
        mRadioABP.setOnBloodGroupButtonSelectedListener(this);
        mRadioABN.setOnBloodGroupButtonSelectedListener(this);
        mRadioOP.setOnBloodGroupButtonSelectedListener(this);
        mRadioON.setOnBloodGroupButtonSelectedListener(this);
    }

    @Override
    public void onBloodGroupButtonSelected(int id) {
        // Logs this group's own id, not the selected child's.
        DebugLog.e(getId() + "");
        deselectAll();
        // For example, a tap on the child with id txt_o_po checks mRadioOP and reports BLOOD_OP,
        // which is 4.
        if (id == mRadioAP.getId()) {
            mRadioAP.setCheck(true);
            if (mCustomRadioItemSelectListener != null) {
                mCustomRadioItemSelectListener.onBloodGroupButtonSelected(BLOOD_AP);
            }
        } else if (id == mRadioAN.getId()) {
            mRadioAN.setCheck(true);
            if (mCustomRadioItemSelectListener != null) {
                mCustomRadioItemSelectListener.onBloodGroupButtonSelected(BLOOD_AN);
            }
        } else if (id == mRadioBP.getId()) {
            mRadioBP.setCheck(true);
            if (mCustomRadioItemSelectListener != null) {
                mCustomRadioItemSelectListener.onBloodGroupButtonSelected(BLOOD_BP);
            }
        } else if (id == mRadioBN.getId()) {
            mRadioBN.setCheck(true);
            if (mCustomRadioItemSelectListener != null) {
                mCustomRadioItemSelectListener.onBloodGroupButtonSelected(BLOOD_BN);
            }
        } else if (id == mRadioABP.getId()) {
            mRadioABP.setCheck(true);
            if (mCustomRadioItemSelectListener != null) {
                mCustomRadioItemSelectListener.onBloodGroupButtonSelected(BLOOD_ABP);
            }
        } else if (id == mRadioABN.getId()) {
            mRadioABN.setCheck(true);
            if (mCustomRadioItemSelectListener != null) {
                mCustomRadioItemSelectListener.onBloodGroupButtonSelected(BLOOD_ABN);
            }
        } else if (id == mRadioOP.getId()) {
            mRadioOP.setCheck(true);
            if (mCustomRadioItemSelectListener != null) {
                mCustomRadioItemSelectListener.onBloodGroupButtonSelected(BLOOD_OP);
            }
        } else if (id == mRadioON.getId()) {
            mRadioON.setCheck(true);
            if (mCustomRadioItemSelectListener != null) {
                mCustomRadioItemSelectListener.onBloodGroupButtonSelected(BLOOD_ON);
            }
        }
    }

    /**
     * Takes a child's view id such as R.id.txt_ab_ne, not a BLOOD_ code, and follows the same path
     * as a tap, so setting a value from code also notifies the listener. With R.id.txt_ab_ne it
     * checks mRadioABN and reports 7.
     */
    public void setSelectedItem(int id) {
        DebugLog.e(getId() + "");
        deselectAll();

        if (id == mRadioAP.getId()) {
            mRadioAP.setCheck(true);
            if (mCustomRadioItemSelectListener != null) {
                mCustomRadioItemSelectListener.onBloodGroupButtonSelected(BLOOD_AP);
            }
        } else if (id == mRadioAN.getId()) {
            mRadioAN.setCheck(true);
            if (mCustomRadioItemSelectListener != null) {
                mCustomRadioItemSelectListener.onBloodGroupButtonSelected(BLOOD_AN);
            }
        } else if (id == mRadioBP.getId()) {
            mRadioBP.setCheck(true);
            if (mCustomRadioItemSelectListener != null) {
                mCustomRadioItemSelectListener.onBloodGroupButtonSelected(BLOOD_BP);
            }
        } else if (id == mRadioBN.getId()) {
            mRadioBN.setCheck(true);
            if (mCustomRadioItemSelectListener != null) {
                mCustomRadioItemSelectListener.onBloodGroupButtonSelected(BLOOD_BN);
            }
        } else if (id == mRadioABP.getId()) {
            mRadioABP.setCheck(true);
            if (mCustomRadioItemSelectListener != null) {
                mCustomRadioItemSelectListener.onBloodGroupButtonSelected(BLOOD_ABP);
            }
        } else if (id == mRadioABN.getId()) {
            mRadioABN.setCheck(true);
            if (mCustomRadioItemSelectListener != null) {
                mCustomRadioItemSelectListener.onBloodGroupButtonSelected(BLOOD_ABN);
            }
        } else if (id == mRadioOP.getId()) {
            mRadioOP.setCheck(true);
            if (mCustomRadioItemSelectListener != null) {
                mCustomRadioItemSelectListener.onBloodGroupButtonSelected(BLOOD_OP);
            }
        } else if (id == mRadioON.getId()) {
            mRadioON.setCheck(true);
            if (mCustomRadioItemSelectListener != null) {
                mCustomRadioItemSelectListener.onBloodGroupButtonSelected(BLOOD_ON);
            }
        }
    }


    /**
     * Clears the selected state on all eight children without calling the listener.
     */
    public void deselectAll() {
        mRadioAP.setCheck(false);
        mRadioAN.setCheck(false);
        mRadioBP.setCheck(false);
        mRadioBN.setCheck(false);
        mRadioABP.setCheck(false);
        mRadioABN.setCheck(false);
        mRadioOP.setCheck(false);
        mRadioON.setCheck(false);

    }

    /**
     * Replaces any earlier listener; passing null stops notifications, since every call site
     * checks for null.
     */
    public void setCustomRadioItemSelectListener(BloodGroupButton.CustomBloodGroupButtonSelectedListener mCustomRadioItemSelectListener) {
        this.mCustomRadioItemSelectListener = mCustomRadioItemSelectListener;
    }

    public interface onCustomBloodGroupItemSelectListener {
        void onRadioItemSelected(int radioItem);
    }
}
