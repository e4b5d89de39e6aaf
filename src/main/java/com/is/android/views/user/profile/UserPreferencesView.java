/*
 * Profile section holding three preference switch rows (smoking, SMS, email) and an edit icon.
 * setPreferences fills the rows from a User, and setEditable shows or hides their switches. The
 * isXChecked getters read the current switch positions back, including changes the user made by
 * tapping. The owner gets the edit icon from getPreferencesEdit to attach its own click handling.
 */
package com.is.android.views.user.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.calberio.instantbase.model.user.RideSharing;
import com.calberio.instantbase.model.user.User;
import com.is.android.Contents;
import com.is.android.R;

@Deprecated
public class UserPreferencesView extends RelativeLayout {

  private UserPreferencesSwitchView mSmokeUserPreferenceSwitchView;
  private UserPreferencesSwitchView mSMSUserPreferenceSwitchView;
  private UserPreferencesSwitchView mEmailUserPreferenceSwitchView;

  private ImageView ivPreferencesEdit;
  public UserPreferencesView(Context context) {
    super(context);
    init(context);
  }

  public UserPreferencesView(Context context, AttributeSet attr) {
    super(context, attr);
    init(context);
  }

  public UserPreferencesView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  /**
   * All three constructors go through here. The rows and the icon are looked up once, so later
   * calls need the inflated layout to hold those IDs.
   */
  private void init(final Context context) {
    inflate(context, R.layout.user_preferences_view, this);
    mSmokeUserPreferenceSwitchView =
        (UserPreferencesSwitchView) findViewById(R.id.user_preference_smoking);
    mSMSUserPreferenceSwitchView =
        (UserPreferencesSwitchView) findViewById(R.id.user_preference_sms);
    mEmailUserPreferenceSwitchView =
        (UserPreferencesSwitchView) findViewById(R.id.user_preference_email);
    ivPreferencesEdit = (ImageView) findViewById(R.id.iv_preferences_edit);
  }

  public void setPreferences(final User user) {
    // When the user has no preferences, the rows keep their current state.
    if (user.getPreferences() != null) {
      boolean isUserLoggedIn = Contents.get()
          .getUserManager()
          .isCurrentUser(user);
      mSmokeUserPreferenceSwitchView.setState(user.getPreferences().getAcceptSmokers());
      // The smoking row is always updated. The notification rows are filled only when the profile
      // belongs to the current user; for anyone else both are removed from the layout.
      if (isUserLoggedIn) {
        RideSharing ridesharing = user.getPreferences().getRideSharing();
        mSMSUserPreferenceSwitchView.setState(ridesharing.getSmsNotification());
        mEmailUserPreferenceSwitchView.setState(ridesharing.getEmailNotification());
      } else {
        mSMSUserPreferenceSwitchView.setVisibility(GONE);
        mEmailUserPreferenceSwitchView.setVisibility(GONE);
      }
    }
  }

  public void setEditable(Boolean editable) {
    mSmokeUserPreferenceSwitchView.setEditable(editable);
    mSMSUserPreferenceSwitchView.setEditable(editable);
    mEmailUserPreferenceSwitchView.setEditable(editable);
  }

  public Boolean isSmokeChecked() {
    // Reads the switch inside the row by its shared ID, so the result follows both setState and
    // user taps.
    return ((SwitchCompat) mSmokeUserPreferenceSwitchView.findViewById(R.id.switch_preference)).isChecked();
  }

  public Boolean isSMSChecked() {
    return ((SwitchCompat) mSMSUserPreferenceSwitchView.findViewById(R.id.switch_preference)).isChecked();
  }

  public Boolean isEmailChecked() {
    return ((SwitchCompat) mEmailUserPreferenceSwitchView.findViewById(R.id.switch_preference)).isChecked();
  }

  /**
   * false uses GONE, so the icon also gives up its space.
   */
  public void setEditPreferenceVisibility(boolean visible) {
    ivPreferencesEdit.setVisibility(visible ? VISIBLE : GONE);
  }
  public ImageView getPreferencesEdit() {
    return ivPreferencesEdit;
  }
}
