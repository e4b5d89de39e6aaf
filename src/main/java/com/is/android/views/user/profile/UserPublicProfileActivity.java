/*
 * Screen that shows another user's public profile. createIntent puts the user's id in the extras,
 * and onCreate reads it back and hides the rating, preferences and vehicle views behind a progress
 * bar. Each onResume fetches the user again from the user service. A successful response fills and
 * reveals the three views, while any failure logs, hides the progress bar and shows a toast.
 */
package com.is.android.views.user.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.calberio.instantbase.model.user.User;
import com.calberio.log.Timber;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.tools.Tools;
import com.is.android.views.base.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Deprecated
public class UserPublicProfileActivity extends BaseActivity {

  /**
   * Extra key under which createIntent stores the user id as a long and onCreate reads it back.
   */
  private static final String INTENT_USER_ID = "INTENT_USER_EMAIL";

  private UserRatingView userCover;
  private UserPreferencesView preferencesView;
  private UserVehicleView vehicleView;
  private View progressBar;
  private long userId;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.user_public_profile_activity);

    Tools.configureToolbar(this, R.id.toolbar);

    if ((getIntent() != null) && (getIntent().getExtras() != null)) {
      Bundle extras = getIntent().getExtras();
      // Without the extra, userId stays 0 and the fetch asks for user "0".
      userId = extras.getLong(INTENT_USER_ID);
    }

    progressBar = findViewById(R.id.progressBar);
    progressBar.setVisibility(View.VISIBLE);

    userCover = (UserRatingView) findViewById(R.id.user_rating_view);
    userCover.setVisibility(View.INVISIBLE);

    preferencesView = (UserPreferencesView) findViewById(R.id.infoPrefUser);
    preferencesView.setVisibility(View.INVISIBLE);

    vehicleView = (UserVehicleView) findViewById(R.id.vehicleView);
    vehicleView.setVisibility(View.INVISIBLE);

    // Hiding edit icon
    preferencesView.setEditPreferenceVisibility(false);

    // Hide add vehicle button
    vehicleView.setVehicleAddButtonVisibility(false);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Fetching in onResume rather than onCreate reloads the profile each time the screen comes
    // back to the foreground.
    fetchUser();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    switch (id) {
      case android.R.id.home:
        finish();
        return true;
    }

    return super.onOptionsItemSelected(item);
  }

  private void fetchUser() {
    progressBar.setVisibility(View.VISIBLE);
    Contents.get().getUserService().user(Long.toString(userId)).enqueue(new Callback<User>() {
      @Override
      public void onResponse(Call<User> call, Response<User> response) {
        if (response.isSuccessful()) {
          progressBar.setVisibility(View.GONE);
          User user = response.body();
          // setOnlyUserAlias runs after setUser and overwrites the name setUser wrote with the
          // alias or the short first-name form.
          userCover.setUser(user);
          userCover.setOnlyUserAlias(user);
          // setUser may reveal the points container, so the call below hides it again only after
          // setUser has run.
          userCover.setVisibility(View.VISIBLE);
          // never show points
          userCover.enableDisplayPoint(false);

          vehicleView.setVehicleId(0);
          vehicleView.setVehicle(user);
          vehicleView.setVisibility(View.VISIBLE);

          preferencesView.setPreferences(user);
          preferencesView.setVisibility(View.VISIBLE);
        } else {
          // An unsuccessful status is routed to onFailure with the response message, so both error
          // paths log, hide the progress bar and toast.
          onFailure(call, new Throwable(response.message()));
        }
      }

      @Override
      public void onFailure(Call<User> call, Throwable t) {
        Timber.w(t);
        progressBar.setVisibility(View.GONE);
        Tools.toast(
            UserPublicProfileActivity.this,
            getString(R.string.user_profile_loading_error));
      }
    });
  }

  public static Intent createIntent(Activity activity, User user) {
    Intent intent = new Intent(activity, UserPublicProfileActivity.class);
    intent.putExtra(INTENT_USER_ID,user.getId());
    return intent;
  }
}
