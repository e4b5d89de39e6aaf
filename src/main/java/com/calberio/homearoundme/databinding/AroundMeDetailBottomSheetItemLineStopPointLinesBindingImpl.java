/*
 * Shows one transport line's short name in a badge row of a stop's detail. The constructor maps
 * the inflated views into fields, then marks everything dirty. setLine or setVariable stores the
 * line, sets a dirty bit and asks for a rebind. executeBindings then takes and clears the dirty
 * bits under the same lock and writes the name into lineName. The icon and departures views are
 * only exposed as fields and are never filled here.
 */
package com.calberio.homearoundme.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.calberio.homearoundme.BR;
import com.calberio.homearoundme.R;

/**
 * One line of a stop in the detail sheet, with its upcoming departures.
 */
public class AroundMeDetailBottomSheetItemLineStopPointLinesBindingImpl extends AroundMeDetailBottomSheetItemLineStopPointLinesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id are placed at these slots of the bindings array; the name view at slot
        // 1 is matched by its layout tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_custom_icon, 2);
        sViewsWithIds.put(R.id.line_upcoming_departures, 3);
    }

    public AroundMeDetailBottomSheetItemLineStopPointLinesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of slots: the root, then the name, the icon and the departures at 1,
        // 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AroundMeDetailBottomSheetItemLineStopPointLinesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (org.apmem.tools.layouts.FlowLayout) bindings[3]
            );
        this.lineCustomIcon.setTag(null);
        this.lineName.setTag(null);
        this.lineUpcomingDepartures.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-refresh bit. It falls inside the 0x3 mask of executeBindings, so the
            // name is written even before any line is set (as null, giving an empty text).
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
        boolean variableSet = true;
        // Only BR.line belongs to this layout; any other id returns false so the caller knows the
        // variable was not taken.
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
            // The bit is set under the lock that executeBindings uses to read and clear, so a
            // change made during a rebind is never lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.line);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one step; a setLine arriving afterwards sets its
            // bit again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calberio.homearoundme.data.model.aroundme.list.proximity.Transport.Line line = mLine;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null line clears the text. Otherwise line.getLine().getSName() is shown, and any
            // refresh bit (0x1 or 0x2) triggers it.
            lineName.setText(line != null ? line.getLine().getSName() : null);
        }
    }

    /**
     * The constructor overwrites this with 0x2 through invalidateAll, which runs after this
     * initializer.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
