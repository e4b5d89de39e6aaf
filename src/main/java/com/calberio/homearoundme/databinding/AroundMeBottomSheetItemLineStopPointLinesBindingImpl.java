/*
 * Fills the line-stop item from a Transport.Line. setLine stores the line, marks it dirty and asks
 * for a rebind; executeBindings later reads the line's fields once and pushes them into the line
 * icon and the disruption image. Pending work lives in the single mDirtyFlags bitmask, read and
 * written under synchronized(this) so a setter on one thread and a rebind on another do not lose a
 * flag. Bit 0x1 means the line changed and bit 0x2 means a full redraw. The constructor maps the
 * view tree, clears the binding tags and calls invalidateAll, so a first bind runs with a null
 * line even if setLine is never called.
 */
package com.calberio.homearoundme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.homearoundme.BR;
import com.calberio.homearoundme.R;

public class AroundMeBottomSheetItemLineStopPointLinesBindingImpl extends AroundMeBottomSheetItemLineStopPointLinesBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression, mapped to their slot in the bindings
     * array; the spacer takes slot 3.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.space, 3);
    }
    /**
     * The disruption badge image, which has no public field and is reached only through slot 2 of
     * the bindings array.
     */
    @Nullable
    private final android.widget.ImageView mboundView2;

    public AroundMeBottomSheetItemLineStopPointLinesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 4-slot array, with slots 0 to 2 taken
        // from the views' binding tags and slot 3 from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private AroundMeBottomSheetItemLineStopPointLinesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Space) bindings[3]
            );
        // Binding tags are cleared once mapping is done; setRootTag then records this binding on
        // the root so it can be looked up from the view.
        this.lineIcon.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; this replaces the all-ones initial value of mDirtyFlags
        // with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because a full invalidate covers any pending line bit:
                // the 0x3 mask in executeBindings treats both bits the same.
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

    /**
     * Setter keyed by BR id; returns false for any id other than BR.line, so the caller can tell
     * that this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.line == variableId) {
            setLine((com.calberio.homearoundme.data.model.aroundme.list.proximity.Transport.Line) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLine(@Nullable com.calberio.homearoundme.data.model.aroundme.list.proximity.Transport.Line Line) {
        this.mLine = Line;
        synchronized(this) {
            // The bit is raised before the rebind request so the scheduled executeBindings sees
            // it; notifyPropertyChanged tells observers of this binding that the line changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.line);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear the flags under one lock, so a setLine that arrives during this bind
        // raises a fresh bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calberio.homearoundme.data.model.aroundme.list.proximity.Transport.Line Line = mLine;
        java.lang.String dataLineColor = null;
        java.lang.String dataLineNumber = null;
        java.lang.String lineImageTimestamp = null;
        java.lang.String dataLineTextColor = null;
        boolean dataLineHasDisruption = false;
        java.lang.String dataLineImageName = null;
        java.lang.Integer dataLineDisruptionIconResId = null;
        java.lang.String dataLineId = null;

        // Either bit in 0x3 triggers the reads. Example: setLine(line) leaves flags at 0x1, 0x1 &
        // 0x3 = 1, so all eight getters run once. With a null line every value stays at its
        // default (null or false) and is passed to the adapters as is.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Line != null) {
                    // read Line.color
                    dataLineColor = Line.getColor();
                    // read Line.number
                    dataLineNumber = Line.getNumber();
                    // read Line.imageTimestamp
                    lineImageTimestamp = Line.getImageTimestamp();
                    // read Line.textColor
                    dataLineTextColor = Line.getTextColor();
                    // read Line.hasDisruption
                    dataLineHasDisruption = Line.hasDisruption();
                    // read Line.imageName
                    dataLineImageName = Line.getImageName();
                    // read Line.disruptionIconResId
                    dataLineDisruptionIconResId = Line.getDisruptionIconResId();
                    // read Line.id
                    dataLineId = Line.getId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon gets number, both colors, id, image timestamp and image name in one adapter
            // call; the badge's visibility follows hasDisruption and its drawable follows
            // disruptionIconResId.
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.lineIcon(this.lineIcon, dataLineNumber, dataLineColor, dataLineTextColor, dataLineId, lineImageTimestamp, dataLineImageName);
            com.calberio.sdk.adapters.BindingAdapters.showHide(this.mboundView2, dataLineHasDisruption);
            com.calberio.core.util.DataBindingAdapters.bindSrc(this.mboundView2, dataLineDisruptionIconResId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): line
        flag 1 (0x2L): null
    flag mapping end*/
}
