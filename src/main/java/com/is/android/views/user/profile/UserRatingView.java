/*
 * Header view for a user showing photo, name, rating, community and loyalty points. setUser fills
 * all of them from a User and starts two asynchronous jobs, the photo load through Coil and the
 * community lookup through the user service, which update their views when they finish.
 * setLightUser shows only the photo and alias with no rating. setOnlyUserAlias rewrites just the
 * name, so it can follow setUser to change the displayed form.
 */
package com.is.android.views.user.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import coil.Coil;
import coil.request.CachePolicy;
import coil.request.ImageRequest;
import coil.transform.CircleCropTransformation;

import com.calberio.instantbase.model.communities.Community;
import com.calberio.instantbase.model.user.User;
import com.calberio.instantbase.model.user.UserRating;
import com.calberio.log.Timber;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.components.layouts.RatingBarLayout;
import com.is.android.tools.StringTools;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Deprecated
public class UserRatingView extends RelativeLayout {
  public UserRatingView(Context context) {
    super(context);
    init(context);
  }

  public UserRatingView(Context context,AttributeSet attr) {
    super(context, attr);
    init(context);
  }

  public UserRatingView(Context context, AttributeSet attr, int defStyleAttr) {
    super(context, attr, defStyleAttr);
    init(context);
  }

  /**
   * All three constructors inflate the same layout into this view, and every other method finds
   * its children in it by ID.
   */
  private void init(final Context context) {
    inflate(context, R.layout.user_rating_view, this);
  }

  public void setUser(User user) {
    ImageView navigationMenuItemIcon = (ImageView) findViewById(R.id.user_photo);

    // Both caches are off, so the photo is downloaded on every call. A failed load falls back to
    // the default user icon.
    if (StringTools.isNotEmpty(user.getImageUrl())) {
      Coil.enqueue(new ImageRequest.Builder(getContext())
              .data(user.getImageUrl())
              .error(R.drawable.ic_user_image)
              .target(navigationMenuItemIcon)
              .transformations(new CircleCropTransformation())
              .diskCachePolicy(CachePolicy.DISABLED)
              .memoryCachePolicy(CachePolicy.DISABLED)
              .build());
    } else {
      findViewById(R.id.user_photo).setVisibility(View.INVISIBLE);
    }

    // The full name wins when both parts exist, otherwise the alias is used; if neither is set,
    // the name text is left unchanged. Each branch that fills the name also makes the whole view
    // visible.
    if (StringTools.isNotEmpty(user.getFirstname()) &&
        StringTools.isNotEmpty(user.getLastname())) {
      ((TextView) findViewById(R.id.user_nom)).setText(user.getName());
      setVisibility(VISIBLE);
    } else if (StringTools.isNotEmpty(user.getAlias())) {
      ((TextView) findViewById(R.id.user_nom)).setText(user.getAlias());
      setVisibility(VISIBLE);
    }

    RatingBarLayout statRating = ((RatingBarLayout) findViewById(R.id.user_ratingbar));

    if (user.getRatingUser() != null) {

      UserRating rate = user.getRatingUser();
      statRating.setScore(rate.getRate());
      statRating.setVisibility(View.VISIBLE);
      TextView numberRating = (TextView) findViewById(R.id.user_nb_rating);
      numberRating.setVisibility(View.VISIBLE);

      // A count above zero shows the formatted rates string, so a count of 3 shows it with 3. A
      // count of 0 hides both the bar and the count, yet the view is still made visible.
      if (user.getRatingUser().getCount() > 0) {
        numberRating.setText(
                getResources().getString(R.string.user_profile_rates, rate.getCount()));
      } else {
        numberRating.setVisibility(View.GONE);
        statRating.setVisibility(View.GONE);
      }
      setVisibility(VISIBLE);
    } else {
      // Without a rating object only the bar is hidden; the count text keeps whatever visibility
      // it already had.
      findViewById(R.id.user_ratingbar).setVisibility(View.GONE);
    }

    if (user.hasCommunity()) {
      String communityId = user.getCommunityId();
      // The community name appears only when a response arrives with a body. Errors, including
      // unsuccessful statuses routed to onFailure, are only logged and leave the label as it was.
      Contents.get().getUserService().getCommunity(communityId).enqueue(new Callback<Community>() {
        @Override
        public void onResponse(Call<Community> call, Response<Community> response) {
          if (response.isSuccessful()) {
            if (response.body() != null) {
              findViewById(R.id.user_communities).setVisibility(View.VISIBLE);
              ((TextView) findViewById(R.id.user_communities)).setText(response.body().getName());
            }
          } else {
            onFailure(call, new Throwable(response.message()));
          }
        }

        @Override
        public void onFailure(Call<Community> call, Throwable t) {
          Timber.w(t);
        }
      });
    } else {
      findViewById(R.id.user_communities).setVisibility(View.GONE);
    }

    View pointsContainer = findViewById(R.id.pointsContainer);
    // Points are shown only when the network enables the loyalty option. The number comes from the
    // user manager, not from the user passed in.
    if (Contents.get()
            .getNetwork()
            .hasOption("ENABLE_LOYALTY_POINTS")) {
      ((TextView) findViewById(R.id.points)).setText(Integer.toString(Contents.get()
              .getUserManager()
              .getLoyaltyPoints()));
      pointsContainer.setVisibility(View.VISIBLE);
    } else {
      pointsContainer.setVisibility(View.INVISIBLE);
    }
  }

