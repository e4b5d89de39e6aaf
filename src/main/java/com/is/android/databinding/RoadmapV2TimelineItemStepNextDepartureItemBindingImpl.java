/*
 * Concrete binding for the next-departure row that copies a ScheduleModelView onto its views.
 * setSchedule and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock, reads the schedule once, and pushes
 * visibility, background tint, icon animation, text and text colour onto its views. A null
 * schedule or null text hides the whole row.
 */
package com.is.android.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calberio.core.util.DataBindingAdapters;
import com.is.android.BR;
import com.is.android.views.roadmapv2.timeline.view.steps.publictransport.ScheduleModelView;

public class RoadmapV2TimelineItemStepNextDepartureItemBindingImpl extends RoadmapV2TimelineItemStepNextDepartureItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts and no id-only views, so mapBindings finds every bound view through its
    // tag.
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final LinearLayout mboundView2;

  /**
   * Bit 0x1 marks a schedule change and 0x2 a full invalidate; starting at -1 sets every bit
   * before the first bind.
   */
  private  long mDirtyFlags = -1L;

  public RoadmapV2TimelineItemStepNextDepartureItemBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills 4 slots: 0 is the root ConstraintLayout, 1 the icon, 2 the inner
    // LinearLayout and 3 the text, matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private RoadmapV2TimelineItemStepNextDepartureItemBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (ImageView) bindings[1]
      , (TextView) bindings[3]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Each bound view's tag is cleared once its reference is held.
    this.mboundView0.setTag(null);
    this.mboundView2 = (LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.nextDepartureItemRealtimeIcon.setTag(null);
    this.nextDepartureItemText.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings applies values even if setSchedule is
    // never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs, leaving only the full-invalidate bit, which executeBindings
        // treats like a schedule change because it tests 0x3.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Pending means any dirty bit is still set; executeBindings resets the flags to zero.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the schedule variable is accepted; any other id returns false and changes nothing.
    if (BR.schedule == variableId) {
      // The cast throws ClassCastException if variable is not a ScheduleModelView.
      setSchedule((ScheduleModelView) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setSchedule(@Nullable ScheduleModelView Schedule) {
    this.mSchedule = Schedule;
    synchronized(this) {
      // ORed so that a pending full-invalidate bit is kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.schedule);
    // The rebind is only requested, so several setter calls before it runs collapse into one
    // executeBindings pass.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and reset under the lock, so a change made while binding sets fresh bits and
    // triggers another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean scheduleEnableRealTime = false;
    int realtimeIconVisibility = 0;
    int itemVisibility = 0;
    Spanned scheduleText = null;
    boolean scheduleTextIsNull = false;
    ScheduleModelView schedule = mSchedule;
    int scheduleTextColorResIdGetRootContext17 = 0;
    int scheduleBgColorResIdGetRootContext15 = 0;

    // 0x3 covers both the schedule bit and the invalidate bit, so either one recomputes every
    // value.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null schedule every local keeps its default: real-time off, null text, and colour
        // values 0.
        if (schedule != null) {
          // read schedule.bgColorResId(getRoot().getContext())
          scheduleBgColorResIdGetRootContext15 = schedule.getBgColorResId(getRoot().getContext());
          // read schedule.enableRealTime
          scheduleEnableRealTime = schedule.getEnableRealTime();
          // read schedule.text
          scheduleText = schedule.getText();
          // read schedule.textColorResId(getRoot().getContext())
          scheduleTextColorResIdGetRootContext17 = schedule.getTextColorResId(getRoot().getContext());
        }
        if((dirtyFlags & 0x3L) != 0) {
          if(scheduleEnableRealTime) {
                dirtyFlags |= 0x20L;
          }
          else {
                dirtyFlags |= 0x10L;
          }
        }
            // read schedule.enableRealTime ? View.VISIBLE : View.GONE
            realtimeIconVisibility = ((scheduleEnableRealTime) ? (View.VISIBLE) : (View.GONE));
        // read schedule.text == null
        scheduleTextIsNull = (scheduleText) == (null);
        if((dirtyFlags & 0x3L) != 0) {
          if(scheduleTextIsNull) {
                dirtyFlags |= 0x8L;
          }
          else {
                dirtyFlags |= 0x4L;
          }
        }
            // read schedule.text == null ? View.GONE : View.VISIBLE
            itemVisibility = ((scheduleTextIsNull) ? (View.GONE) : (View.VISIBLE));
    }
    // For example, a schedule with text and enableRealTime true gives a visible row and a visible,
    // animated icon; enableRealTime false sets the icon to GONE but still applies text and
    // colours.
    if ((dirtyFlags & 0x3L) != 0) {

        this.mboundView0.setVisibility(itemVisibility);
        DataBindingAdapters.bindBackgroundTint(this.mboundView2, scheduleBgColorResIdGetRootContext15);
        this.nextDepartureItemRealtimeIcon.setVisibility(realtimeIconVisibility);
        // Animation follows the same flag as the icon's visibility and is off when the schedule is
        // null.
        DataBindingAdapters.bindItemAnimation(this.nextDepartureItemRealtimeIcon, scheduleEnableRealTime);
        TextViewBindingAdapter.setText(this.nextDepartureItemText, scheduleText);
        this.nextDepartureItemText.setTextColor(scheduleTextColorResIdGetRootContext17);
    }
  }
}
