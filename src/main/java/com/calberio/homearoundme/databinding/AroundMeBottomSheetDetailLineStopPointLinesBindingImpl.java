/*
 * Concrete binding for the line-stop row: the constructor maps the layout's views into a four-slot
 * array, hands them to the parent and schedules a first bind. Pending work is a bitmask in
 * mDirtyFlags, where bit 0x1 is set by setLine and bit 0x2 by invalidateAll. executeBindings takes
 * and clears the mask under a lock, reads six string properties from the current line and passes
 * them to AroundMeDataBindingAdapters.lineIcon for the icon button. setVariable routes the BR.line
 * id to setLine and rejects any other id.
 */
package com.calberio.homearoundme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.homearoundme.BR;
import com.calberio.homearoundme.R;

public class AroundMeBottomSheetDetailLineStopPointLinesBindingImpl extends AroundMeBottomSheetDetailLineStopPointLinesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only lineName and lineUpcomingDepartures are located through this table, into slots 2
        // and 3; the constructor also reads the root from slot 0 and the icon from slot 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lineName, 2);
        sViewsWithIds.put(R.id.lineUpcomingDepartures, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AroundMeBottomSheetDetailLineStopPointLinesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array length, one slot for each of indexes 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AroundMeBottomSheetDetailLineStopPointLinesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (org.apmem.tools.layouts.FlowLayout) bindings[3]
            );
        this.lineCustomIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the first pass has bit 0x2 set; that passes the 0x3 test even before any
        // line is set, so lineIcon is called once with all six values null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops a pending 0x1 bit, which loses nothing because
                // executeBindings treats both bits alike.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from setLine or invalidateAll, means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller knows this layout has no such variable.
        if (BR.line == variableId) {
            setLine((com.calberio.homearoundme.data.model.aroundme.list.proximity.Transport.Line) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLine(@Nullable com.calberio.homearoundme.data.model.aroundme.list.proximity.Transport.Line Line) {
        // A null line is accepted and, on the next pass, feeds lineIcon nulls. The bit is set
        // under the same lock executeBindings uses, then listeners hear BR.line and a rebind is
        // requested.
        this.mLine = Line;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.line);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout watches no observable fields, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing together under the lock means a setLine arriving mid-bind sets a
            // fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String lineImageTimestamp = null;
        java.lang.String lineId = null;
        java.lang.String lineImageName = null;
        java.lang.String lineTextColor = null;
        java.lang.String lineColor = null;
        com.calberio.homearoundme.data.model.aroundme.list.proximity.Transport.Line line = mLine;
        java.lang.String lineNumber = null;

        // Mask 0x3 covers both bits: after setLine alone the flags are 0x1, 0x1 & 0x3 is nonzero,
        // so the line is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null line all six strings stay null and are still passed on below.
                if (line != null) {
                    // read line.imageTimestamp
                    lineImageTimestamp = line.getImageTimestamp();
                    // read line.id
                    lineId = line.getId();
                    // read line.imageName
                    lineImageName = line.getImageName();
                    // read line.textColor
                    lineTextColor = line.getTextColor();
                    // read line.color
                    lineColor = line.getColor();
                    // read line.number
                    lineNumber = line.getNumber();
                }
        }
        // Same mask as above, so the adapter runs exactly when the line values were refreshed.
        if ((dirtyFlags & 0x3L) != 0) {

            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.lineIcon(this.lineCustomIcon, lineNumber, lineColor, lineTextColor, lineId, lineImageTimestamp, lineImageName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): line
        flag 1 (0x2L): null
    flag mapping end*/
}
