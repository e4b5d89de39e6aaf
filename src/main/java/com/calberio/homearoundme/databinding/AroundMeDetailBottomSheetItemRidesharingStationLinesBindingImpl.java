/*
 * Concrete binding that pushes one Transport.Line into the line icon, a disruption image and the
 * title text under a root constraint layout. setLine and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object's lock,
 * reads each field of the line once, and calls the binding adapters. The flags are shared between
 * the setter and the binding pass, which is why each read and write of them in these methods is
 * synchronized.
 */
package com.calberio.homearoundme.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calberio.homearoundme.BR;

public class AroundMeDetailBottomSheetItemRidesharingStationLinesBindingImpl extends AroundMeDetailBottomSheetItemRidesharingStationLinesBinding {

    /**
     * Both are null, so this layout has no included layouts and no extra id-only views for
     * mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView2;

    public AroundMeDetailBottomSheetItemRidesharingStationLinesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the array that mapBindings fills, one slot per bound view, indexes 0
        // to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AroundMeDetailBottomSheetItemRidesharingStationLinesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags after mapping drops the markers used to find the views; setRootTag
        // then ties the root to this binding so a later bind on the same view finds it.
        this.lineIcon.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.rootView.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds even before any line is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs; 0x2 is the all-invalid bit, which the 0x3 mask in
                // executeBindings also catches.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.line, so callers can tell that the variable does
        // not belong to this layout.
        boolean variableSet = true;
        if (BR.line == variableId) {
            setLine((com.calberio.homearoundme.data.model.aroundme.list.proximity.Transport.Line) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLine(@Nullable com.calberio.homearoundme.data.model.aroundme.list.proximity.Transport.Line Line) {
        this.mLine = Line;
        synchronized(this) {
            // Bit 0x1 records that line changed; notifyPropertyChanged informs observers of the
            // bindable getter, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.line);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists and no field change ever dirties
        // this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock, so a setLine during this pass sets a
        // fresh bit and asks for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer lineDisruptionIconResId = null;
        com.calberio.homearoundme.data.model.aroundme.list.proximity.Transport.Line line = mLine;
        java.lang.String lineImageTimestamp = null;
        java.lang.String lineTextColor = null;
        java.lang.String lineNumber = null;
        java.lang.String lineCode = null;
        java.lang.String lineName = null;
        boolean lineHasDisruption = false;
        java.lang.String lineImageName = null;
        java.lang.String lineColor = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null line every local stays null and the disruption flag stays false, and
                // those defaults still go to the adapters below, so the title gets null text.
                if (line != null) {
                    // read line.getImageTimestamp()
                    lineImageTimestamp = line.getImageTimestamp();
                    // read line.hasDisruption()
                    lineHasDisruption = line.hasDisruption();
                    // read line.getDisruptionIconResId()
                    lineDisruptionIconResId = line.getDisruptionIconResId();
                    // read line.getName()
                    lineName = line.getName();
                    // read line.getId()
                    lineCode = line.getId();
                    // read line.getImageName()
                    lineImageName = line.getImageName();
                    // read line.getTextColor()
                    lineTextColor = line.getTextColor();
                    // read line.getColor()
                    lineColor = line.getColor();
                    // read line.getNumber()
                    lineNumber = line.getNumber();
                }
        }
        // Example: after only setLine, dirtyFlags is 0x1 and 0x1 & 0x3 is nonzero, so all four
        // adapter calls run; with flags 0 they are skipped. The disruption image gets both a
        // visibility flag and an icon id, and the icon adapter takes six line fields.
        if ((dirtyFlags & 0x3L) != 0) {

            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.lineIcon(this.lineIcon, lineNumber, lineColor, lineTextColor, lineCode, lineImageTimestamp, lineImageName);
            com.calberio.sdk.adapters.BindingAdapters.showHide(this.mboundView2, lineHasDisruption);
            com.calberio.core.util.DataBindingAdapters.bindSrc(this.mboundView2, lineDisruptionIconResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, lineName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): line
        flag 1 (0x2L): null
    flag mapping end*/
}