  public void enableDisplayPoint(boolean show) {
    // Hiding uses INVISIBLE, so the container keeps its space.
    int displayPointsValue = show ? View.VISIBLE : View.INVISIBLE;
    findViewById(R.id.pointsContainer).setVisibility(displayPointsValue);
  }

  /**
   * The value goes straight to setTextColor, so it must be a resolved color int, not a resource
   * ID.
   */
  public void setUserTextColor(int colorId) {
    ((TextView) findViewById(R.id.user_nom)).setTextColor(colorId);
  }

  public void setLightUser(User user) {
    ImageView navigationMenuItemIcon = (ImageView) findViewById(R.id.user_photo);

    // A photo is always loaded here, either the URL or the default icon, both circle-cropped, so
    // unlike setUser the photo never becomes invisible.
    if (StringTools.isNotEmpty(user.getImageUrl())) {
      Coil.enqueue(new ImageRequest.Builder(getContext())
              .target(navigationMenuItemIcon)
              .data(user.getImageUrl())
              .error(R.drawable.ic_user_image)
              .transformations(new CircleCropTransformation())
              .diskCachePolicy(CachePolicy.DISABLED)
              .memoryCachePolicy(CachePolicy.DISABLED)
              .build());
    } else {
      Coil.enqueue(new ImageRequest.Builder(getContext())
              .target(navigationMenuItemIcon)
              .data(R.drawable.ic_user_image)
              .transformations(new CircleCropTransformation())
              .diskCachePolicy(CachePolicy.DISABLED)
              .memoryCachePolicy(CachePolicy.DISABLED)
              .build());
    }

    ((TextView) findViewById(R.id.user_nom)).setText(user.getAlias());

    TextView nbRatingTextView = (TextView) findViewById(R.id.user_nb_rating);
    RatingBarLayout statRating = ((RatingBarLayout) findViewById(R.id.user_ratingbar));
    nbRatingTextView.setVisibility(View.GONE);
    statRating.setVisibility(View.GONE);
  }

  public void setOnlyUserAlias(User user) {
    if (StringTools.isNotEmpty(user.getAlias())) {
      ((TextView) findViewById(R.id.user_nom)).setText(user.getAlias());
    } else if (StringTools.isNotEmpty(user.getFirstname()) &&
        StringTools.isNotEmpty(user.getLastname())) {
      // Builds a short name from the first name and the last initial, so "Ann" and "Lee" give "Ann
      // L.". If there is no alias and the names are incomplete, the text is left as is.
      String userAlias = user.getFirstname() + " " + user.getLastname().charAt(0) +".";
      ((TextView) findViewById(R.id.user_nom)).setText(userAlias);
    }
  }
}
