/*
 * A preference row made of an icon, a label and a switch, whose on and off look comes from XML
 * attributes. The constructor reads those attributes, inflates the row into itself, and then
 * initComponent wires the switch. After that, every toggle runs setState, which keeps the icon,
 * text and switch in step.
 */
package com.is.android.views.user.profile;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.is.android.R;

@Deprecated
public class UserPreferencesSwitchView extends RelativeLayout
    implements CompoundButton.OnCheckedChangeListener {

  private ImageView mImageView;
  private TextView mTextView;
  private SwitchCompat mSwitch;
  private Boolean state;
  private String mTextOn;
  private String mTextOff;
  private Drawable mImgOff;
  private Drawable mImgOn;
  private Boolean mEditable;

  public UserPreferencesSwitchView(Context context, AttributeSet attrs) {
    super(context, attrs);

    //      Read XML attributes
    TypedArray typedAttributesArray = context.getTheme()
        .obtainStyledAttributes(attrs, R.styleable.SwitchPreferenceView, 0, 0);

    // The attributes are read inside try so the TypedArray is recycled even if a read throws.
    // editable defaults to true and state to false.
    try {
      mTextOn = typedAttributesArray.getString(R.styleable.SwitchPreferenceView_text_on);
      mTextOff = typedAttributesArray.getString(R.styleable.SwitchPreferenceView_text_off);
      mImgOff = typedAttributesArray.getDrawable(R.styleable.SwitchPreferenceView_img_off);
      mImgOn = typedAttributesArray.getDrawable(R.styleable.SwitchPreferenceView_img_on);
      mEditable = typedAttributesArray.getBoolean(R.styleable.SwitchPreferenceView_editable, true);
      state = typedAttributesArray.getBoolean(R.styleable.SwitchPreferenceView_state, false);
    } finally {
      typedAttributesArray.recycle();
    }

    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Passing true attaches the inflated children to this view, which the findViewById calls in
    // initComponent depend on.
    inflater.inflate(R.layout.user_preferences_switch_view, this, true);
    initComponent();
  }

  private void initComponent() {
    mImageView = findViewById(R.id.ic_preference);
    mTextView = findViewById(R.id.txt_preference);
    mSwitch = findViewById(R.id.switch_preference);
    if (!mEditable) {
      mSwitch.setVisibility(GONE);
    }
    // The listener is attached before the first setState, so that call passes through it.
    // CompoundButton only notifies on a real change, so the nested setState does not loop.
    mSwitch.setOnCheckedChangeListener(this);
    setState(state);
  }

  public void setState(boolean value) {
    this.state = value;
    if (value) {
      mImageView.setBackground(mImgOn);
      mTextView.setText(mTextOn);
      mSwitch.setChecked(true);
    } else {
      mImageView.setBackground(mImgOff);
      mTextView.setText(mTextOff);
      mSwitch.setChecked(false);
    }
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    setState(isChecked);
  }

  /**
   * editable is unboxed, so it must not be null. This method hides the switch with INVISIBLE,
   * which keeps its space, while a false XML attribute uses GONE and removes it.
   */
  public void setEditable(Boolean editable) {
    this.mEditable = editable;
    if (editable) {
      mSwitch.setVisibility(VISIBLE);
    } else {
      mSwitch.setVisibility(INVISIBLE);
    }
  }
}
